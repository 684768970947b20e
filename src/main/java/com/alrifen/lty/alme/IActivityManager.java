/*
 * Contract for starting the activities behind the floating view from a given context.
 */
package com.alrifen.lty.alme;

import android.content.Context;

public interface IActivityManager {
    void startActivityForAlme(Context context);
}
