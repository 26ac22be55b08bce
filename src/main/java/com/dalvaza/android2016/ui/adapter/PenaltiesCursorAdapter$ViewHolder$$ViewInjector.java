/*
 * Binds the five row views of PenaltiesCursorAdapter.ViewHolder through ButterKnife's finder.
 * Every lookup is required, so a layout missing any of these IDs fails at bind time instead of
 * leaving a null field.
 */
package com.dalvaza.android2016.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

public class PenaltiesCursorAdapter$ViewHolder$$ViewInjector<T extends PenaltiesCursorAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The arrows are typed as plain View in the holder, so they are assigned directly without
        // a cast.
        view = finder.findRequiredView(source, R.id.arrow_left, "field 'arrowLeft'");
        target.arrowLeft = view;
        view = finder.findRequiredView(source, R.id.arrow_left_text, "field 'arrowLeftText'");
        target.arrowLeftText = finder.castView(view, R.id.arrow_left_text, "field 'arrowLeftText'");
        view = finder.findRequiredView(source, R.id.arrow_right, "field 'arrowRight'");
        target.arrowRight = view;
        view = finder.findRequiredView(source, R.id.arrow_right_text, "field 'arrowRightText'");
        target.arrowRightText = finder.castView(view, R.id.arrow_right_text, "field 'arrowRightText'");
        view = finder.findRequiredView(source, R.id.penalty, "field 'penalty'");
        target.penalty = finder.castView(view, R.id.penalty, "field 'penalty'");
    }

    /**
     * Clears all five references so the holder no longer points at the row views.
     */
    @Override public void reset(T target) {
        target.arrowLeft = null;
        target.arrowLeftText = null;
        target.arrowRight = null;
        target.arrowRightText = null;
        target.penalty = null;
    }
}
