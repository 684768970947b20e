/*
 * Empty Android instrumentation test that only builds the default Application under test.
 */
package com.alrifen.lty;

import android.app.Application;
import android.test.ApplicationTestCase;

public class ApplicationTest extends ApplicationTestCase<Application> {
    public ApplicationTest() {
        super(Application.class);
    }
}
