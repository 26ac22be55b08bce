/*
 * Binds the nine view fields of the per-game detail row holder. inject finds each id in the source
 * view, casts it to the field's type and assigns it, and reset sets the same fields back to null.
 * The holder's constructor reaches this class through ButterKnife.inject, so the field names and
 * ids here must stay in step with the holder's annotations.
 */
package com.dalvaza.android2016.ui.adapter.leaderboard;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.ui.widget.TypefacedTextView;

public class LeaderBoardUserDetailAdapter$ItemViewHolder$$ViewInjector<T extends LeaderBoardUserDetailAdapter.ItemViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // header is the LinearLayout the adapter shows or hides per row. findRequiredView fails if
    // list_item_user_detail_leaderboard lacks any of these ids.
    view = finder.findRequiredView(source, R.id.header, "field 'header'");
    target.header = finder.castView(view, R.id.header, "field 'header'");
    view = finder.findRequiredView(source, R.id.txt_phase, "field 'phase'");
    target.phase = finder.castView(view, R.id.txt_phase, "field 'phase'");
    view = finder.findRequiredView(source, R.id.txt_home_team, "field 'homeTeam'");
    target.homeTeam = finder.castView(view, R.id.txt_home_team, "field 'homeTeam'");
    view = finder.findRequiredView(source, R.id.txt_guest_team, "field 'guestTeam'");
    target.guestTeam = finder.castView(view, R.id.txt_guest_team, "field 'guestTeam'");
    view = finder.findRequiredView(source, R.id.txt_home_team_score, "field 'homeTeamScore'");
    target.homeTeamScore = finder.castView(view, R.id.txt_home_team_score, "field 'homeTeamScore'");
    view = finder.findRequiredView(source, R.id.txt_guest_team_score, "field 'guestTeamScore'");
    target.guestTeamScore = finder.castView(view, R.id.txt_guest_team_score, "field 'guestTeamScore'");
    view = finder.findRequiredView(source, R.id.txt_game_number, "field 'gameNumber'");
    target.gameNumber = finder.castView(view, R.id.txt_game_number, "field 'gameNumber'");
    view = finder.findRequiredView(source, R.id.txt_guess, "field 'guess'");
    target.guess = finder.castView(view, R.id.txt_guess, "field 'guess'");
    view = finder.findRequiredView(source, R.id.txt_points, "field 'points'");
    target.points = finder.castView(view, R.id.txt_points, "field 'points'");
  }

  /**
   * Clears every field so the holder keeps no views after unbinding.
   */
  @Override public void reset(T target) {
    target.header = null;
    target.phase = null;
    target.homeTeam = null;
    target.guestTeam = null;
    target.homeTeamScore = null;
    target.guestTeamScore = null;
    target.gameNumber = null;
    target.guess = null;
    target.points = null;
  }
}
