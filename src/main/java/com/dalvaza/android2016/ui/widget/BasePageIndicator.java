package com.dalvaza.android2016.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Common part of the page indicators: follows a ViewPager's page and scroll offset and passes every
 * page change on to the listener given to the indicator.
 */
public abstract class BasePageIndicator extends View implements ViewPager.OnPageChangeListener {

    ViewPager mViewPager;
    /** Page shown at rest, and the page the pager is scrolling away from while it moves. */
    int mCurrentPage;
    /** Fraction (0..1) of the way from mCurrentPage to the next page. */
    float mPageOffset;
    private int mScrollState = ViewPager.SCROLL_STATE_IDLE;
    private ViewPager.OnPageChangeListener mListener;

    public BasePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The indicator becomes the pager's page change listener; use setOnPageChangeListener on the
     * indicator to hear about page changes.
     */
    @SuppressWarnings("deprecation")
    public void setViewPager(ViewPager viewPager) {
        if (mViewPager != null && mViewPager != viewPager) {
            mViewPager.setOnPageChangeListener(null);
        }
        mViewPager = viewPager;
        mViewPager.setOnPageChangeListener(this);
        mCurrentPage = viewPager.getCurrentItem();
        mPageOffset = 0;
        requestLayout();
        invalidate();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    /** Number of pages, 0 without a pager or adapter. */
    int getPageCount() {
        return mViewPager == null || mViewPager.getAdapter() == null ? 0 : mViewPager.getAdapter().getCount();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mCurrentPage = position;
        mPageOffset = positionOffset;
        invalidate();
        if (mListener != null) {
            mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // While the pager moves, onPageScrolled keeps the position; taking the new page here would
        // make the indicator jump ahead and back.
        if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
            mCurrentPage = position;
            mPageOffset = 0;
            invalidate();
        }
        if (mListener != null) {
            mListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
        if (mListener != null) {
            mListener.onPageScrollStateChanged(state);
        }
    }
}
