/*
 * Wires the game header fragment to its inflated layout. Each required view is looked up by id in
 * the source, cast, and stored in the matching field of the target fragment. Four of the views,
 * plus the leaderboard button, get debounced click listeners that call the fragment's handler
 * methods. inject must run after the layout exists, and reset later clears the stored view
 * references. Each description string names the field or method that needs the view.
 */
package com.dalvaza.android2016.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvaza.android2016.R;

public class GameHeaderFragment$$ViewInjector<T extends com.dalvaza.android2016.ui.fragment.GameHeaderFragment> implements ButterKnife.Injector<T> {
  /**
   * Binds in a fixed sequence, and each lookup reuses the single local view variable. A click
   * listener is therefore attached to the view that was just found, before the next lookup
   * overwrites the variable.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error built from the description string if the id is missing
    // from the layout, so a layout without any of these ids cannot be injected.
    view = finder.findRequiredView(source, R.id.flag_left, "field 'mFlagLeft' and method 'showTeamHome'");
    target.mFlagLeft = finder.castView(view, R.id.flag_left, "field 'mFlagLeft'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap on a
    // flag opens the team detail only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.showTeamHome();
      }
    });
    view = finder.findRequiredView(source, R.id.flag_right, "field 'mFlagRight' and method 'showTeamGuest'");
    target.mFlagRight = finder.castView(view, R.id.flag_right, "field 'mFlagRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.showTeamGuest();
      }
    });
    view = finder.findRequiredView(source, R.id.team_left, "field 'mTeamLeft'");
    target.mTeamLeft = finder.castView(view, R.id.team_left, "field 'mTeamLeft'");
    view = finder.findRequiredView(source, R.id.team_right, "field 'mTeamRight'");
    target.mTeamRight = finder.castView(view, R.id.team_right, "field 'mTeamRight'");
    view = finder.findRequiredView(source, R.id.score_left, "field 'mScoreLeft'");
    target.mScoreLeft = finder.castView(view, R.id.score_left, "field 'mScoreLeft'");
    view = finder.findRequiredView(source, R.id.score_right, "field 'mScoreRight'");
    target.mScoreRight = finder.castView(view, R.id.score_right, "field 'mScoreRight'");
    view = finder.findRequiredView(source, R.id.txt_guess_the_score, "field 'mGuessTheScoreLabel'");
    target.mGuessTheScoreLabel = finder.castView(view, R.id.txt_guess_the_score, "field 'mGuessTheScoreLabel'");
    view = finder.findRequiredView(source, R.id.txt_your_guess, "field 'mYourGuess'");
    target.mYourGuess = finder.castView(view, R.id.txt_your_guess, "field 'mYourGuess'");
    view = finder.findRequiredView(source, R.id.game_period_progress, "field 'mProgress'");
    target.mProgress = finder.castView(view, R.id.game_period_progress, "field 'mProgress'");
    view = finder.findRequiredView(source, R.id.game_number, "field 'mGameNumber'");
    target.mGameNumber = finder.castView(view, R.id.game_number, "field 'mGameNumber'");
    view = finder.findRequiredView(source, R.id.game_period, "field 'mGamePeriod'");
    target.mGamePeriod = finder.castView(view, R.id.game_period, "field 'mGamePeriod'");
    // Needs no cast because the separator field is declared as a plain View.
    view = finder.findRequiredView(source, R.id.separator, "field 'mSeparator'");
    target.mSeparator = view;
    view = finder.findRequiredView(source, R.id.game_guess_layout, "field 'mGuessLayout'");
    target.mGuessLayout = finder.castView(view, R.id.game_guess_layout, "field 'mGuessLayout'");
    view = finder.findRequiredView(source, R.id.button_tap_to_guess, "field 'mButtonGuess' and method 'showGuessHeader'");
    target.mButtonGuess = finder.castView(view, R.id.button_tap_to_guess, "field 'mButtonGuess'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.showGuessHeader();
      }
    });
    view = finder.findRequiredView(source, R.id.button_edit_guess, "field 'mButtonEditGuess' and method 'showEditGuessHeader'");
    target.mButtonEditGuess = finder.castView(view, R.id.button_edit_guess, "field 'mButtonEditGuess'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.showEditGuessHeader();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_guess_score, "field 'mGuessScore'");
    target.mGuessScore = finder.castView(view, R.id.txt_guess_score, "field 'mGuessScore'");
    view = finder.findRequiredView(source, R.id.txt_leaderboard_order, "field 'mLeaderBoardOrder'");
    target.mLeaderBoardOrder = finder.castView(view, R.id.txt_leaderboard_order, "field 'mLeaderBoardOrder'");
    // The leaderboard button has no backing field; it is looked up only to attach the click
    // handler.
    view = finder.findRequiredView(source, R.id.button_leaderboard, "method 'showLeaderBoard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.showLeaderBoard();
      }
    });
  }

  /**
   * Nulls every field that inject assigned, releasing the view references. It does not remove the
   * click listeners set on the views.
   */
  @Override public void reset(T target) {
    target.mFlagLeft = null;
    target.mFlagRight = null;
    target.mTeamLeft = null;
    target.mTeamRight = null;
    target.mScoreLeft = null;
    target.mScoreRight = null;
    target.mGuessTheScoreLabel = null;
    target.mYourGuess = null;
    target.mProgress = null;
    target.mGameNumber = null;
    target.mGamePeriod = null;
    target.mSeparator = null;
    target.mGuessLayout = null;
    target.mButtonGuess = null;
    target.mButtonEditGuess = null;
    target.mGuessScore = null;
    target.mLeaderBoardOrder = null;
  }
}
