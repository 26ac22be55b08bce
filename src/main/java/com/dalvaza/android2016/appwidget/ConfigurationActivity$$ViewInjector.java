/*
 * Binds ConfigurationActivity's views once ButterKnife.inject runs in its onCreate: the team list
 * into mMyTeamListView, and the cancel and ok buttons to onCancel and onOk. The view ids and the
 * quoted descriptions must match the annotations on the activity.
 */
package com.dalvaza.android2016.appwidget;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvaza.android2016.R;

public class ConfigurationActivity$$ViewInjector<T extends ConfigurationActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the id is absent from the layout; the quoted text names the
        // binding in that error.
        view = finder.findRequiredView(source, R.id.list, "field 'mMyTeamListView'");
        target.mMyTeamListView = finder.castView(view, R.id.list, "field 'mMyTeamListView'");
        view = finder.findRequiredView(source, R.id.cancel_button, "method 'onCancel'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.onCancel();
                    }
                });
        view = finder.findRequiredView(source, R.id.ok_button, "method 'onOk'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.onOk();
                    }
                });
    }

    /**
     * Only the field is cleared; the click listeners set during inject stay on their buttons.
     */
    @Override public void reset(T target) {
        target.mMyTeamListView = null;
    }
}
