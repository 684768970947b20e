package com.alrifen.lty.alme;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import com.alrifen.lty.AppTest;
import com.alrifen.lty.Server;
import com.alrifen.lty.homepage.MainActivity;

import org.junit.Test;

/** The version check on the main screen's start. */
public class VersionCheckTest extends AppTest {
    @Test
    public void newerVersionOnTheServerIsOffered() {
        device.logIn(PHONE, PASSWORD).waitFor("编辑推荐", 10).waitSeconds(1);
        assertFalse(device.screen().contains("发现新版本"));
        Server.set("version", "1.1.0");
        device.restart().waitFor("发现新版本", 10);
        device.waitFor("1.1.0", 1).tap("以后再说");
        device.front(MainActivity.class);
        assertFalse(device.screen().contains("发现新版本"));
        // The installed version is what the server compares: 1.1.0 installed is up to date.
        shadowOf(device.app.getPackageManager()).getInternalMutablePackageInfo(device.app.getPackageName()).versionName = "1.1.0";
        device.restart().waitFor("编辑推荐", 10).waitSeconds(1);
        assertFalse(device.screen().contains("发现新版本"));
    }
}
