/*
 * On inject, binds the view with id container to ScoreboardActivity's mFrame, failing if it is
 * missing; reset sets mFrame back to null.
 */
package com.dalvaza.android2016.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

public class ScoreboardActivity$$ViewInjector<T extends com.dalvaza.android2016.ui.activity.ScoreboardActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.container, "field 'mFrame'");
    target.mFrame = view;
  }

  @Override public void reset(T target) {
    target.mFrame = null;
  }
}
