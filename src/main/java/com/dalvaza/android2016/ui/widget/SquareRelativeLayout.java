/*
 * Sizes a RelativeLayout so that its height is the width times a ratio when matching the width,
 * and otherwise makes it a square taken from the height. Unlike the frame variant, it has no
 * runtime switch.
 */
package com.dalvaza.android2016.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.dalvaza.android2016.R;

public class SquareRelativeLayout extends RelativeLayout {

	private boolean mMatchWidth;
	private float mRatio;

	public SquareRelativeLayout(Context context) {
		this(context, null);
	}

	public SquareRelativeLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SquareView, defStyle, 0);
		mMatchWidth = a.getBoolean(0, true);
		mRatio = a.getFloat(1, 1f);
		a.recycle();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (mMatchWidth) {
			super.onMeasure(widthMeasureSpec, widthMeasureSpec);
			// Children are measured against the width on both axes before the height is
			// overridden; a width of 400 with ratio 0.75 yields 400x300.
			setMeasuredDimension(getMeasuredWidth(), (int) (getMeasuredWidth() * mRatio));
		} else {
			// In height mode the ratio is not applied: both sides equal the measured height.
			super.onMeasure(heightMeasureSpec, heightMeasureSpec);
			setMeasuredDimension(getMeasuredHeight(), getMeasuredHeight());
		}
	}
}
