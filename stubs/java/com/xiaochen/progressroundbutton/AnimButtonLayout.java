// Stand-in for progressroundbutton's AnimButtonLayout: a rounded button that shows a label, or while
// downloading (state 1) a progress fill with the percentage.
package com.xiaochen.progressroundbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A plain TextView with no press animation and a fixed blue, where the library's layout scales on
 * touch and reads its colours from attributes.
 */
public class AnimButtonLayout extends TextView {
    private static final int NORMAL = 0;
    private static final int DOWNLOADING = 1;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mState = NORMAL;
    private float mProgress;

    public AnimButtonLayout(Context context) {
        this(context, null);
    }

    public AnimButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        setTextColor(0xff4161ff);
        setClickable(true);
    }

    public void setState(int state) {
        mState = state;
        invalidate();
    }

    public void setCurrentText(CharSequence text) {
        setText(text);
    }

    /**
     * Clamps to 0..100 and jumps straight to the new fill, where the library animates toward it;
     * e.g. ("下载中", 37.9f) shows "下载中37%".
     */
    public void setProgressText(String text, float progress) {
        mProgress = Math.max(0, Math.min(100, progress));
        setText(text + (int) mProgress + "%");
    }

    // The size is given in pixels.
    @Override
    public void setTextSize(float size) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = getResources().getDisplayMetrics().density;
        mRect.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        float radius = mRect.height() / 2;
        mPaint.setColor(0xff4161ff);
        if (mState == DOWNLOADING) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setAlpha(0x40);
            canvas.save();
            canvas.clipRect(0, 0, getWidth() * mProgress / 100, getHeight());
            canvas.drawRoundRect(mRect, radius, radius, mPaint);
            canvas.restore();
            mPaint.setAlpha(0xff);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        super.onDraw(canvas);
    }
}
