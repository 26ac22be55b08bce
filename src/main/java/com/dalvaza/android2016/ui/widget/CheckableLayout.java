package com.dalvaza.android2016.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.RelativeLayout;

/**
 * RelativeLayout that forwards its checked state to a child CheckBox.
 */
@SuppressWarnings("ALL")
public class CheckableLayout  extends RelativeLayout implements Checkable {

    /**
     * Set by a constructor, found among direct children after inflation or given by setCheckable;
     * while null all Checkable calls do nothing and isChecked returns false.
     */
    private Checkable mCheckBox;

    public CheckableLayout(Context context) {
        super(context);
    }

    public CheckableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckableLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CheckableLayout(Context context, CheckBox checkBox) {
        super(context);
        mCheckBox = checkBox;
    }

    public CheckableLayout(Context context, AttributeSet attrs, CheckBox checkBox) {
        super(context, attrs);
        mCheckBox = checkBox;
    }

    public CheckableLayout(Context context, AttributeSet attrs, int defStyle, CheckBox checkBox) {
        super(context, attrs, defStyle);
        mCheckBox = checkBox;
    }

    /**
     * Replaces the CheckBox with any Checkable, so a row can show its checked state another way.
     */
    public void setCheckable(Checkable checkable) {
        mCheckBox = checkable;
    }

    @Override
    protected void onFinishInflate() {
        final int count = getChildCount();
        for (int i = 0; i < count; ++i) {
            final View child = getChildAt(i);
            if (child instanceof CheckBox) {
                mCheckBox = (CheckBox) child;
            }
        }
        super.onFinishInflate();
    }

    @Override
    public void setChecked(boolean checked) {
        if (mCheckBox != null) {
            mCheckBox.setChecked(checked);
        }
    }

    @Override
    public boolean isChecked() {
        return mCheckBox != null && mCheckBox.isChecked();
    }

    @Override
    public void toggle() {
        if (mCheckBox != null) {
            mCheckBox.toggle();
        }
    }

    /**
     * Intercepts every touch so children never get them; the list item as a whole is the click
     * target.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return true;
    }
}
