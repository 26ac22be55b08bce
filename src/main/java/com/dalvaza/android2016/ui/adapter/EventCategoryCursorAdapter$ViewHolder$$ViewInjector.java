/*
 * Binds each view field of an EventCategoryCursorAdapter.ViewHolder to the view with the matching
 * id inside a row, and clears those fields on reset. ButterKnife.inject drives inject with the row
 * as source. findRequiredView fails with the field name when an id is absent, and castView
 * converts the found view to the field's type.
 */
package com.dalvaza.android2016.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

public class EventCategoryCursorAdapter$ViewHolder$$ViewInjector<T extends EventCategoryCursorAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The divisionName id is bound to the field division.
        view = finder.findRequiredView(source, R.id.divisionName, "field 'division'");
        target.division = finder.castView(view, R.id.divisionName, "field 'division'");
        view = finder.findRequiredView(source, R.id.state, "field 'state'");
        target.state = finder.castView(view, R.id.state, "field 'state'");
        view = finder.findRequiredView(source, R.id.venue, "field 'venue'");
        target.venue = finder.castView(view, R.id.venue, "field 'venue'");
        view = finder.findRequiredView(source, R.id.dates, "field 'dates'");
        target.dates = finder.castView(view, R.id.dates, "field 'dates'");
        view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
        // layout is a plain View field, so it is assigned without a cast.
        target.layout = view;
        view = finder.findRequiredView(source, R.id.imageEvent, "field 'image'");
        target.image = finder.castView(view, R.id.imageEvent, "field 'image'");
    }

    /**
     * Drops all six references so the holder no longer keeps the row's views.
     */
    @Override public void reset(T target) {
        target.division = null;
        target.state = null;
        target.venue = null;
        target.dates = null;
        target.layout = null;
        target.image = null;
    }
}
