/*
 * Callback for scroll changes of an ObservableHorizontalScrollView, given both the new and the
 * previous scroll offsets.
 */
package com.dalvaza.android2016.ui.listener;

import com.dalvaza.android2016.ui.widget.ObservableHorizontalScrollView;

/**
 * Interface methods for the custom scrollview.
 */
public interface ScrollListener {

    void onScrollChanged(ObservableHorizontalScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY);

}
