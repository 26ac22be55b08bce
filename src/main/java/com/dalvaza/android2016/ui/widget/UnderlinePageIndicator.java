package com.dalvaza.android2016.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * A bar under a ViewPager: the width is split into one slot per page and the slot of the current
 * page is filled, following the pager while it scrolls.
 */
public class UnderlinePageIndicator extends BasePageIndicator {

    private static final int UNDERLINE_COLOR = 0xFF33B5E5;
    private static final float HEIGHT_DP = 3f;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public UnderlinePageIndicator(Context context) {
        this(context, null);
    }

    public UnderlinePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(UNDERLINE_COLOR);
    }

    /** Left edge of the filled slot; with 4 pages on 400 px, page 1 halfway to 2 starts at 150. */
    float getUnderlineLeft() {
        return getPaddingLeft() + (mCurrentPage + mPageOffset) * getUnderlineWidth();
    }

    float getUnderlineWidth() {
        int count = getPageCount();
        return count == 0 ? 0 : (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) count;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getPageCount() == 0) {
            return;
        }
        float left = getUnderlineLeft();
        canvas.drawRect(left, getPaddingTop(), left + getUnderlineWidth(), getHeight() - getPaddingBottom(), mPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Math.ceil(HEIGHT_DP * getResources().getDisplayMetrics().density)
                + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }
}
