/*
 * Wires the nine child-view fields of an IceRinkScoreView to views found by id in a source object,
 * and clears them again. inject asks the ButterKnife Finder for each id as a required view and
 * casts it to the field's declared type. The quoted field description is what the finder reports
 * if a lookup or cast fails. reset nulls the same nine fields. The fields must be visible from
 * this package because they are assigned directly.
 */
package com.dalvaza.android2016.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

public class IceRinkScoreView$$ViewInjector<T extends IceRinkScoreView> implements ButterKnife.Injector<T>{
  /**
   * Each line throws from the finder if its id is missing or the view has another type. A layout
   * edit that drops or retypes one of these ids therefore stops injection at that field, and the
   * fields after it stay unset.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.mFlagLeftView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.flag_left, "field 'mFlagLeftView'"), R.id.flag_left, "field 'mFlagLeftView'");
    target.mFlagRightView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.flag_right, "field 'mFlagRightView'"), R.id.flag_right, "field 'mFlagRightView'");
    target.mTeamLeftView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.team_left, "field 'mTeamLeftView'"), R.id.team_left, "field 'mTeamLeftView'");
    target.mTeamRightView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.team_right, "field 'mTeamRightView'"), R.id.team_right, "field 'mTeamRightView'");
    target.mScoreLeftView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.left_score, "field 'mScoreLeftView'"), R.id.left_score, "field 'mScoreLeftView'");
    target.mScoreRightView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.right_score, "field 'mScoreRightView'"), R.id.right_score, "field 'mScoreRightView'");
    target.mDelimiterView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.delimiter, "field 'mDelimiterView'"), R.id.delimiter, "field 'mDelimiterView'");
    target.mTextUpcommingView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text_upcoming, "field 'mTextUpcommingView'"), R.id.text_upcoming, "field 'mTextUpcommingView'");
    // The layout must declare a ScorePeriodContainerView at this id, not just any view group, or
    // the cast fails.
    target.mPeriodSummaryContainer = (ScorePeriodContainerView) finder.castView((View) finder.findRequiredView(source, R.id.container_period_summary_score, "field 'mPeriodSummaryContainer'"), R.id.container_period_summary_score, "field 'mPeriodSummaryContainer'");
  }

  /**
   * After reset, every bind and update method on the target would dereference null fields, so the
   * target must be injected again before reuse.
   */
  @Override public void reset(T target) {
    target.mFlagLeftView = null;
    target.mFlagRightView = null;
    target.mTeamLeftView = null;
    target.mTeamRightView = null;
    target.mScoreLeftView = null;
    target.mScoreRightView = null;
    target.mDelimiterView = null;
    target.mTextUpcommingView = null;
    target.mPeriodSummaryContainer = null;
  }
}
