/*
 * Binds the ListView with id R.id.list to the mList field of a FoursquareActivity through
 * ButterKnife, and clears the field again on reset.
 */
package com.dalvaza.android2016.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

public class FoursquareActivity$$ViewInjector<T extends FoursquareActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with an error naming "field 'mList'" if R.id.list is absent, so
        // the layout set before ButterKnife.inject must contain it.
        view = finder.findRequiredView(source, R.id.list, "field 'mList'");
        target.mList = finder.castView(view, R.id.list, "field 'mList'");
    }

    @Override
    public void reset(T target) {
        target.mList = null;
    }
}
