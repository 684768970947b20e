package com.alrifen.lty.account;

import static org.junit.Assert.assertEquals;

import com.alrifen.lty.Device;
import com.alrifen.lty.LtyTestRunner;
import com.alrifen.lty.app.LtyAPI;
import com.alrifen.lty.login.LoginActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Steps that the account jobs share. */
final class Steps {
    private Steps() {
    }

    /** From the launcher through the intro pages (first start only) to the login screen. */
    static Device toLogin(Device device) {
        device.launch().waitSeconds(3);
        while (device.screen().contains("show_page_start")) {
            device.tap("show_page_start");
        }
        device.front(LoginActivity.class);
        return device;
    }

    /** Me tab, settings, log out: back on the login screen. */
    static Device logOut(Device device) {
        device.tap("我的").waitFor("设置", 5).tap("设置").waitFor("exit", 5).tap("exit").waitSeconds(1);
        device.front(LoginActivity.class);
        return device;
    }

    /** The code in the SMS: the app makes it and the server only sends it on. */
    static String smsCode() {
        return String.valueOf(LtyAPI.code);
    }

    static void toast(Device device, String text) {
        assertEquals("toast: " + text + "\n", device.newToasts());
    }

    /** A plain GET to the server; path from its base URL. */
    static String get(String path) throws Exception {
        try (InputStream in = new URL(LtyTestRunner.server().baseUrl() + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
