/*
 * A ViewPager whose size follows one measured side. In width mode it measures with the width spec
 * for both axes and sets height to width times the ratio. Otherwise it measures with the height
 * spec and becomes square, ignoring the ratio.
 */
package com.dalvaza.android2016.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.dalvaza.android2016.R;

public class RatioPager extends ViewPager {
  private boolean mMatchWidth;
  private float mRatio;

  public RatioPager(Context context) {
    this(context, null);
  }

  public RatioPager(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Index 0 is read as the width-mode flag (default true) and index 1 as the ratio (default 1).
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SquareView);
    mMatchWidth = a.getBoolean(0, true);
    mRatio = a.getFloat(1, 1);
    a.recycle();
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if(mMatchWidth) {
      super.onMeasure(widthMeasureSpec, widthMeasureSpec);
      // For example, width 1080 with ratio 0.5 gives height 540; the cast truncates any fraction.
      setMeasuredDimension(getMeasuredWidth(), (int) (getMeasuredWidth() * mRatio));
    }
    else {
      super.onMeasure(heightMeasureSpec, heightMeasureSpec);
      setMeasuredDimension(getMeasuredHeight(), getMeasuredHeight());
    }
  }
}
