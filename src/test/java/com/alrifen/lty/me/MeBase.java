package com.alrifen.lty.me;

import com.alrifen.lty.AppTest;

/** The "me" tests: the user on the Me tab. */
abstract class MeBase extends AppTest {

    /** Logs in as the seeded user and opens the Me tab (the bottom bar's "我的"). */
    void openMe() {
        device.logIn(PHONE, PASSWORD).waitFor("编辑推荐", 10);
        device.tap("我的", 1).waitFor("profile_owner_name", 10);
    }
}
