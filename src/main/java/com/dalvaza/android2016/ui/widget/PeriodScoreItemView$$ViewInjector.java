/*
 * Binds the three child views of a PeriodScoreItemView by resource id and clears them again.
 * inject looks each one up as a required view and casts only the score view to TextView. reset
 * nulls all three fields, so the target stops holding the views until inject runs again.
 */
package com.dalvaza.android2016.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

public class PeriodScoreItemView$$ViewInjector<T extends com.dalvaza.android2016.ui.widget.PeriodScoreItemView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // View field: 'mDividerLeftView'
    view = finder.findRequiredView(source, R.id.divider_left_period_score, "field 'mDividerLeftView'");
    target.mDividerLeftView = view;

    // View field: 'mDividerRightView'
    view = finder.findRequiredView(source, R.id.divider_right_period_score, "field 'mDividerRightView'");
    target.mDividerRightView = view;

    // View field: 'mScoreView'
    view = finder.findRequiredView(source, R.id.txt_period_score, "field 'mScoreView'");
    // castView checks that the found view is a TextView and reports a failure against the named
    // field.
    target.mScoreView = (TextView) finder.castView(view, R.id.txt_period_score, "field 'mScoreView'");
  }

  @Override public void reset(T target) {
    target.mDividerLeftView = null;
    target.mDividerRightView = null;
    target.mScoreView = null;
  }
}
