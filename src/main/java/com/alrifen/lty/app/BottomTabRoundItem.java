/*
 * The round tab is fixed when it is built: a 36 dp icon on an oval filled with the primary colour,
 * above a 12 sp label taken from a string resource. Only the label colour follows the checked
 * state; the icon looks the same either way. The colour setters store their value and then
 * re-apply the current state.
 */
package com.alrifen.lty.app;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrifen.lty.R;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * The round centre tab of the bottom bar: the creativity icon on a circle, over its label.
 */
public class BottomTabRoundItem extends BaseTabItem {
    private final TextView title;
    private int defaultTextColor = 0xff888888;
    private int checkedTextColor = 0xff000000;
    /**
     * Starts false, and the constructor applies that state, so the label is coloured before any
     * tab is selected.
     */
    private boolean checked;

    public BottomTabRoundItem(Context context) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        ShapeDrawable circle = new ShapeDrawable(new OvalShape());
        circle.getPaint().setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        ImageView icon = new ImageView(context);
        icon.setBackground(circle);
        icon.setImageResource(R.drawable.ic_creativity);
        icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        int padding = dp(6);
        // With 6 dp of padding on each side, the 36 dp circle leaves a 24 dp area for the image.
        // CENTER_INSIDE fits the image into that area without scaling it up.
        icon.setPadding(padding, padding, padding, padding);
        int size = dp(36);
        content.addView(icon, new LinearLayout.LayoutParams(size, size));
        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        title.setText(R.string.tab_creativity);
        content.addView(title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setChecked(false);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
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
        title.setTextColor(checked ? checkedTextColor : defaultTextColor);
    }
}
