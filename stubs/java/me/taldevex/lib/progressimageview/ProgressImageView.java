// Stand-in for ProgressImageView (me.taldevex.lib.progressimageview): an ImageView that draws a
// progress ring and masks the part not yet done; the attrs come through the committed R.
package me.taldevex.lib.progressimageview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ProgressImageView extends ImageView {

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private boolean forceSquare;
    private float radius;
    /** 0..100; a negative value (an error) draws neither ring nor mask. */
    private float progress;
    private ValueAnimator animator;
    private String songId;

    public ProgressImageView(Context context) {
        this(context, null);
    }

    public ProgressImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProgressImageView);
        forceSquare = a.getBoolean(R.styleable.ProgressImageView_pi_force_square, false);
        maskPaint.setColor(a.getColor(R.styleable.ProgressImageView_pi_mask_color, Color.TRANSPARENT));
        progress = a.getInt(R.styleable.ProgressImageView_pi_progress, 0);
        radius = a.getDimension(R.styleable.ProgressImageView_pi_radius, 0);
        ringPaint.setStrokeWidth(a.getDimension(R.styleable.ProgressImageView_pi_stroke,
                2 * getResources().getDisplayMetrics().density));
        a.recycle();
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.WHITE);
    }

    public void setProgress(int progress) {
        setProgress(progress, true);
    }

    public void setProgress(int progress, boolean animate) {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (!animate || progress < 0 || this.progress < 0) {
            this.progress = progress;
            invalidate();
            return;
        }
        animator = ValueAnimator.ofFloat(this.progress, progress);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ProgressImageView.this.progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void setMaskColor(@ColorInt int color) {
        maskPaint.setColor(color);
        invalidate();
    }

    public void setSongId(String songId) {
        this.songId = songId;
    }

    public String getSongId() {
        return songId;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (forceSquare) {
            setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (progress < 0) {
            return;
        }
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float sweep = Math.min(progress, 100) * 3.6f;
        float half = (float) Math.hypot(cx, cy);
        oval.set(cx - half, cy - half, cx + half, cy + half);
        canvas.drawArc(oval, -90 + sweep, 360 - sweep, true, maskPaint);
        if (sweep > 0) {
            float r = radius > 0 ? radius : Math.min(cx, cy) / 2f;
            oval.set(cx - r, cy - r, cx + r, cy + r);
            canvas.drawArc(oval, -90, sweep, false, ringPaint);
        }
    }
}
