/*
 * Binds the seven stat-row views of GameStats from a view tree by their ids, and clears those
 * references again on reset.
 */
package com.dalvaza.android2016.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

public class ScoreboardInfoFragments$GameStats$$ViewInjector<T extends ScoreboardInfoFragments.GameStats> implements ButterKnife.Injector<T> {
  /**
   * Each lookup goes through the finder against source. The quoted field name only labels the
   * failure raised when a required view is missing.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.goalsStat, "field 'mGoals'");
    target.mGoals = view;
    view = finder.findRequiredView(source, R.id.ssgStat, "field 'mSaves'");
    target.mSaves = view;
    view = finder.findRequiredView(source, R.id.sogStat, "field 'mShots'");
    target.mShots = view;
    view = finder.findRequiredView(source, R.id.pimStat, "field 'mPenalty'");
    target.mPenalty = view;
    view = finder.findRequiredView(source, R.id.tppStat, "field 'mPowerplayTime'");
    target.mPowerplayTime = view;
    view = finder.findRequiredView(source, R.id.ppgStat, "field 'mPowerplayGoals'");
    target.mPowerplayGoals = view;
    view = finder.findRequiredView(source, R.id.shgStat, "field 'mShortGoals'");
    target.mShortGoals = view;
  }

  /**
   * Nulls all seven references so the fragment keeps no views after its views are released.
   */
  @Override public void reset(T target) {
    target.mGoals = null;
    target.mSaves = null;
    target.mShots = null;
    target.mPenalty = null;
    target.mPowerplayTime = null;
    target.mPowerplayGoals = null;
    target.mShortGoals = null;
  }
}
