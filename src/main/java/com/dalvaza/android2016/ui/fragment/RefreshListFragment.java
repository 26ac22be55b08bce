/*
 * Wraps a ListFragment's list view in a SwipeRefreshLayout so that a pull-down gesture calls the
 * subclass's onRefresh. The swap happens in onViewCreated: the list is detached from its parent,
 * placed inside the new refresh layout, and the layout is added to that parent. Subclasses can
 * show or hide the spinner through setRefreshing, and pausing always hides it.
 */
package com.dalvaza.android2016.ui.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalvaza.android2016.R;

/**
 * Abstract ListFragment which supports pull down refresh
 * to trigger action.
 */
public abstract class RefreshListFragment extends ListFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Null until onViewCreated runs, so calling setRefreshing or onPause before the view exists
     * throws a NullPointerException.
     */
    protected SwipeRefreshLayout mRefresh;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Make an infrastructure for pull-to-refresh
        mRefresh = new SwipeRefreshLayout(getActivity());
        ViewGroup parent = (ViewGroup) getListView().getParent();
        // A view can have only one parent, so the list must be detached before addView below;
        // otherwise addView throws IllegalStateException.
        parent.removeView(getListView());
        mRefresh.addView(getListView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        parent.addView(mRefresh, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mRefresh.setOnRefreshListener(this);
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = getActivity().getTheme();
        // The first spinner colour comes from the current theme; resolveAttribute with resolveRefs
        // true follows references until it reaches the resource id used here.
        theme.resolveAttribute(R.attr.dynamicTextColor, typedValue, true);
        mRefresh.setColorSchemeResources(typedValue.resourceId, R.color.holo_red, R.color.holo_orange,
                R.color.holo_purple);
    }

    /**
     * change status of refreshing manually
     */
    public void setRefreshing(boolean refreshing) {
        mRefresh.setRefreshing(refreshing);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Clears the spinner so it is not still turning when the fragment comes back to the
        // screen.
        setRefreshing(false);
    }

    @Override
    public abstract void onRefresh();
}
