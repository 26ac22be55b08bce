/*
 * Binds the pager and its circle page indicator from the events dialog layout into
 * EventsDialogFragment's fields. Both views are required, and reset nulls the two fields so the
 * fragment keeps no views after its view is torn down.
 */
package com.dalvaza.android2016.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

public class EventsDialogFragment$$ViewInjector<T extends EventsDialogFragment>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
        target.mPager = finder.castView(view, R.id.pager, "field 'mPager'");
        view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
        target.mIndicator = finder.castView(view, R.id.indicator, "field 'mIndicator'");
    }

    @Override
    public void reset(T target) {
        target.mPager = null;
        target.mIndicator = null;
    }
}
