/*
 * Fills the seven view fields of a SharePointsDialogAdapter.ViewHolder from a row view and clears
 * them again. inject looks up each id in source through the finder and casts the result to the
 * field's declared type. findRequiredView fails with an error naming the field when an id is
 * absent, so the row layout must contain all seven ids. reset sets every field back to null, so
 * the holder keeps no reference to the row's views.
 */
package com.dalvaza.android2016.ui.adapter.leaderboard;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

public class SharePointsDialogAdapter$ViewHolder$$ViewInjector<T extends SharePointsDialogAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The description string is used only in the error message when the lookup or the cast fails.
    view = finder.findRequiredView(source, R.id.home_team_flag, "field 'mHomeTeamFlagView'");
    target.mHomeTeamFlagView = finder.castView(view, R.id.home_team_flag, "field 'mHomeTeamFlagView'");
    view = finder.findRequiredView(source, R.id.home_team, "field 'mHomeTeamView'");
    target.mHomeTeamView = finder.castView(view, R.id.home_team, "field 'mHomeTeamView'");
    view = finder.findRequiredView(source, R.id.home_team_score, "field 'mHomeTeamScoreView'");
    target.mHomeTeamScoreView = finder.castView(view, R.id.home_team_score, "field 'mHomeTeamScoreView'");
    view = finder.findRequiredView(source, R.id.guest_team_flag, "field 'mGuestTeamFlagView'");
    target.mGuestTeamFlagView = finder.castView(view, R.id.guest_team_flag, "field 'mGuestTeamFlagView'");
    view = finder.findRequiredView(source, R.id.guest_team, "field 'mGuestTeamView'");
    target.mGuestTeamView = finder.castView(view, R.id.guest_team, "field 'mGuestTeamView'");
    view = finder.findRequiredView(source, R.id.guest_team_score, "field 'mGuestTeamScoreView'");
    target.mGuestTeamScoreView = finder.castView(view, R.id.guest_team_score, "field 'mGuestTeamScoreView'");
    view = finder.findRequiredView(source, R.id.txt_points, "field 'mPointsView'");
    target.mPointsView = finder.castView(view, R.id.txt_points, "field 'mPointsView'");
  }

  /**
   * After reset, the holder needs a new inject call before it can be bound again.
   */
  @Override public void reset(T target) {
    target.mHomeTeamFlagView = null;
    target.mHomeTeamView = null;
    target.mHomeTeamScoreView = null;
    target.mGuestTeamFlagView = null;
    target.mGuestTeamView = null;
    target.mGuestTeamScoreView = null;
    target.mPointsView = null;
  }
}
