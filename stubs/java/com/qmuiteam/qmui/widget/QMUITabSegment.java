// Stand-in for QMUI 1.x's QMUITabSegment: a row of equal-width tabs bound to a ViewPager, with an
// optional indicator line and an unread-count badge per tab.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class QMUITabSegment extends LinearLayout {
    public static final int MODE_FIXED = 1;

    public static class Tab {
        private CharSequence mText;
        private final Drawable mNormalIcon;
        private final Drawable mSelectedIcon;
        private final boolean mDynamicChangeIconColor;

        public Tab(CharSequence text) {
            this(null, null, text, false);
        }

        public Tab(Drawable normalIcon, Drawable selectedIcon, CharSequence text, boolean dynamicChangeIconColor) {
            mNormalIcon = normalIcon == null ? null : normalIcon.mutate();
            mSelectedIcon = selectedIcon == null ? null : selectedIcon.mutate();
            mText = text;
            mDynamicChangeIconColor = dynamicChangeIconColor;
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int index);

        void onTabUnselected(int index);

        void onTabReselected(int index);

        void onDoubleTap(int index);
    }

    private final List<Tab> mTabs = new ArrayList<>();
    private final List<TextView> mLabels = new ArrayList<>();
    private final List<TextView> mBadges = new ArrayList<>();
    private final List<OnTabSelectedListener> mListeners = new ArrayList<>();
    private final Paint mIndicatorPaint = new Paint();
    private int mSelected = -1;
    private int mNormalColor = 0xff666666;
    private int mSelectedColor = 0xff333333;
    private int mIndicatorColor;
    private boolean mHasIndicator = true;
    private boolean mIndicatorTop;
    private boolean mIndicatorWidthAdjustContent = true;
    private ViewPager mViewPager;
    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            if (position != mSelected) {
                selectTab(position);
            }
        }
    };

    public QMUITabSegment(Context context) {
        this(context, null);
    }

    public QMUITabSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
    }

    public QMUITabSegment addTab(Tab tab) {
        final int index = mTabs.size();
        mTabs.add(tab);
        Context context = getContext();
        LinearLayout item = new LinearLayout(context);
        item.setGravity(Gravity.CENTER);
        TextView label = new TextView(context);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        label.setGravity(Gravity.CENTER);
        label.setSingleLine(true);
        label.setCompoundDrawablePadding(dp(4));
        label.setText(tab.mText);
        item.addView(label);
        TextView badge = new TextView(context);
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        badge.setTextColor(0xffffffff);
        badge.setGravity(Gravity.CENTER);
        badge.setMinWidth(dp(16));
        badge.setPadding(dp(4), 0, dp(4), 0);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xffef4f4f);
        bg.setCornerRadius(dp(8));
        badge.setBackground(bg);
        badge.setVisibility(GONE);
        LayoutParams badgeLp = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(16));
        badgeLp.leftMargin = dp(4);
        item.addView(badge, badgeLp);
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click just selects the tab. A quick second tap is never reported through
                // onDoubleTap, unlike QMUI, which reports it.
                selectTab(index);
            }
        });
        addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        mLabels.add(label);
        mBadges.add(badge);
        refreshTab(index);
        return this;
    }

    public void setupWithViewPager(ViewPager viewPager, boolean useAdapterTitle) {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        mViewPager = viewPager;
        if (viewPager == null) {
            return;
        }
        PagerAdapter adapter = viewPager.getAdapter();
        // The tabs are built once from the adapter, unlike QMUI, which also watches the adapter
        // and rebuilds them when its data changes.
        if (useAdapterTitle && adapter != null) {
            removeAllViews();
            mTabs.clear();
            mLabels.clear();
            mBadges.clear();
            mSelected = -1;
            for (int i = 0; i < adapter.getCount(); i++) {
                addTab(new Tab(adapter.getPageTitle(i)));
            }
        }
        viewPager.addOnPageChangeListener(mPageListener);
        selectTab(viewPager.getCurrentItem());
    }

    public void selectTab(int index) {
        if (index < 0 || index >= mTabs.size()) {
            return;
        }
        int old = mSelected;
        mSelected = index;
        if (old != index) {
            if (old >= 0) {
                refreshTab(old);
            }
            refreshTab(index);
            invalidate();
        }
        for (OnTabSelectedListener l : new ArrayList<>(mListeners)) {
            if (old == index) {
                l.onTabReselected(index);
                continue;
            }
            if (old >= 0) {
                l.onTabUnselected(old);
            }
            l.onTabSelected(index);
        }
        if (mViewPager != null && mViewPager.getCurrentItem() != index) {
            mViewPager.setCurrentItem(index, false);
        }
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        mListeners.add(listener);
    }

    public void updateTabText(int index, String text) {
        if (index >= 0 && index < mTabs.size()) {
            mTabs.get(index).mText = text;
            mLabels.get(index).setText(text);
        }
    }

    public void showSignCountView(Context context, int index, int count) {
        if (index >= 0 && index < mBadges.size()) {
            TextView badge = mBadges.get(index);
            badge.setText(count > 99 ? "99+" : String.valueOf(count));
            badge.setVisibility(VISIBLE);
        }
    }

    public void hideSignCountView(int index) {
        if (index >= 0 && index < mBadges.size()) {
            mBadges.get(index).setVisibility(GONE);
        }
    }

    // Tabs always share the width equally (MODE_FIXED).
    public void setMode(int mode) {
    }

    public void setHasIndicator(boolean hasIndicator) {
        mHasIndicator = hasIndicator;
        invalidate();
    }

    public void setIndicatorPosition(boolean isTop) {
        mIndicatorTop = isTop;
        invalidate();
    }

    public void setIndicatorWidthAdjustContent(boolean adjust) {
        mIndicatorWidthAdjustContent = adjust;
        invalidate();
    }

    public void setDefaultIndicatorColor(int color) {
        mIndicatorColor = color;
        invalidate();
    }

    public void setDefaultNormalColor(int color) {
        mNormalColor = color;
        refreshAll();
    }

    public void setDefaultSelectedColor(int color) {
        mSelectedColor = color;
        refreshAll();
    }

    private void refreshAll() {
        for (int i = 0; i < mTabs.size(); i++) {
            refreshTab(i);
        }
        invalidate();
    }

    private void refreshTab(int index) {
        Tab tab = mTabs.get(index);
        TextView label = mLabels.get(index);
        boolean selected = index == mSelected;
        int color = selected ? mSelectedColor : mNormalColor;
        label.setTextColor(color);
        label.setSelected(selected);
        Drawable icon = selected && tab.mSelectedIcon != null ? tab.mSelectedIcon : tab.mNormalIcon;
        if (icon != null && tab.mDynamicChangeIconColor) {
            icon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
        label.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
    }

    /**
     * The line jumps straight to the selected tab, unlike QMUI, which moves it along with the
     * pager's scroll.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!mHasIndicator || mSelected < 0 || mSelected >= getChildCount()) {
            return;
        }
        View item = getChildAt(mSelected);
        int left = item.getLeft();
        int right = item.getRight();
        if (mIndicatorWidthAdjustContent) {
            TextView label = mLabels.get(mSelected);
            left += label.getLeft();
            right = left + label.getWidth();
        }
        int height = dp(2);
        int top = mIndicatorTop ? 0 : getHeight() - height;
        mIndicatorPaint.setColor(mIndicatorColor != 0 ? mIndicatorColor : mSelectedColor);
        canvas.drawRect(left, top, right, top + height, mIndicatorPaint);
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
