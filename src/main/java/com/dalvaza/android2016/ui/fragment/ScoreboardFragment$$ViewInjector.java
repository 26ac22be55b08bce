/*
 * Binds ScoreboardFragment's view fields to views looked up by id in a given source, and clears
 * them again. inject fetches each id with findRequiredView, which fails with the field name in its
 * message when the view is absent, and castView converts the result to the field's declared type.
 * The four stat containers are plain View fields, so they are assigned without a cast. reset sets
 * every field that inject assigns back to null so the fragment stops holding its views.
 * ButterKnife.inject in onCreateView is what runs inject.
 */
package com.dalvaza.android2016.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

/**
 * The type bound lets this class assign the fragment's package-private fields directly, which
 * works only because it sits in the same package.
 */
public class ScoreboardFragment$$ViewInjector<T extends com.dalvaza.android2016.ui.fragment.ScoreboardFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.mScoreLeft = finder.castView((View) finder.findRequiredView(source, R.id.score_left, "field 'mScoreLeft'"), R.id.score_left, "field 'mScoreLeft'");
    target.mScoreRight = finder.castView((View) finder.findRequiredView(source, R.id.score_right, "field 'mScoreRight'"), R.id.score_right, "field 'mScoreRight'");
    target.mTeamLeft = finder.castView((View) finder.findRequiredView(source, R.id.team_left, "field 'mTeamLeft'"), R.id.team_left, "field 'mTeamLeft'");
    target.mTeamRight = finder.castView((View) finder.findRequiredView(source, R.id.team_right, "field 'mTeamRight'"), R.id.team_right, "field 'mTeamRight'");
    target.mFlagLeft = finder.castView((View) finder.findRequiredView(source, R.id.flag_left, "field 'mFlagLeft'"), R.id.flag_left, "field 'mFlagLeft'");
    target.mFlagRight = finder.castView((View) finder.findRequiredView(source, R.id.flag_right, "field 'mFlagRight'"), R.id.flag_right, "field 'mFlagRight'");
    target.mPeriod = finder.castView((View) finder.findRequiredView(source, R.id.game_period, "field 'mPeriod'"), R.id.game_period, "field 'mPeriod'");
    target.mProgress = finder.castView((View) finder.findRequiredView(source, R.id.game_period_progress, "field 'mProgress'"), R.id.game_period_progress, "field 'mProgress'");
    // These containers are only assigned here; fillStat later finds their title and value children
    // by id.
    target.mStat1Left = finder.findRequiredView(source, R.id.stat1_left, "field 'mStat1Left'");
    target.mStat2Left = finder.findRequiredView(source, R.id.stat2_left, "field 'mStat2Left'");
    target.mStat1Right = finder.findRequiredView(source, R.id.stat1_right, "field 'mStat1Right'");
    target.mStat2Right = finder.findRequiredView(source, R.id.stat2_right, "field 'mStat2Right'");
    target.mPenaltyLeft = finder.castView((View) finder.findRequiredView(source, R.id.penalty_left, "field 'mPenaltyLeft'"), R.id.penalty_left, "field 'mPenaltyLeft'");
    target.mPenaltyRight = finder.castView((View) finder.findRequiredView(source, R.id.penalty_right, "field 'mPenaltyRight'"), R.id.penalty_right, "field 'mPenaltyRight'");
    target.mTitleStrip = finder.castView((View) finder.findRequiredView(source, R.id.title_strip, "field 'mTitleStrip'"), R.id.title_strip, "field 'mTitleStrip'");
  }

  /**
   * Must null exactly the fields that inject assigns, so adding a bound field means changing both
   * methods.
   */
  @Override public void reset(T target) {
    target.mScoreLeft = null;
    target.mScoreRight = null;
    target.mTeamLeft = null;
    target.mTeamRight = null;
    target.mFlagLeft = null;
    target.mFlagRight = null;
    target.mPeriod = null;
    target.mProgress = null;
    target.mStat1Left = null;
    target.mStat2Left = null;
    target.mStat1Right = null;
    target.mStat2Right = null;
    target.mPenaltyLeft = null;
    target.mPenaltyRight = null;
    target.mTitleStrip = null;
  }
}
