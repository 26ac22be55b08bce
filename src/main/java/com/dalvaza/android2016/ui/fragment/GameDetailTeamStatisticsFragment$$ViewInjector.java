/*
 * Binds the fragment's seven view fields to views found by id in the given source, and clears them
 * again. inject must run after the layout is inflated, because every lookup is for a required view
 * and fails when the id is missing. reset sets each field back to null, so the fragment keeps no
 * stale views once its view is gone.
 */
package com.dalvaza.android2016.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

public class GameDetailTeamStatisticsFragment$$ViewInjector<T extends com.dalvaza.android2016.ui.fragment.GameDetailTeamStatisticsFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // The two LinearLayout fields also go through castView, which checks the found view against
    // the declared type; the five row fields are plain View and skip that check.
    target.mEmptyPlaceholder = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.empty_placeholder, "field 'mEmptyPlaceholder'"), R.id.empty_placeholder, "field 'mEmptyPlaceholder'");
    target.mContentView = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.content_view, "field 'mContentView'"), R.id.content_view, "field 'mContentView'");
    target.mPenaltyKillingStatView = (View) finder.findRequiredView(source, R.id.penalty_killing_stat, "field 'mPenaltyKillingStatView'");
    target.mGoalkeepingStatView = (View) finder.findRequiredView(source, R.id.goalkeeping_stat, "field 'mGoalkeepingStatView'");
    target.mPenaltiesStatView = (View) finder.findRequiredView(source, R.id.penalties_stat, "field 'mPenaltiesStatView'");
    target.mScoringEfficiencyStatView = (View) finder.findRequiredView(source, R.id.scoring_efficiency_stat, "field 'mScoringEfficiencyStatView'");
    target.mPowerplayStatView = (View) finder.findRequiredView(source, R.id.power_play_stat, "field 'mPowerplayStatView'");
  }

  @Override public void reset(T target) {
    target.mEmptyPlaceholder = null;
    target.mContentView = null;
    target.mPenaltyKillingStatView = null;
    target.mGoalkeepingStatView = null;
    target.mPenaltiesStatView = null;
    target.mScoringEfficiencyStatView = null;
    target.mPowerplayStatView = null;
  }
}
