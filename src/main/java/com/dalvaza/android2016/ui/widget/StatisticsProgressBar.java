/*
 * Draws a percentage as a pie-style disc. It paints a filled circle, then a wedge sweeping
 * clockwise from the top in proportion to mProgress out of mMax, then a smaller centre disc, and
 * finally the value as text. onMeasure fixes a square size and derives the disc diameter that
 * onDraw uses, while setProgress only stores the value and requests a redraw. Colours and font
 * switch to an alternate set when EventUtils.isSkodaTournament returns true.
 */
package com.dalvaza.android2016.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.utils.EventUtils;

public class StatisticsProgressBar extends View {

	private Paint mProgressPaint;
	private Paint mBgPaint;
	private Paint mBorderPaint;
	private Paint mTextPaint;
	private Drawable mOverlayDrawable;
	/**
	 * Display density, used to turn dp sizes into pixels; 25dp text at density 2 becomes 50px.
	 */
	private float metricScale;
	private float mProgress = 0;
	/**
	 * Never changed, so a progress of 100 fills the whole circle.
	 */
	private float mMax = 100;
    /**
     * Keeps setProgress from invalidating before init has finished.
     */
    private boolean mIsInitializing = true;

    /**
     * Disc diameter in pixels, recomputed on every measure pass.
     */
    private float mprogressWidth = 202;


	public StatisticsProgressBar(Context context) {
        super(context);
        init();
    }

	public StatisticsProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

	public StatisticsProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }
	
	private void init() {
		// In the layout editor the tournament check is skipped and the default colours apply.
		boolean isSkodaTournament = isInEditMode() ? false : EventUtils.isSkodaTournament(getContext());

		metricScale = getContext().getResources().getDisplayMetrics().density;
		mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mBgPaint.setColor(getResources().getColor(R.color.statistics_progress_background));

		mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mProgressPaint.setColor(getResources().getColor(isSkodaTournament ? R.color.statistics_progress_color_skoda : R.color.statistics_progress_color));
		mProgressPaint.setStyle(Paint.Style.FILL);

		mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mBorderPaint.setColor(getResources().getColor(isSkodaTournament ? R.color.statistics_progress_circle_skoda : R.color.statistics_progress_circle));
		mBorderPaint.setStrokeWidth(1.0f * metricScale);
		mBorderPaint.setStyle(Paint.Style.FILL);
		
		mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mTextPaint.setColor(getResources().getColor(R.color.grey));
        mTextPaint.setTextSize(25.0f * metricScale);

        // Fonts are loaded from assets only at runtime, so the editor draws with the default
        // typeface.
        if (!isInEditMode()) {
            Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + (isSkodaTournament ? "SKODANext-Bold.ttf" : "Roboto-Regular.ttf"));
            mTextPaint.setTypeface(font);
        }

        mIsInitializing = false;
	}

	public void setProgress(float progress) {
        // Skips a redraw when the value is unchanged.
        if (progress == mProgress) {
            return;
        }

        mProgress = progress;

        if (!mIsInitializing) {
            invalidate();
        }
    }

	@Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
	    int w = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Taking the smaller side keeps the view square.
        int d = Math.min(w, h);
        setMeasuredDimension(d, d);

        // The disc takes 310/382 of the side, so a 382px view gets a 310px disc with a margin
        // around it.
        mprogressWidth = d * 310f / 382f;
    }
	
	@Override
	protected synchronized void onDraw(Canvas canvas) {
        RectF rect = new RectF(
                (getMeasuredWidth() - mprogressWidth) / 2,
                (getMeasuredHeight() - mprogressWidth) / 2,
                (getMeasuredWidth() + mprogressWidth) / 2,
                (getMeasuredHeight() + mprogressWidth) / 2
        );
        // The wedge paints over the full border circle, and a half-diameter centre disc then
        // covers the middle to leave a ring; a progress of 25 sweeps 90 degrees.
        canvas.drawCircle(rect.centerX(), rect.centerY(), rect.width() / 2, mBorderPaint);
        canvas.drawArc(rect, -90.0f, 360 * (mProgress / mMax), true, mProgressPaint);
        canvas.drawCircle(rect.centerX(), rect.centerY(), rect.width() / 4, mBgPaint);
		
		// String.valueOf of a float always has a decimal part, so 25 shows as "25.0%".
		String text = String.valueOf(mProgress) + "%";
        mTextPaint.setTextSize(25.0f * metricScale);
        int textWidth = (int) mTextPaint.measureText(text);

        // if the text is bigger than the circle inside we have to shrink the text size to fit the circle
        while (textWidth > (rect.width() / 2)) {
            // Shrinks by one pixel per step until the text fits half the disc; the size is
            // reset to its default at the start of each draw.
            mTextPaint.setTextSize(mTextPaint.getTextSize() - 1);
            textWidth = (int) mTextPaint.measureText(text);
        }

        // Centred horizontally by the measured width; because ascent is negative, subtracting
        // ascent and descent centres the glyphs vertically.
        canvas.drawText(text, (getMeasuredWidth() - textWidth) / 2, (getMeasuredHeight() - mTextPaint.ascent() - mTextPaint.descent()) / 2, mTextPaint);
    }
}
