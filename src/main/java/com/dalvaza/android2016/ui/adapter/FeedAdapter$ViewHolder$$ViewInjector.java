/*
 * Fills each view field of a FeedAdapter.ViewHolder from the feed row by id, and nulls them on
 * reset. findRequiredView fails with the named field when an id is absent. castView converts the
 * found view to the field's declared type, including the SquareFrameLayout and LinearLayout
 * fields.
 */
package com.dalvaza.android2016.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.ui.widget.SquareFrameLayout;

public class FeedAdapter$ViewHolder$$ViewInjector<T extends FeedAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.date, "field 'date'");
        target.date = finder.castView(view, R.id.date, "field 'date'");
        view = finder.findRequiredView(source, R.id.message, "field 'message'");
        target.message = finder.castView(view, R.id.message, "field 'message'");
        // The foto id is bound to the foto field, which is separate from the image field bound
        // next.
        view = finder.findRequiredView(source, R.id.foto, "field 'foto'");
        target.foto = finder.castView(view, R.id.foto, "field 'foto'");
        view = finder.findRequiredView(source, R.id.image, "field 'image'");
        target.image = finder.castView(view, R.id.image, "field 'image'");
        // square_layout is cast to SquareFrameLayout, so that id must name a view of that type in
        // the row layout.
        view = finder.findRequiredView(source, R.id.square_layout, "field 'square_layout'");
        target.square_layout = finder.castView(view, R.id.square_layout, "field 'square_layout'");
        // The field name differs from its id: linear_layout is filled from
        // linear_layout_feed_item.
        view = finder.findRequiredView(source, R.id.linear_layout_feed_item, "field 'linear_layout'");
        target.linear_layout = finder.castView(view, R.id.linear_layout_feed_item, "field 'linear_layout'");
    }

    /**
     * Clears all seven references so the holder no longer keeps the row's views.
     */
    @Override public void reset(T target) {
        target.name = null;
        target.date = null;
        target.message = null;
        target.foto = null;
        target.image = null;
        target.square_layout = null;
        target.linear_layout = null;
    }
}
