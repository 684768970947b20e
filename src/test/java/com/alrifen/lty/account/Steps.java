package com.alrifen.lty.account;

import static org.junit.Assert.assertEquals;

import com.alrifen.lty.Device;
import com.alrifen.lty.app.LtyAPI;
import com.alrifen.lty.login.LoginActivity;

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
}
