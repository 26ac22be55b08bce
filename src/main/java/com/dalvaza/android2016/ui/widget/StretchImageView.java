/*
 * Sizes the image view from one measured side and the drawable's intrinsic width-to-height ratio.
 * When no drawable is set, it falls back to the superclass measurement.
 */
package com.dalvaza.android2016.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.dalvaza.android2016.R;

/**
 * An ImageView that matches its width or height and stretches the other dimension to keep the drawable's aspect ratio.
 */
public class StretchImageView extends AdjustableImageView {

	private boolean mMatchWidth;
	private boolean mMatchHeight;

	public StretchImageView(Context context) {
		this(context, null);
	}

	public StretchImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public StretchImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StretchImageView, defStyle, 0);
		// Attribute index 1 sets the width flag and index 0 sets the height flag; both default to
		// false.
		mMatchWidth = a.getBoolean(1, false);
		mMatchHeight = a.getBoolean(0, false);
		a.recycle();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width;
		int height;

		Drawable drawable = getDrawable();
		if (drawable == null) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}

		// Ratio of the intrinsic sizes, so a 200x100 drawable gives 2.0; a drawable reporting -1
		// for both sides gives 1.
		float ratio = drawable.getIntrinsicWidth() / ((float) drawable.getIntrinsicHeight());
		// Height takes precedence when both flags are set; a height of 150 with ratio 2.0 gives a
		// width of 300, rounded up by ceil.
		if (mMatchHeight) {
			height = MeasureSpec.getSize(heightMeasureSpec);
			width = (int) Math.ceil(height * ratio);
		} else if (mMatchWidth) {
			width = MeasureSpec.getSize(widthMeasureSpec);
			height = (int) Math.ceil(width / ratio);
		} else {
			// With neither flag set, the spec sizes are used as given and the drawable's shape is
			// ignored.
			width = MeasureSpec.getSize(widthMeasureSpec);
			height = MeasureSpec.getSize(heightMeasureSpec);
		}
		setMeasuredDimension(width, height);
	}
}
