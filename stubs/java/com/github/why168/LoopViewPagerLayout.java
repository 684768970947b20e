// Stand-in for the why168 banner LoopViewPagerLayout: a ViewPager of pictures that turns to the next
// page every loop_ms and wraps round, with a row of dots and a click listener.
package com.github.why168;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.github.why168.listener.OnBannerItemClickListener;
import com.github.why168.listener.OnLoadImageViewListener;
import com.github.why168.modle.BannerInfo;
import com.github.why168.modle.IndicatorLocation;
import com.github.why168.modle.LoopStyle;

import java.util.ArrayList;

public class LoopViewPagerLayout extends FrameLayout {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            int count = mData.size();
            if (mViewPager != null && count > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count, true);
                mHandler.postDelayed(this, mLoopMs);
            }
        }
    };
    private int mLoopMs = 4000;
    private boolean mLooping;
    private int mNormalBackground;
    private int mSelectedBackground;
    private ViewPager mViewPager;
    private LinearLayout mIndicators;
    private ArrayList<BannerInfo> mData = new ArrayList<>();
    private OnLoadImageViewListener mImageLoader;
    private OnBannerItemClickListener mClickListener;

    public LoopViewPagerLayout(Context context) {
        super(context);
    }

    public LoopViewPagerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoop_ms(int loopMs) {
        mLoopMs = loopMs;
    }

    // Pages slide at the ViewPager's own speed.
    public void setLoop_duration(int duration) {
    }

    /**
     * The style is ignored and pages always slide plainly, unlike the library, which sets a page
     * transformer for styles other than Empty.
     */
    public void setLoop_style(LoopStyle style) {
    }

    /**
     * The location is ignored and the dots always sit at the bottom centre, unlike the library,
     * which places them by the chosen location.
     */
    public void setIndicatorLocation(IndicatorLocation location) {
    }

    public void setNormalBackground(@DrawableRes int res) {
        mNormalBackground = res;
    }

    public void setSelectedBackground(@DrawableRes int res) {
        mSelectedBackground = res;
    }

    public void initializeData(Context context) {
        stopLoop();
        removeAllViews();
        mViewPager = new ViewPager(context);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicators(position);
            }

            // A finger on the pictures holds the turning; it goes on from the page it leaves.
            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    mHandler.removeCallbacks(mNext);
                } else if (state == ViewPager.SCROLL_STATE_IDLE && mLooping) {
                    startLoop();
                }
            }
        });
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicators = new LinearLayout(context);
        mIndicators.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(8);
        addView(mIndicators, lp);
    }

    public void setOnLoadImageViewListener(OnLoadImageViewListener listener) {
        mImageLoader = listener;
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        mClickListener = listener;
    }

    public void setLoopData(ArrayList<BannerInfo> data) {
        if (mViewPager == null) {
            initializeData(getContext());
        }
        mData = data == null ? new ArrayList<BannerInfo>() : data;
        mIndicators.removeAllViews();
        Drawable d = mNormalBackground != 0 ? ContextCompat.getDrawable(getContext(), mNormalBackground) : null;
        int size = d != null && d.getIntrinsicWidth() > 0 ? d.getIntrinsicWidth() : dp(6);
        // One page needs no dots.
        for (int i = 0; mData.size() > 1 && i < mData.size(); i++) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = lp.rightMargin = dp(4);
            mIndicators.addView(new View(getContext()), lp);
        }
        mViewPager.setAdapter(new BannerAdapter());
        updateIndicators(0);
    }

    public void startLoop() {
        mHandler.removeCallbacks(mNext);
        mLooping = true;
        if (mData.size() > 1) {
            mHandler.postDelayed(mNext, mLoopMs);
        }
    }

    public void stopLoop() {
        mLooping = false;
        mHandler.removeCallbacks(mNext);
    }

    private void updateIndicators(int selected) {
        for (int i = 0; i < mIndicators.getChildCount(); i++) {
            int res = i == selected ? mSelectedBackground : mNormalBackground;
            View dot = mIndicators.getChildAt(i);
            if (res != 0) {
                dot.setBackgroundResource(res);
            }
            dot.setSelected(i == selected);
        }
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView image;
            if (mImageLoader != null) {
                image = mImageLoader.createImageView(container.getContext());
            } else {
                image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            BannerInfo info = mData.get(position);
            image.setContentDescription(info.title);
            if (mImageLoader != null) {
                mImageLoader.onLoadImageView(image, info.url);
            }
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClickListener != null) {
                        mClickListener.onBannerClick(position, mData);
                    }
                }
            });
            container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
