/*
 * Binds a player-detail fragment's view fields to views from its layout, and wires two click
 * handlers, using ButterKnife's injector contract. inject looks up each id through the supplied
 * Finder, casts the view to the field's declared type where needed, and stores it on the target.
 * Two rows, the most-goals and best-player game views, also get debounced click listeners that
 * call back into the fragment. reset clears every field that inject sets, so inject must run
 * before the fields are used, and they read as null after reset.
 */
package com.dalvaza.android2016.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.ui.widget.TypefacedTextView;

/**
 * Injector for PlayerDetailFragment or a subclass, so the same bindings serve any T that extends
 * it.
 */
public class PlayerDetailFragment$$ViewInjector<T extends PlayerDetailFragment>
    implements ButterKnife.Injector<T> {
  /**
   * The target is final because the anonymous click listeners below capture it. The source is the
   * object the Finder searches, so this method does no lookup logic of its own.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // Shared local that holds a view needing both a field assignment and a listener, so it is
    // looked up only once.
    View view;
    // findRequiredView fails with a message naming the field when the id is absent. castView then
    // converts the view to the field's type, failing with the same description if the type does
    // not match.
    target.mFirst = finder.castView(finder.findRequiredView(source, R.id.player_first, "field 'mFirst'"), R.id.player_first, "field 'mFirst'");
    target.mLast = finder.castView(finder.findRequiredView(source, R.id.player_last, "field 'mLast'"), R.id.player_last, "field 'mLast'");
    target.mJersey = finder.castView(finder.findRequiredView(source, R.id.player_jersey, "field 'mJersey'"), R.id.player_jersey, "field 'mJersey'");
    target.mSlash = finder.castView(finder.findRequiredView(source, R.id.player_slash, "field 'mSlash'"), R.id.player_slash, "field 'mSlash'");
    target.mPosition = finder.castView(finder.findRequiredView(source, R.id.position, "field 'mPosition'"), R.id.position, "field 'mPosition'");
    target.mFlag = finder.castView(finder.findRequiredView(source, R.id.player_flag, "field 'mFlag'"), R.id.player_flag, "field 'mFlag'");
    target.mImage = finder.castView(finder.findRequiredView(source, R.id.image, "field 'mImage'"), R.id.image, "field 'mImage'");
    target.mBirtday = finder.castView(finder.findRequiredView(source, R.id.birth_date, "field 'mBirtday'"), R.id.birth_date, "field 'mBirtday'");
    target.mTeamTitle = finder.castView(finder.findRequiredView(source, R.id.team_title, "field 'mTeamTitle'"), R.id.team_title, "field 'mTeamTitle'");
    target.mTeam = finder.castView(finder.findRequiredView(source, R.id.team, "field 'mTeam'"), R.id.team, "field 'mTeam'");
    target.mHeight = finder.castView(finder.findRequiredView(source, R.id.height, "field 'mHeight'"), R.id.height, "field 'mHeight'");
    target.mWeight = finder.castView(finder.findRequiredView(source, R.id.weight, "field 'mWeight'"), R.id.weight, "field 'mWeight'");
    target.mShootsTitle = finder.castView(finder.findRequiredView(source, R.id.shoots_title, "field 'mShootsTitle'"), R.id.shoots_title, "field 'mShootsTitle'");
    target.mShoots = finder.castView(finder.findRequiredView(source, R.id.shoots, "field 'mShoots'"), R.id.shoots, "field 'mShoots'");
    // These fields are assigned without castView, because a plain View result already fits them.
    target.mInfo = finder.findRequiredView(source, R.id.info_frame, "field 'mInfo'");
    target.mSepInfo = finder.findRequiredView(source, R.id.sep_info, "field 'mSepInfo'");
    target.mSepTop = finder.findRequiredView(source, R.id.separator_top, "field 'mSepTop'");
    target.mBg = finder.findRequiredView(source, R.id.frame, "field 'mBg'");
    target.mStat0 = finder.findRequiredView(source, R.id.stat0, "field 'mStat0'");
    target.mStat1 = finder.findRequiredView(source, R.id.stat1, "field 'mStat1'");
    target.mStat2 = finder.findRequiredView(source, R.id.stat2, "field 'mStat2'");
    target.mStat3 = finder.findRequiredView(source, R.id.stat3, "field 'mStat3'");
    target.mStat4 = finder.findRequiredView(source, R.id.stat4, "field 'mStat4'");
    target.mStat5 = finder.findRequiredView(source, R.id.stat5, "field 'mStat5'");
    target.mStat6 = finder.findRequiredView(source, R.id.stat6, "field 'mStat6'");
    target.mGraphListView = finder.castView(finder.findRequiredView(source, R.id.graphs_list, "field 'mGraphListView'"), R.id.graphs_list, "field 'mGraphListView'");
    target.mGraphsSeparatorView = finder.findRequiredView(source, R.id.graphs_separator, "field 'mGraphsSeparatorView'");
    target.mSeasonBestView = finder.castView(finder.findRequiredView(source, R.id.season_best_view, "field 'mSeasonBestView'"), R.id.season_best_view, "field 'mSeasonBestView'");
    target.mSeasonBestTitleView = finder.castView(finder.findRequiredView(source, R.id.season_best, "field 'mSeasonBestTitleView'"), R.id.season_best, "field 'mSeasonBestTitleView'");
    target.mSeasonBestSeparatorView = finder.findRequiredView(source, R.id.season_best_separator, "field 'mSeasonBestSeparatorView'");
    target.mSeasonBestGameView = finder.castView(finder.findRequiredView(source, R.id.season_best_game_view, "field 'mSeasonBestGameView'"), R.id.season_best_game_view, "field 'mSeasonBestGameView'");
    target.mSeasonBestBottomSeparatorView = finder.findRequiredView(source, R.id.season_best_bottom_separator, "field 'mSeasonBestBottomSeparatorView'");
    // The description names both the field and the click method, so a missing id reports both of
    // the bindings that depend on it.
    view = finder.findRequiredView(source, R.id.most_goals_game_view, "field 'mMostGoalsGameView' and method 'onMostGoalsGameViewClick'");
    target.mMostGoalsGameView = finder.castView(view, R.id.most_goals_game_view, "field 'mMostGoalsGameView'");
    // The listener stays on the view after reset, because reset only nulls fields and never
    // removes listeners.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // The clicked view p0 is ignored, and the handler takes no arguments.
        @Override public void doClick(
          View p0
        ) {
          target.onMostGoalsGameViewClick();
        }
      });
    target.mMostGoalsGameNumberView = finder.castView(finder.findRequiredView(source, R.id.goals_game_number, "field 'mMostGoalsGameNumberView'"), R.id.goals_game_number, "field 'mMostGoalsGameNumberView'");
    target.mMostGoalsNumOfGoalsView = finder.castView(finder.findRequiredView(source, R.id.goals_title, "field 'mMostGoalsNumOfGoalsView'"), R.id.goals_title, "field 'mMostGoalsNumOfGoalsView'");
    target.mMostGoalsTeamFlagView = finder.castView(finder.findRequiredView(source, R.id.goals_team_flag, "field 'mMostGoalsTeamFlagView'"), R.id.goals_team_flag, "field 'mMostGoalsTeamFlagView'");
    target.mMostGoalsTeamNocView = finder.castView(finder.findRequiredView(source, R.id.goals_noc, "field 'mMostGoalsTeamNocView'"), R.id.goals_noc, "field 'mMostGoalsTeamNocView'");
    // Same pattern as the most-goals row: one lookup feeds both the field and the click binding to
    // onBestPlayerGameViewClick.
    view = finder.findRequiredView(source, R.id.best_player_game_view, "field 'mBestPlayerGameView' and method 'onBestPlayerGameViewClick'");
    target.mBestPlayerGameView = finder.castView(view, R.id.best_player_game_view, "field 'mBestPlayerGameView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onBestPlayerGameViewClick();
        }
      });
    target.mBestPlayerGameNumberView = finder.castView(finder.findRequiredView(source, R.id.best_game_number, "field 'mBestPlayerGameNumberView'"), R.id.best_game_number, "field 'mBestPlayerGameNumberView'");
    target.mBestPlayerTeamFlagView = finder.castView(finder.findRequiredView(source, R.id.best_team_flag, "field 'mBestPlayerTeamFlagView'"), R.id.best_team_flag, "field 'mBestPlayerTeamFlagView'");
    target.mBestPlayerTeamNocView = finder.castView(finder.findRequiredView(source, R.id.best_noc, "field 'mBestPlayerTeamNocView'"), R.id.best_noc, "field 'mBestPlayerTeamNocView'");
    // This is the only optional binding. The field is null when the layout lacks this id, so code
    // touching mBestGameBottomSeparator must handle null, unlike the required fields.
    target.mBestGameBottomSeparator = finder.findOptionalView(source, R.id.best_game_bottom_separator, null);
    target.mBottomSeparatorView = finder.findRequiredView(source, R.id.bottom_separator, "field 'mBottomSeparatorView'");
  }

  /**
   * Nulls all 43 fields that inject assigns, so the target no longer refers to the views. Any
   * field added to inject needs a matching line here.
   */
  @Override public void reset(T target) {
    target.mFirst = null;
    target.mLast = null;
    target.mJersey = null;
    target.mSlash = null;
    target.mPosition = null;
    target.mFlag = null;
    target.mImage = null;
    target.mBirtday = null;
    target.mTeamTitle = null;
    target.mTeam = null;
    target.mHeight = null;
    target.mWeight = null;
    target.mShootsTitle = null;
    target.mShoots = null;
    target.mInfo = null;
    target.mSepInfo = null;
    target.mSepTop = null;
    target.mBg = null;
    target.mStat0 = null;
    target.mStat1 = null;
    target.mStat2 = null;
    target.mStat3 = null;
    target.mStat4 = null;
    target.mStat5 = null;
    target.mStat6 = null;
    target.mGraphListView = null;
    target.mGraphsSeparatorView = null;
    target.mSeasonBestView = null;
    target.mSeasonBestTitleView = null;
    target.mSeasonBestSeparatorView = null;
    target.mSeasonBestGameView = null;
    target.mSeasonBestBottomSeparatorView = null;
    target.mMostGoalsGameView = null;
    target.mMostGoalsGameNumberView = null;
    target.mMostGoalsNumOfGoalsView = null;
    target.mMostGoalsTeamFlagView = null;
    target.mMostGoalsTeamNocView = null;
    target.mBestPlayerGameView = null;
    target.mBestPlayerGameNumberView = null;
    target.mBestPlayerTeamFlagView = null;
    target.mBestPlayerTeamNocView = null;
    target.mBestGameBottomSeparator = null;
    target.mBottomSeparatorView = null;
  }
}
