/*
 * Supplies the Fragment that should be shown for a given page.
 */
package com.alrifen.lty.app;

import android.support.v4.app.Fragment;

public interface PageProvider {
    Fragment getPage(Pages page);
}
