package com.alrifen.lty.alme;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

/**
 * A floating button window beside the overlay: one image; its window is sized by the caller.
 */
public class NormalFloatingView extends ImageView {
    int width;

    public NormalFloatingView(Context context, @DrawableRes int imageRes, int width, int height) {
        super(context);
        this.width = width;
        setScaleType(ScaleType.FIT_CENTER);
        setImageResource(imageRes);
    }

    public void dispose() {
        setOnClickListener(null);
        setImageDrawable(null);
    }
}
