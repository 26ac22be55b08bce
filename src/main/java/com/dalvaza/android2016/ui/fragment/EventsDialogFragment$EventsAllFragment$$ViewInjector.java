/*
 * Binds the category pager and its title strip for EventsAllFragment. The strip is assigned
 * without a cast because its field is declared as a plain View. reset nulls both fields.
 */
package com.dalvaza.android2016.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

public class EventsDialogFragment$EventsAllFragment$$ViewInjector<T extends EventsDialogFragment.EventsAllFragment>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
        target.mPager = finder.castView(view, R.id.pager, "field 'mPager'");
        view = finder.findRequiredView(source, R.id.pager_title_strip, "field 'mTitleStrip'");
        target.mTitleStrip = view;
    }

    @Override
    public void reset(T target) {
        target.mPager = null;
        target.mTitleStrip = null;
    }
}
