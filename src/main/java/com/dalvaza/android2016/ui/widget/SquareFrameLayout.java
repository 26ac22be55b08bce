/*
 * Measures a FrameLayout so that its height is the measured width times a ratio, or so that it is
 * a square sized from its height. Squaring can be switched off at runtime, and the attributes are
 * read once in the constructor.
 */
package com.dalvaza.android2016.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dalvaza.android2016.R;

public class SquareFrameLayout extends FrameLayout {

	/**
	 * When false, onMeasure falls back to the normal FrameLayout measurement.
	 */
	private boolean squareEnabled = true;
	private boolean mMatchWidth;
	private float mRatio;

	public SquareFrameLayout(Context context) {
		this(context, null);
	}

	public SquareFrameLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SquareFrameLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SquareView, defStyle, 0);
		// Both attributes default to matching the width with a ratio of 1, which gives a square.
		mMatchWidth = a.getBoolean(0, true);
		mRatio = a.getFloat(1, 1f);
		a.recycle();
	}

	public void setSquareEnabled(boolean squareEnabled) {
		this.squareEnabled = squareEnabled;
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (!squareEnabled) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		} else {
			if (mMatchWidth) {
				// Children are measured with the width spec on both axes before the height is
				// replaced; a width of 300 with ratio 0.5 gives 300x150.
				super.onMeasure(widthMeasureSpec, widthMeasureSpec);
				setMeasuredDimension(getMeasuredWidth(), (int) (getMeasuredWidth() * mRatio));
			} else {
				super.onMeasure(heightMeasureSpec, heightMeasureSpec);
				setMeasuredDimension(getMeasuredHeight(), getMeasuredHeight());
			}
		}
	}
}
