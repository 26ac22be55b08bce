/*
 * Keeps one percentage and draws it as a full track circle with a progress arc on top. setProgress
 * writes the value at once. setProgressWithAnimation runs a ValueAnimator whose updates go through
 * the same applyProgress path, so every change is clamped and redrawn the same way. Both setters
 * cancel a running animation first, so an old animation cannot overwrite the new value.
 */
package com.dalvaza.android2016.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * A ring filled clockwise from the top by a percentage: 0 shows only the grey track, 50 half the
 * ring, 100 the whole ring. Values outside 0..100 are clamped.
 */
public class CircleProgressView extends View {

    private static final int TRACK_COLOR = 0xFFE0E0E0;
    private static final int PROGRESS_COLOR = 0xFF0D4A8F;
    private static final float STROKE_WIDTH_DP = 6f;
    private static final long ANIMATION_DURATION = 1500;

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    /**
     * Percentage shown, kept within 0..100 by clamp; it is also the start value of a new
     * animation.
     */
    private float mProgress;
    private ValueAnimator mAnimator;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float strokeWidth = STROKE_WIDTH_DP * getResources().getDisplayMetrics().density;
        mTrackPaint.setStyle(Paint.Style.STROKE);
        mTrackPaint.setStrokeWidth(strokeWidth);
        mTrackPaint.setColor(TRACK_COLOR);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(strokeWidth);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(PROGRESS_COLOR);
    }

    /**
     * Shows the percentage at once, stopping a running animation.
     */
    public void setProgress(float progress) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        applyProgress(progress);
    }

    /**
     * Animates from the shown percentage to the new one.
     */
    public void setProgressWithAnimation(float progress) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Starting from mProgress lets an interrupted animation go on from what is drawn:
        // cancelled at 40 on its way to 80, a new call with 20 animates from 40 to 20.
        mAnimator = ValueAnimator.ofFloat(mProgress, clamp(progress));
        mAnimator.setDuration(ANIMATION_DURATION);
        mAnimator.setInterpolator(new DecelerateInterpolator());
        // The animated value is clamped again in applyProgress, which does no harm since both ends
        // are already in range.
        mAnimator.addUpdateListener(animation -> applyProgress((Float) animation.getAnimatedValue()));
        mAnimator.start();
    }

    private void applyProgress(float progress) {
        mProgress = clamp(progress);
        invalidate();
    }

    private static float clamp(float progress) {
        return Math.max(0f, Math.min(100f, progress));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // The stroke is centred on the oval's outline, so one stroke width is taken off to keep
        // half of it from spilling past each side. Example: 100 by 80 content with a 12 px stroke
        // gives a 68 px circle centred in the content.
        float diameter = Math.min(width, height) - mTrackPaint.getStrokeWidth();
        // Too small a view, or padding larger than the view, draws nothing.
        if (diameter <= 0) {
            return;
        }
        float left = getPaddingLeft() + (width - diameter) / 2f;
        float top = getPaddingTop() + (height - diameter) / 2f;
        mOval.set(left, top, left + diameter, top + diameter);
        canvas.drawOval(mOval, mTrackPaint);
        // Start angle -90 is twelve o'clock and a positive sweep runs clockwise, so 25 percent
        // sweeps 90 degrees to three o'clock.
        canvas.drawArc(mOval, -90f, 360f * mProgress / 100f, false, mProgressPaint);
    }
}
