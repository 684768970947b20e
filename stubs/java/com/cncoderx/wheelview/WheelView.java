// Stand-in for cncoderx's WheelView: a vertical picker of text entries. Dragging moves the selection
// row by row and tapping a row selects it; the listener hears each new index the user settles on.
package com.cncoderx.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mItemHeight;
    private CharSequence[] mEntries = new CharSequence[0];
    private int mIndex;
    private OnWheelChangedListener mListener;
    private float mDownY;
    private float mDrag;
    private int mDownIndex;
    private boolean mMoved;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mItemHeight = 40 * density;
        mPaint.setTextSize(16 * density);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setEntries(CharSequence... entries) {
        mEntries = entries == null ? new CharSequence[0] : entries;
        mIndex = clamp(mIndex);
        updateDescription();
        invalidate();
    }

    public CharSequence getItem(int index) {
        return index >= 0 && index < mEntries.length ? mEntries[index] : null;
    }

    public void setInitialIndex(int index) {
        setCurrentIndex(index);
    }

    public void setCurrentIndex(int index) {
        mIndex = clamp(index);
        mDrag = 0;
        updateDescription();
        invalidate();
    }

    public int getCurrentIndex() {
        return mIndex;
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        mListener = listener;
    }

    private int clamp(int index) {
        return Math.max(0, Math.min(index, mEntries.length - 1));
    }

    private void updateDescription() {
        setContentDescription(getItem(mIndex));
    }

    private void settle(int index) {
        int old = mDownIndex;
        setCurrentIndex(index);
        if (mIndex != old && mListener != null) {
            mListener.onChanged(this, old, mIndex);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                mDownY = event.getY();
                mDownIndex = mIndex;
                mMoved = false;
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = mDownY - event.getY();
                if (Math.abs(dy) > mItemHeight / 4) {
                    mMoved = true;
                }
                int steps = (int) (dy / mItemHeight);
                mIndex = clamp(mDownIndex + steps);
                mDrag = dy - steps * mItemHeight;
                invalidate();
                return true;
            }
            // Release settles on the nearest row with no fling or animation, unlike the library's
            // wheel, which keeps scrolling with the finger's speed.
            case MotionEvent.ACTION_UP:
                if (mMoved) {
                    settle(clamp(mDownIndex + Math.round((mDownY - event.getY()) / mItemHeight)));
                } else {
                    settle(clamp(mDownIndex + Math.round((event.getY() - getHeight() / 2f) / mItemHeight)));
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                settle(mIndex);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (100 * getResources().getDisplayMetrics().density);
        int height = (int) (mItemHeight * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        mPaint.setColor(0xffdddddd);
        canvas.drawLine(0, centerY - mItemHeight / 2, getWidth(), centerY - mItemHeight / 2, mPaint);
        canvas.drawLine(0, centerY + mItemHeight / 2, getWidth(), centerY + mItemHeight / 2, mPaint);
        float textOffset = (mPaint.descent() + mPaint.ascent()) / 2;
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = mIndex - half; i <= mIndex + half; i++) {
            if (i < 0 || i >= mEntries.length) {
                continue;
            }
            float y = centerY + (i - mIndex) * mItemHeight - mDrag;
            mPaint.setColor(i == mIndex ? 0xff333333 : 0xff999999);
            CharSequence text = mEntries[i];
            canvas.drawText(text, 0, text.length(), centerX, y - textOffset, mPaint);
        }
    }
}
