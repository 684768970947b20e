// Stand-in for QMUI 1.x's QMUIRoundButtonDrawable: a rounded rectangle (radius half the height) with a
// fill colour list and an optional border.
package com.qmuiteam.qmui.widget.roundwidget;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.annotation.Nullable;

public class QMUIRoundButtonDrawable extends GradientDrawable {

    /**
     * Below Lollipop the fill stays at the list's default colour whatever the view's state; QMUI's
     * drawable switches colour for pressed or disabled states there too.
     */
    public void setBgData(@Nullable ColorStateList colors) {
        if (colors == null) {
            setColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setColor(colors);
        } else {
            setColor(colors.getDefaultColor());
        }
    }

    public void setStrokeData(int width, @Nullable ColorStateList colors) {
        if (colors == null) {
            setStroke(0, Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setStroke(width, colors);
        } else {
            setStroke(width, colors.getDefaultColor());
        }
    }

    @Override
    protected void onBoundsChange(Rect r) {
        super.onBoundsChange(r);
        setCornerRadius(Math.min(r.width(), r.height()) / 2f);
    }
}
