/*
 * Wires the action button in the event info layout to EventDetailInfoFragment.action through a
 * debounced click listener. No fields are bound, so reset has nothing to clear.
 */
package com.dalvaza.android2016.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvaza.android2016.R;

public class EventDetailInfoFragment$$ViewInjector<T extends EventDetailInfoFragment>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.action, "method 'action'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.action();
            }
        });
    }

    @Override
    public void reset(T target) {
    }
}
