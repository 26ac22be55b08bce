/*
 * Wires the ten child-view fields of an IceRinkStatsView to views found by id: four statistic
 * cells, a score view, title, subtitle, period time, top divider and content container. Each
 * lookup is required, and all but the divider are also cast to the field's type, so a missing id
 * or a wrong view class makes the finder throw and stops injection at that field. The custom cell
 * and score classes must be the ones declared at their ids in the layout. reset nulls every field
 * it set.
 */
package com.dalvaza.android2016.ui.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

public class IceRinkStatsView$$ViewInjector<T extends IceRinkStatsView> implements ButterKnife.Injector<T>{
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // The four cell ids must each hold an IceRinkStatsCell, since the stats view later calls
    // bindView on them.
    target.mFirstCell = (IceRinkStatsCell) finder.castView((View) finder.findRequiredView(source, R.id.stats_ice_rink_first, "field 'mFirstCell'"), R.id.stats_ice_rink_first, "field 'mFirstCell'");
    target.mSecondCell = (IceRinkStatsCell) finder.castView((View) finder.findRequiredView(source, R.id.stats_ice_rink_second, "field 'mSecondCell'"), R.id.stats_ice_rink_second, "field 'mSecondCell'");
    target.mThirdCell = (IceRinkStatsCell) finder.castView((View) finder.findRequiredView(source, R.id.stats_ice_rink_third, "field 'mThirdCell'"), R.id.stats_ice_rink_third, "field 'mThirdCell'");
    target.mFourthCell = (IceRinkStatsCell) finder.castView((View) finder.findRequiredView(source, R.id.stats_ice_rink_fourth, "field 'mFourthCell'"), R.id.stats_ice_rink_fourth, "field 'mFourthCell'");
    // The layout must place a StatsScoreView at this id for the cast to succeed.
    target.mScoreView = (StatsScoreView) finder.castView((View) finder.findRequiredView(source, R.id.stats_ice_rink_score, "field 'mScoreView'"), R.id.stats_ice_rink_score, "field 'mScoreView'");
    target.mTitleView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.stats_title, "field 'mTitleView'"), R.id.stats_title, "field 'mTitleView'");
    target.mSubTitleView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.stats_subtitle, "field 'mSubTitleView'"), R.id.stats_subtitle, "field 'mSubTitleView'");
    // No cast here because the field is a plain View, so any view type at this id is accepted.
    target.mDividerTop = (View) finder.findRequiredView(source, R.id.stats_ice_rink_divider_top, "field 'mDividerTop'");
    target.mPeriodTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.stats_period_time, "field 'mPeriodTime'"), R.id.stats_period_time, "field 'mPeriodTime'");
    target.mContainerStatsContentView = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.stats_ice_rink_container, "field 'mContainerStatsContentView'"), R.id.stats_ice_rink_container, "field 'mContainerStatsContentView'");
  }

  /**
   * After reset, any bind call on the target would dereference null fields until it is injected
   * again.
   */
  @Override public void reset(T target) {
    target.mFirstCell = null;
    target.mSecondCell = null;
    target.mThirdCell = null;
    target.mFourthCell = null;
    target.mScoreView = null;
    target.mTitleView = null;
    target.mSubTitleView = null;
    target.mDividerTop = null;
    target.mPeriodTime = null;
    target.mContainerStatsContentView = null;
  }
}
