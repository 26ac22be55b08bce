/*
 * Binds the row views of NavigationAdapter.ViewHolder by ID through ButterKnife's finder: title
 * and icon must exist, the indicator may be absent, and reset clears all three fields.
 */
package com.dalvaza.android2016.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

public class NavigationAdapter$ViewHolder$$ViewInjector<T extends NavigationAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.row_title, "field 'name'");
        target.name = finder.castView(view, R.id.row_title, "field 'name'");
        view = finder.findRequiredView(source, R.id.row_icon, "field 'icon'");
        target.icon = finder.castView(view, R.id.row_icon, "field 'icon'");
        // Unlike the two lookups above, a missing indicator is not an error, so layouts without
        // this view still bind.
        view = finder.findOptionalView(source, R.id.row_indicator, null);
        target.indicator = finder.castView(view, R.id.row_indicator, "field 'indicator'");
    }

    @Override public void reset(T target) {
        target.name = null;
        target.icon = null;
        target.indicator = null;
    }
}
