/*
 * A bottom-bar tab built in code: a vertical layout with a 24 dp icon above a 12 sp label fills
 * the item. initialize sets the two icons and the text. Each setter stores its value and then
 * re-applies the current checked state, so a change shows at once whatever order the calls come
 * in.
 */
package com.alrifen.lty.app;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * A bottom tab: icon over label, with its own icon and label colour when checked.
 */
public class BottomTabItem extends BaseTabItem {
    private final ImageView icon;
    private final TextView title;
    private int defaultDrawable;
    private int checkedDrawable;
    /**
     * Colours are ARGB: grey when unchecked and opaque black when checked, until the setters
     * replace them.
     */
    private int defaultTextColor = 0xff888888;
    private int checkedTextColor = 0xff000000;
    private boolean checked;

    public BottomTabItem(Context context) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        int size = dp(24);
        icon = new ImageView(context);
        content.addView(icon, new LinearLayout.LayoutParams(size, size));
        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        content.addView(title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Converts dp to pixels with the screen density and truncates: 24 dp at density 1.5 gives 36
     * px, while 3 dp at 1.5 gives 4 px, not 4.5.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void initialize(int drawableRes, int checkedDrawableRes, String text) {
        defaultDrawable = drawableRes;
        checkedDrawable = checkedDrawableRes;
        title.setText(text);
        // Re-applies the current state so the new drawables show without a further setChecked
        // call.
        setChecked(checked);
    }

    public void setTextDefaultColor(int color) {
        defaultTextColor = color;
        setChecked(checked);
    }

    public void setTextCheckedColor(int color) {
        checkedTextColor = color;
        setChecked(checked);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        icon.setImageResource(checked ? checkedDrawable : defaultDrawable);
        title.setTextColor(checked ? checkedTextColor : defaultTextColor);
    }
}
