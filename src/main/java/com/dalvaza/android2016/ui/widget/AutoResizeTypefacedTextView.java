/*
 * Fits text to the view by a binary search over text sizes that runs during layout. Text changes,
 * size changes and setMaxTextSize only set a dirty flag and request layout. onLayout then measures
 * the content area inside the compound paddings and applies the fitted size in pixels. fits tries
 * sizes on a copy of the paint, so the view's own paint keeps its size until a result is chosen.
 */
package com.dalvaza.android2016.ui.widget;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * TypefacedTextView that shrinks its text until it fits the view's bounds. The size never goes
 * above the maximum (the size given by the layout unless setMaxTextSize says otherwise) nor below
 * 8sp.
 */
public class AutoResizeTypefacedTextView extends TypefacedTextView {

    private static final float MIN_TEXT_SIZE_SP = 8f;

    private float mMaxTextSize;
    private float mMinTextSize;
    /**
     * Set by anything that can change the fitted size and cleared once onLayout has handled it, so
     * one search runs per change.
     */
    private boolean mNeedsResize;

    public AutoResizeTypefacedTextView(Context context) {
        this(context, null);
    }

    public AutoResizeTypefacedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AutoResizeTypefacedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Read after super has applied the layout attributes, so the layout's textSize becomes the
        // default ceiling.
        mMaxTextSize = getTextSize();
        mMinTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE_SP,
                getResources().getDisplayMetrics());
    }

    /**
     * Upper limit in pixels; the text is fitted again on the next layout.
     */
    public void setMaxTextSize(float maxTextSize) {
        mMaxTextSize = maxTextSize;
        mNeedsResize = true;
        requestLayout();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        mNeedsResize = true;
        requestLayout();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Or-assigned so that a resize still pending from a text change is not lost when the size
        // stays the same.
        mNeedsResize |= w != oldw || h != oldh;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mNeedsResize) {
            // Cleared before the size is applied, so the layout that setTextSize requests does not
            // run the search again.
            mNeedsResize = false;
            int width = right - left - getCompoundPaddingLeft() - getCompoundPaddingRight();
            int height = bottom - top - getCompoundPaddingTop() - getCompoundPaddingBottom();
            if (width > 0 && height > 0 && getText().length() > 0) {
                float size = fittingTextSize(width, height);
                if (size != getTextSize()) {
                    super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                }
            }
        }
    }

    /**
     * Largest size between the limits, in half-pixel steps, at which the text fits; the minimum when
     * nothing fits.
     */
    private float fittingTextSize(int width, int height) {
        TextPaint paint = new TextPaint(getPaint());
        float low = mMinTextSize;
        // Taking the max covers a ceiling set below the 8sp floor: the range then collapses to the
        // minimum.
        float high = Math.max(mMaxTextSize, mMinTextSize);
        // Example with 8 to 24 px: mid 16 fits, so low becomes 16; mid 20 fails, so high becomes
        // 20; halving goes on until the gap is at most half a pixel.
        while (high - low > 0.5f) {
            float mid = (low + high) / 2;
            if (fits(paint, mid, width, height)) {
                low = mid;
            } else {
                high = mid;
            }
        }
        // The loop never tests high itself, so it is checked once here; this keeps the ceiling
        // when the text already fits at full size.
        return fits(paint, high, width, height) ? high : low;
    }

    private boolean fits(TextPaint paint, float size, int width, int height) {
        paint.setTextSize(size);
        CharSequence text = getText();
        // One-line text is checked only by its advance width and a single line's recommended
        // spacing, with no wrapping.
        if (getMaxLines() == 1) {
            return paint.measureText(text, 0, text.length()) <= width
                    && paint.getFontMetricsInt(null) <= height;
        }
        // Wrapped text must fit both the height and the max line count.
        StaticLayout layout = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), true);
        return layout.getHeight() <= height && layout.getLineCount() <= getMaxLines();
    }
}
