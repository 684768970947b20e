// Stand-in for QMUI 1.x's QMUIRoundButton: a Button whose background is always a
// QMUIRoundButtonDrawable, filled with the colour that android:background gives (white otherwise).
package com.qmuiteam.qmui.widget.roundwidget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;

public class QMUIRoundButton extends Button {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public QMUIRoundButton(Context context) {
        this(context, null);
    }

    public QMUIRoundButton(Context context, AttributeSet attrs) {
        // No button style: its background, padding and minimum size belong to another look.
        super(context, attrs, 0);
        Drawable old = getBackground();
        QMUIRoundButtonDrawable bg = new QMUIRoundButtonDrawable();
        bg.setBgData(ColorStateList.valueOf(old instanceof ColorDrawable ? ((ColorDrawable) old).getColor() : Color.WHITE));
        setBackground(bg);
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "gravity") == null) {
            setGravity(Gravity.CENTER);
        }
        setClickable(true);
        setFocusable(true);
    }
}
