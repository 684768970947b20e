// Stand-in for QMUI 1.x's QMUICollapsingTopBarLayout: a CollapsingToolbarLayout whose title is shown
// by its QMUITopBar child.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.support.design.widget.CollapsingToolbarLayout;
import android.util.AttributeSet;
import android.view.View;

public class QMUICollapsingTopBarLayout extends CollapsingToolbarLayout {
    public QMUICollapsingTopBarLayout(Context context) {
        this(context, null);
    }

    public QMUICollapsingTopBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The collapsing title is off, so only a QMUITopBar child shows the title, unlike QMUI,
        // which draws its own collapsing title.
        setTitleEnabled(false);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        QMUITopBar topBar = findTopBar();
        if (topBar != null) {
            topBar.setTitle(title == null ? null : title.toString());
        }
    }

    private QMUITopBar findTopBar() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof QMUITopBar) {
                return (QMUITopBar) child;
            }
        }
        return null;
    }
}
