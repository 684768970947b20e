/*
 * Checks that a phone login lands on the home screen with the recommended section and a known song
 * from the server's data shown.
 */
package com.alrifen.lty;

import static org.junit.Assert.assertTrue;

import com.alrifen.lty.homepage.MainActivity;

import org.junit.Test;

public class StartTest extends AppTest {
    @Test
    public void launcherToFilledHomeTab() {
        device.logIn(PHONE, PASSWORD).waitFor("编辑推荐", 10);
        device.front(MainActivity.class);
        String screen = device.screen();
        assertTrue(screen, screen.contains("故乡明月"));
        assertTrue(screen, screen.contains("首页"));
    }
}
