package com.alrifen.lty;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;

/** A test of the app on a phone (Device), against the replacement server fresh from its seed data. */
@RunWith(LtyTestRunner.class)
public abstract class AppTest {
    /** The seeded user that most jobs log in as. */
    protected static final String PHONE = "13800000001";
    protected static final String PASSWORD = "123456";

    protected Device device;

    @Before
    public void freshServerAndPhone() {
        LtyTestRunner.server().reset();
        device = new Device();
    }

    @After
    public void closeApp() {
        device.closeAll();
    }
}
