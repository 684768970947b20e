/*
 * Covers what a launch shows: the intro pages on a first start, the login screen once the intro
 * has been seen, and the main screen when a saved login is valid.
 */
package com.alrifen.lty.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alrifen.lty.AppTest;
import com.alrifen.lty.app.ShowPageActivity;
import com.alrifen.lty.homepage.MainActivity;
import com.alrifen.lty.login.LoginActivity;
import com.alrifen.lty.utils.Utils;

import org.junit.Test;

/** Launch and auto-login. */
public class LaunchTest extends AppTest {
    @Test
    public void firstStartShowsIntroOnceThenLogin() {
        // Back on the splash: the app stays closed.
        device.launch().back().waitSeconds(3);
        assertNull(device.front());

        device.launch().waitSeconds(3);
        device.front(ShowPageActivity.class);
        assertTrue(device.screen().contains("show_page_title: 听原创好歌"));
        // Two taps page through the intro; only on the last page does the button read 开始 and leave
        // it.
        device.tap("show_page_start").tap("show_page_start");
        assertTrue(device.screen().contains("show_page_start: 开始"));
        device.tap("show_page_start").front(LoginActivity.class);

        // After the intro has been finished once, a restart skips it and opens login.
        device.restart().waitSeconds(3);
        device.front(LoginActivity.class);
    }

    @Test
    public void savedLoginOpensMainAndCorruptOneGoesToLogin() {
        device.logIn(PHONE, PASSWORD).waitFor("编辑推荐", 10);
        device.restart().waitFor("故乡明月", 10).front(MainActivity.class);

        Utils.setConfigKey(device.app, "LOGIN_DATA", "{\"result\":\"1\",\"data\":");
        device.restart().waitSeconds(3);
        device.front(LoginActivity.class);
        assertEquals("", Utils.getConfigKey(device.app, "LOGIN_DATA"));
    }
}
