package com.alrifen.lty;

import static org.junit.Assert.assertTrue;

import android.support.v4.content.FileProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;

import java.lang.reflect.Field;
import java.util.Map;

/** A test of the app on a phone (Device), against the replacement server fresh from its seed data. */
@RunWith(LtyTestRunner.class)
public abstract class AppTest {
    /** The seeded user that most jobs log in as. */
    protected static final String PHONE = "13800000001";
    protected static final String PASSWORD = "123456";

    protected Device device;

    @Before
    public void freshServerAndPhone() throws Exception {
        LtyTestRunner.server().reset();
        // FileProvider keeps the roots it first read; each test's phone has its own storage.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        device = new Device();
    }

    @After
    public void closeApp() {
        device.closeAll();
    }

    /** Asserts that the text (a screen, toasts, a server's answer) holds each of these parts. */
    protected static void assertShows(String text, String... parts) {
        for (String part : parts) {
            assertTrue(part + " not in\n" + text, text.contains(part));
        }
    }
}
