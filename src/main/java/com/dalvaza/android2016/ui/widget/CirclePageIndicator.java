package com.dalvaza.android2016.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * A row of small circles, one per page of a ViewPager, centred in the view; the filled circle
 * marks the current page and slides along while the pager scrolls.
 */
public class CirclePageIndicator extends BasePageIndicator {

    private static final float RADIUS_DP = 4f;
    private static final int PAGE_COLOR = 0x66FFFFFF;
    private static final int CURRENT_PAGE_COLOR = 0xFFFFFFFF;

    private final Paint mPagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCurrentPagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadius = RADIUS_DP * getResources().getDisplayMetrics().density;
        mPagePaint.setColor(PAGE_COLOR);
        mCurrentPagePaint.setColor(CURRENT_PAGE_COLOR);
    }

    /** Centre distance of neighbouring circles: one radius of space between them. */
    private float getSpacing() {
        return 3 * mRadius;
    }

    /** Horizontal centre of the circle for a page position; fractional positions lie in between. */
    float getCircleX(float position) {
        int count = getPageCount();
        float rowWidth = 2 * mRadius + (count - 1) * getSpacing();
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        return getPaddingLeft() + (contentWidth - rowWidth) / 2f + mRadius + position * getSpacing();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getPageCount();
        if (count == 0) {
            return;
        }
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(getCircleX(i), cy, mRadius, mPagePaint);
        }
        canvas.drawCircle(getCircleX(mCurrentPage + mPageOffset), cy, mRadius, mCurrentPagePaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getPageCount();
        int width = (int) Math.ceil(getPaddingLeft() + getPaddingRight() + 2 * mRadius
                + Math.max(0, count - 1) * getSpacing());
        int height = (int) Math.ceil(getPaddingTop() + getPaddingBottom() + 2 * mRadius + 1);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }
}
