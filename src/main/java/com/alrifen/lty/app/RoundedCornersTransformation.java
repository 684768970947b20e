package com.alrifen.lty.app;

import android.content.Context;

/**
 * glide-transformations' rounded corners, taking the Context of the older constructor.
 */
public class RoundedCornersTransformation extends jp.wasabeef.glide.transformations.RoundedCornersTransformation {

    public RoundedCornersTransformation(Context context, int radius, int margin) {
        super(radius, margin);
    }
}
