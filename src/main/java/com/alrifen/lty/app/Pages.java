/*
 * Lists the app's pages and maps an ordinal index back to one.
 */
package com.alrifen.lty.app;

public enum Pages {
    HOME, ACTIVITY, CREATIVITY, DYNAMIC, PROFILE;

    public static Pages getPagesFromIndex(int index) {
        return Pages.values()[index];
    }

}
