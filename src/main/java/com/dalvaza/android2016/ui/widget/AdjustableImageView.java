package com.dalvaza.android2016.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView whose adjustViewBounds also scales a drawable up: with adjustViewBounds set, the view
 * takes the largest size that keeps the drawable's aspect ratio within the measure specs, even
 * when that is bigger than the drawable itself (ImageView alone only shrinks it).
 */
public class AdjustableImageView extends ImageView {

    public AdjustableImageView(Context context) {
        super(context);
    }

    public AdjustableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdjustableImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        if (drawable == null || !getAdjustViewBounds()
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        float ratio = drawable.getIntrinsicWidth() / (float) drawable.getIntrinsicHeight();

        int width;
        int height;
        if (widthMode != MeasureSpec.UNSPECIFIED) {
            // Fill the given width, then shrink both sides if the height limit is exceeded.
            width = MeasureSpec.getSize(widthMeasureSpec);
            height = Math.round((width - horizontalPadding) / ratio) + verticalPadding;
            if (heightMode != MeasureSpec.UNSPECIFIED && height > MeasureSpec.getSize(heightMeasureSpec)) {
                height = MeasureSpec.getSize(heightMeasureSpec);
                width = Math.round((height - verticalPadding) * ratio) + horizontalPadding;
            }
        } else if (heightMode != MeasureSpec.UNSPECIFIED) {
            height = MeasureSpec.getSize(heightMeasureSpec);
            width = Math.round((height - verticalPadding) * ratio) + horizontalPadding;
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        setMeasuredDimension(width, height);
    }
}
