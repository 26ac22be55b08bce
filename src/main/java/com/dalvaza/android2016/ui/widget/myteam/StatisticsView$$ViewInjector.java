/*
 * Binds the fifteen child views of StatisticsView's inflated layout into that view's
 * package-private fields, and clears them again. ButterKnife.inject in StatisticsView.init finds
 * this class by its name and runs inject once, after the layout has been inflated; reset undoes
 * the binding on the same fields. Each statistic has three views in a fixed order: a progress
 * circle, a value text and a ranking text. The statistics are penalty killing, power play, scoring
 * efficiency, goalkeeping and penalties. The class must stay in StatisticsView's package, because
 * the fields it writes have package access.
 */
package com.dalvaza.android2016.ui.widget.myteam;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

// Generated code from Butter Knife. Do not modify!
public class StatisticsView$$ViewInjector<T extends com.dalvaza.android2016.ui.widget.myteam.StatisticsView> implements ButterKnife.Injector<T> {
  /**
   * Looks up each ID under source and stores the view in the matching field, with one pair of
   * calls per field. findRequiredView throws if the ID is absent, and castView throws if the view
   * is not of the field's declared type; the quoted field name only labels that error. The lookups
   * run in sequence, so a failure partway leaves the earlier fields set and the later ones
   * untouched.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // Scratch reference that each lookup overwrites before its cast.
    View view;
    // The IDs and field names here must match the @InjectView annotations in StatisticsView and
    // the IDs in the layout it inflates.
    view = finder.findRequiredView(source, R.id.penalty_killing_progress, "field 'mPenaltyKillingProgressView'");
    target.mPenaltyKillingProgressView = finder.castView(view, R.id.penalty_killing_progress, "field 'mPenaltyKillingProgressView'");
    view = finder.findRequiredView(source, R.id.penalty_killing_value, "field 'mPenaltyKillingStatisticValueView'");
    target.mPenaltyKillingStatisticValueView = finder.castView(view, R.id.penalty_killing_value, "field 'mPenaltyKillingStatisticValueView'");
    view = finder.findRequiredView(source, R.id.penalty_killing_ranking, "field 'mPenaltyKillingStatisticRankingView'");
    target.mPenaltyKillingStatisticRankingView = finder.castView(view, R.id.penalty_killing_ranking, "field 'mPenaltyKillingStatisticRankingView'");
    view = finder.findRequiredView(source, R.id.powerplay_progress, "field 'mPowerplayProgressView'");
    target.mPowerplayProgressView = finder.castView(view, R.id.powerplay_progress, "field 'mPowerplayProgressView'");
    view = finder.findRequiredView(source, R.id.powerplay_value, "field 'mPowerplayStatisticValueView'");
    target.mPowerplayStatisticValueView = finder.castView(view, R.id.powerplay_value, "field 'mPowerplayStatisticValueView'");
    view = finder.findRequiredView(source, R.id.powerplay_ranking, "field 'mPowerplayStatisticRankingView'");
    target.mPowerplayStatisticRankingView = finder.castView(view, R.id.powerplay_ranking, "field 'mPowerplayStatisticRankingView'");
    view = finder.findRequiredView(source, R.id.scoring_efficiency_progress, "field 'mScoringEfficiencyProgressView'");
    target.mScoringEfficiencyProgressView = finder.castView(view, R.id.scoring_efficiency_progress, "field 'mScoringEfficiencyProgressView'");
    view = finder.findRequiredView(source, R.id.scoring_efficiency_value, "field 'mScoringEfficiencyStatisticValueView'");
    target.mScoringEfficiencyStatisticValueView = finder.castView(view, R.id.scoring_efficiency_value, "field 'mScoringEfficiencyStatisticValueView'");
    view = finder.findRequiredView(source, R.id.scoring_efficiency_ranking, "field 'mScoringEfficiencyStatisticRankingView'");
    target.mScoringEfficiencyStatisticRankingView = finder.castView(view, R.id.scoring_efficiency_ranking, "field 'mScoringEfficiencyStatisticRankingView'");
    view = finder.findRequiredView(source, R.id.goalkeeping_progress, "field 'mGoalkeepingProgressView'");
    target.mGoalkeepingProgressView = finder.castView(view, R.id.goalkeeping_progress, "field 'mGoalkeepingProgressView'");
    view = finder.findRequiredView(source, R.id.goalkeeping_value, "field 'mGoalkeepingStatisticValueView'");
    target.mGoalkeepingStatisticValueView = finder.castView(view, R.id.goalkeeping_value, "field 'mGoalkeepingStatisticValueView'");
    view = finder.findRequiredView(source, R.id.goalkeeping_ranking, "field 'mGoalkeepingStatisticRankingView'");
    target.mGoalkeepingStatisticRankingView = finder.castView(view, R.id.goalkeeping_ranking, "field 'mGoalkeepingStatisticRankingView'");
    view = finder.findRequiredView(source, R.id.penalties_progress, "field 'mPenaltiesProgressView'");
    target.mPenaltiesProgressView = finder.castView(view, R.id.penalties_progress, "field 'mPenaltiesProgressView'");
    view = finder.findRequiredView(source, R.id.penalties_value, "field 'mPenaltiesStatisticValueView'");
    target.mPenaltiesStatisticValueView = finder.castView(view, R.id.penalties_value, "field 'mPenaltiesStatisticValueView'");
    view = finder.findRequiredView(source, R.id.penalties_ranking, "field 'mPenaltiesStatisticRankingView'");
    target.mPenaltiesStatisticRankingView = finder.castView(view, R.id.penalties_ranking, "field 'mPenaltiesStatisticRankingView'");
  }

  /**
   * Sets every field that inject wrote back to null, so the target keeps no references to the
   * inflated views. After this, StatisticsView's setters would throw NullPointerException until
   * inject runs again.
   */
  @Override public void reset(T target) {
    target.mPenaltyKillingProgressView = null;
    target.mPenaltyKillingStatisticValueView = null;
    target.mPenaltyKillingStatisticRankingView = null;
    target.mPowerplayProgressView = null;
    target.mPowerplayStatisticValueView = null;
    target.mPowerplayStatisticRankingView = null;
    target.mScoringEfficiencyProgressView = null;
    target.mScoringEfficiencyStatisticValueView = null;
    target.mScoringEfficiencyStatisticRankingView = null;
    target.mGoalkeepingProgressView = null;
    target.mGoalkeepingStatisticValueView = null;
    target.mGoalkeepingStatisticRankingView = null;
    target.mPenaltiesProgressView = null;
    target.mPenaltiesStatisticValueView = null;
    target.mPenaltiesStatisticRankingView = null;
  }
}
