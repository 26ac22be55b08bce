/*
 * Binds the offense, defense and goal row views of a statistics layout to three plain View fields
 * on the fragment, failing through findRequiredView if any id is missing; reset sets all three
 * back to null.
 */
package com.dalvaza.android2016.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

public class GameInfoStatsFragment$$ViewInjector<T extends GameInfoStatsFragment> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The rows are kept as plain View because the fragment looks up each row's bars and labels
    // itself by child id.
    view = finder.findRequiredView(source, R.id.offense, "field 'mOffense'");
    target.mOffense = view;
    view = finder.findRequiredView(source, R.id.defense, "field 'mDefense'");
    target.mDefense = view;
    view = finder.findRequiredView(source, R.id.goal, "field 'mGoalkeeping'");
    target.mGoalkeeping = view;
  }

  @Override
  public void reset(T target) {
    target.mOffense = null;
    target.mDefense = null;
    target.mGoalkeeping = null;
  }
}
