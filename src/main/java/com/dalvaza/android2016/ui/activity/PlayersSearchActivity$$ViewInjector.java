/*
 * On inject, binds the view with id text, cast to mText's type, and the view with id frame to mBg
 * on a PlayersSearchActivity, failing on a missing view; reset nulls both fields.
 */
package com.dalvaza.android2016.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

public class PlayersSearchActivity$$ViewInjector<T extends com.dalvaza.android2016.ui.activity.PlayersSearchActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text, "field 'mText'");
    target.mText = finder.castView(view, R.id.text, "field 'mText'");
    view = finder.findRequiredView(source, R.id.frame, "field 'mBg'");
    target.mBg = view;
  }

  @Override public void reset(T target) {
    target.mText = null;
    target.mBg = null;
  }
}
