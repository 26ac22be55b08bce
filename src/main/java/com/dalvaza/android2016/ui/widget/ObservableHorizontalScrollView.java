package com.dalvaza.android2016.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import com.dalvaza.android2016.ui.listener.ScrollListener;

/**
 * HorizontalScrollView that reports every change of its scroll position to a ScrollListener, so
 * two of them (a table header and its body) can be kept at the same offset.
 */
public class ObservableHorizontalScrollView extends HorizontalScrollView {

    private ScrollListener mScrollListener;

    public ObservableHorizontalScrollView(Context context) {
        super(context);
    }

    public ObservableHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * One listener at a time; null stops the reports.
     */
    public void setScrollViewListener(ScrollListener listener) {
        mScrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        if (mScrollListener != null) {
            mScrollListener.onScrollChanged(this, x, y, oldX, oldY);
        }
    }
}
