/*
 * Binds the view with id frame into PlayerActivity's mBg on inject, failing if the layout lacks
 * it, and sets the field back to null on reset.
 */
package com.dalvaza.android2016.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

public class PlayerActivity$$ViewInjector<T extends com.dalvaza.android2016.ui.activity.PlayerActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.frame, "field 'mBg'");
    target.mBg = view;
  }

  @Override public void reset(T target) {
    target.mBg = null;
  }
}
