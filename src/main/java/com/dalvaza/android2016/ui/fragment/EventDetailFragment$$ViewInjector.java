/*
 * Binds the event detail layout's views and click handlers to an EventDetailFragment. inject looks
 * up each required view by id in source, casts it and stores it in one of the target's five view
 * fields. It then attaches three debounced click listeners that call the target's activate, info
 * and onShowOtherEventsClick methods. The description strings name the field or method they serve,
 * and ButterKnife puts them in the error it raises when a required view is missing. reset nulls
 * the five view fields so the fragment stops holding its views.
 */
package com.dalvaza.android2016.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvaza.android2016.R;

public class EventDetailFragment$$ViewInjector<T extends EventDetailFragment>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.name, "field 'mName'");
        target.mName = finder.castView(view, R.id.name, "field 'mName'");
        view = finder.findRequiredView(source, R.id.venue, "field 'mVenue'");
        target.mVenue = finder.castView(view, R.id.venue, "field 'mVenue'");
        view = finder.findRequiredView(source, R.id.time, "field 'mTime'");
        target.mTime = finder.castView(view, R.id.time, "field 'mTime'");
        view = finder.findRequiredView(source, R.id.image, "field 'mLogo'");
        target.mLogo = finder.castView(view, R.id.image, "field 'mLogo'");
        view = finder.findRequiredView(source, R.id.feat_image, "field 'mFeatLogo'");
        target.mFeatLogo = finder.castView(view, R.id.feat_image, "field 'mFeatLogo'");
        // Click bindings only need the view to exist, not a cast. reset does not undo them,
        // because it touches nothing but the fields.
        view = finder.findRequiredView(source, R.id.activate, "method 'activate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.activate();
            }
        });
        view = finder.findRequiredView(source, R.id.info, "method 'info'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.info();
            }
        });
        view = finder.findRequiredView(source, R.id.btn_other_events, "method 'onShowOtherEventsClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onShowOtherEventsClick();
            }
        });
    }

    /**
     * Only the fields injected above are cleared here. The click listeners stay attached to their
     * views.
     */
    @Override
    public void reset(T target) {
        target.mName = null;
        target.mVenue = null;
        target.mTime = null;
        target.mLogo = null;
        target.mFeatLogo = null;
    }
}
