/*
 * Binds the PoweredBy fragment's mLogo to the view with id logo, failing with an error naming the
 * field if it is absent, and nulls it on reset.
 */
package com.dalvaza.android2016.ui.fragment;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

public class ScoreboardInfoFragments$PoweredBy$$ViewInjector<T extends ScoreboardInfoFragments.PoweredBy> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
    target.mLogo = finder.castView(finder.findRequiredView(source, R.id.logo, "field 'mLogo'"), R.id.logo, "field 'mLogo'");
  }

  @Override public void reset(T target) {
    target.mLogo = null;
  }
}
