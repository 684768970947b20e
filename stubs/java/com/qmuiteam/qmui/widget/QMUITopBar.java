// Stand-in for QMUI 1.x's QMUITopBar: a bar with a centred title and views added at its left and right.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class QMUITopBar extends RelativeLayout {
    private final TextView mTitleView;

    public QMUITopBar(Context context) {
        this(context, null);
    }

    public QMUITopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTitleView = new TextView(context);
        mTitleView.setSingleLine(true);
        mTitleView.setEllipsize(TextUtils.TruncateAt.END);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitleView.setTextColor(0xff333333);
        mTitleView.setVisibility(GONE);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(mTitleView, lp);
    }

    public TextView setTitle(String title) {
        mTitleView.setText(title);
        mTitleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        return mTitleView;
    }

    /**
     * Every left view is pinned to the bar's left edge, so a second one overlaps the first; QMUI
     * instead places each new left view to the right of the previous one (and right views likewise
     * leftward).
     */
    public void addLeftView(View view, int viewId, LayoutParams layoutParams) {
        layoutParams.addRule(ALIGN_PARENT_LEFT);
        layoutParams.addRule(ALIGN_PARENT_START);
        add(view, viewId, layoutParams);
    }

    public void addRightView(View view, int viewId, LayoutParams layoutParams) {
        layoutParams.addRule(ALIGN_PARENT_RIGHT);
        layoutParams.addRule(ALIGN_PARENT_END);
        add(view, viewId, layoutParams);
    }

    private void add(View view, int viewId, LayoutParams layoutParams) {
        if (viewId != NO_ID) {
            view.setId(viewId);
        }
        layoutParams.addRule(CENTER_VERTICAL);
        addView(view, layoutParams);
    }
}
