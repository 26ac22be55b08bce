/*
 * Wires a TeamSummaryFragment to its layout. inject looks up six views by id into the fragment's
 * fields and attaches click listeners to the results and social views, which call showTeamResults
 * and showTeamSocial. reset clears only the six fields.
 */
package com.dalvaza.android2016.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvaza.android2016.R;

public class TeamSummaryFragment$$ViewInjector<T extends com.dalvaza.android2016.ui.fragment.TeamSummaryFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.team_summary_ranking_frame, "field 'mRankingFrame'");
    target.mRankingFrame = view;
    view = finder.findRequiredView(source, R.id.team_summary_ranking, "field 'mRanking'");
    // castView checks that the found view is a TextView and otherwise fails with the quoted field
    // name.
    target.mRanking = (TextView) finder.castView(view, R.id.team_summary_ranking, "field 'mRanking'");
    view = finder.findRequiredView(source, R.id.frame, "field 'mBg'");
    target.mBg = view;
    view = finder.findRequiredView(source, R.id.sep_leaders, "field 'mSepLeaders'");
    target.mSepLeaders = view;
    view = finder.findRequiredView(source, R.id.sep_bottom, "field 'mSepBotom'");
    target.mSepBotom = view;
    view = finder.findRequiredView(source, R.id.sep_results, "field 'mSepRes'");
    target.mSepRes = view;
    view = finder.findRequiredView(source, R.id.team_summary_results, "method 'showTeamResults'");
    // ButterKnife's debouncing listener suppresses rapid repeat clicks, so a quick double tap does
    // not run showTeamResults twice; the social view below gets the same treatment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.showTeamResults();
      }
    });
    view = finder.findRequiredView(source, R.id.team_summary_social, "method 'showTeamSocial'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.showTeamSocial();
      }
    });
  }

  /**
   * The two click targets are not kept in fields, so there is nothing of theirs to clear here, and
   * their listeners stay on the views.
   */
  @Override public void reset(T target) {
    target.mRankingFrame = null;
    target.mRanking = null;
    target.mBg = null;
    target.mSepLeaders = null;
    target.mSepBotom = null;
    target.mSepRes = null;
  }
}
