/*
 * Binds the four child views of a CircleStatisticView by id. inject looks up each view in the
 * source, casts it and stores it in the target's package-visible field. findRequiredView fails if
 * an id is absent. reset sets the same four fields back to null.
 */
package com.dalvaza.android2016.ui.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

public class CircleStatisticView$$ViewInjector<T extends com.dalvaza.android2016.ui.widget.CircleStatisticView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each field takes a lookup and then a cast. The quoted field name goes with the id into both
    // calls.
    view = finder.findRequiredView(source, R.id.progress, "field 'mProgressView'");
    target.mProgressView = finder.castView(view, R.id.progress, "field 'mProgressView'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitleView'");
    target.mTitleView = finder.castView(view, R.id.title, "field 'mTitleView'");
    view = finder.findRequiredView(source, R.id.value, "field 'mValueView'");
    target.mValueView = finder.castView(view, R.id.value, "field 'mValueView'");
    view = finder.findRequiredView(source, R.id.ranking, "field 'mRankingView'");
    target.mRankingView = finder.castView(view, R.id.ranking, "field 'mRankingView'");
  }

  @Override public void reset(T target) {
    target.mProgressView = null;
    target.mTitleView = null;
    target.mValueView = null;
    target.mRankingView = null;
  }
}
