/*
 * Binds StatisticsHolderFragment's mFrameView to the view with id frame in the source and requires
 * that view to exist. reset sets the field back to null when the views are released.
 */
package com.dalvaza.android2016.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

public class StatisticsHolderFragment$$ViewInjector<T extends StatisticsHolderFragment> implements ButterKnife.Injector<T> {

    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.frame, "field 'mFrameView'");
        target.mFrameView = finder.castView(view, R.id.frame, "field 'mFrameView'");
    }

    @Override public void reset(T target) {
        target.mFrameView = null;
    }
}
