package com.dalvaza.android2016.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;

/**
 * Line chart of a player's career: one column per bottom label (year), evenly spread over the
 * width; each data series is a line through its values, point i standing in column i. The value
 * range runs from the smaller of 0 and the lowest value (at the chart's bottom) to the highest
 * value (at its top), with the values written above their points.
 */
public class LineChartView extends View {

    private static final int LABEL_COLOR = 0xFF8C8C8C;
    private static final int AXIS_COLOR = 0xFFE0E0E0;
    private static final float TEXT_SIZE_SP = 12f;
    private static final float LINE_WIDTH_DP = 2f;
    private static final float POINT_RADIUS_DP = 4f;
    private static final float MARGIN_DP = 8f;
    private static final float DEFAULT_HEIGHT_DP = 160f;

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final float mDensity;

    private ArrayList<String> mBottomTextList = new ArrayList<>();
    private ArrayList<ArrayList<Integer>> mDataList = new ArrayList<>();

    public LineChartView(Context context) {
        this(context, null);
    }

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP,
                getResources().getDisplayMetrics());
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(LINE_WIDTH_DP * mDensity);
        mLabelPaint.setColor(LABEL_COLOR);
        mLabelPaint.setTextSize(textSize);
        mLabelPaint.setTextAlign(Paint.Align.CENTER);
        mValuePaint.setTextSize(textSize);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        mAxisPaint.setColor(AXIS_COLOR);
        mAxisPaint.setStrokeWidth(mDensity);
        setLineColor(LABEL_COLOR);
    }

    public void setLineColor(int color) {
        mLinePaint.setColor(color);
        mPointPaint.setColor(color);
        mValuePaint.setColor(color);
        invalidate();
    }

    /** Labels under the columns, left to right; null clears them. */
    public void setBottomTextList(ArrayList<String> bottomTextList) {
        mBottomTextList = bottomTextList == null ? new ArrayList<String>() : bottomTextList;
        invalidate();
    }

    /** Series of values, each drawn as one line; null clears them. */
    public void setDataList(ArrayList<ArrayList<Integer>> dataList) {
        mDataList = dataList == null ? new ArrayList<ArrayList<Integer>>() : dataList;
        invalidate();
    }

    /** Columns: as many as labels, or as the longest series if that is longer. */
    private int getColumnCount() {
        int count = mBottomTextList.size();
        for (ArrayList<Integer> series : mDataList) {
            count = Math.max(count, series.size());
        }
        return count;
    }

    /** Room left and right of the first and last column, for their labels. */
    private float getSideInset() {
        float widest = 2 * POINT_RADIUS_DP * mDensity;
        for (String text : mBottomTextList) {
            if (text != null) {
                widest = Math.max(widest, mLabelPaint.measureText(text));
            }
        }
        return widest / 2 + MARGIN_DP * mDensity;
    }

    /** Top of the value range: room for a value's text above the highest point. */
    float getChartTop() {
        return getPaddingTop() + mValuePaint.getFontSpacing() + MARGIN_DP * mDensity;
    }

    /** Bottom of the value range: room for the labels below it. */
    float getChartBottom() {
        return getHeight() - getPaddingBottom() - mLabelPaint.getFontSpacing() - MARGIN_DP * mDensity;
    }

    /** X of column index; a single column stands in the middle. */
    float getPointX(int index) {
        float left = getPaddingLeft() + getSideInset();
        float right = getWidth() - getPaddingRight() - getSideInset();
        int columns = getColumnCount();
        if (columns <= 1) {
            return (left + right) / 2f;
        }
        return left + index * (right - left) / (columns - 1);
    }

    /** Y of a value: the lowest value of the range at the chart bottom, the highest at its top. */
    float getPointY(int value) {
        int min = 0;
        int max = 0;
        for (ArrayList<Integer> series : mDataList) {
            for (Integer v : series) {
                min = Math.min(min, v);
                max = Math.max(max, v);
            }
        }
        float bottom = getChartBottom();
        if (max == min) {
            return bottom;
        }
        return bottom - (value - min) * (bottom - getChartTop()) / (max - min);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (DEFAULT_HEIGHT_DP * mDensity);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float bottom = getChartBottom();
        canvas.drawLine(getPaddingLeft(), bottom, getWidth() - getPaddingRight(), bottom, mAxisPaint);

        float labelY = getHeight() - getPaddingBottom() - mLabelPaint.descent();
        for (int i = 0; i < mBottomTextList.size(); i++) {
            String text = mBottomTextList.get(i);
            if (text != null) {
                canvas.drawText(text, getPointX(i), labelY, mLabelPaint);
            }
        }

        float radius = POINT_RADIUS_DP * mDensity;
        for (ArrayList<Integer> series : mDataList) {
            mPath.reset();
            for (int i = 0; i < series.size(); i++) {
                float x = getPointX(i);
                float y = getPointY(series.get(i));
                if (i == 0) {
                    mPath.moveTo(x, y);
                } else {
                    mPath.lineTo(x, y);
                }
            }
            canvas.drawPath(mPath, mLinePaint);
            for (int i = 0; i < series.size(); i++) {
                float x = getPointX(i);
                float y = getPointY(series.get(i));
                canvas.drawCircle(x, y, radius, mPointPaint);
                canvas.drawText(String.valueOf(series.get(i)), x, y - radius - mValuePaint.descent(), mValuePaint);
            }
        }
    }
}
