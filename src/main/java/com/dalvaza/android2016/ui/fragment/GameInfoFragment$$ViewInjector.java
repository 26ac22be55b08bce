/*
 * Binds sixteen views of a game-info fragment's layout to the fragment's fields and connects one
 * click handler. inject looks up each required view by id in source. Most are cast to the field's
 * declared type through castView, while mBlurMap, mContainerView and mGameDetailHistoryView are
 * assigned as plain View. The consume_map_touch view serves both as the mBlurMap field and as the
 * click target that calls consume on the fragment. reset sets all sixteen fields back to null, so
 * the fragment keeps no references to these views after it is called.
 */
package com.dalvaza.android2016.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvaza.android2016.R;

public class GameInfoFragment$$ViewInjector<T extends GameInfoFragment> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if the id is missing from source, and the quoted description names the
    // field in that error. castView also checks the view against the field's type and fails with
    // the same description on a mismatch.
    view = finder.findRequiredView(source, R.id.guess, "field 'mGuess'");
    target.mGuess = finder.castView(view, R.id.guess, "field 'mGuess'");
    // One lookup serves both the field and the method binding, which is why its description names
    // both.
    view = finder.findRequiredView(source, R.id.consume_map_touch, "field 'mBlurMap' and method 'consume'");
    target.mBlurMap = view;
    // The click is debounced, so a quick second tap does not call consume again.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.consume();
        }
      });
    view = finder.findRequiredView(source, R.id.map_unavailable, "field 'mUnavailableText'");
    target.mUnavailableText = finder.castView(view, R.id.map_unavailable, "field 'mUnavailableText'");
    view = finder.findRequiredView(source, R.id.container_game_info, "field 'mContainerView'");
    target.mContainerView = view;
    view = finder.findRequiredView(source, R.id.game_detail_spectators, "field 'mSpectatorsView'");
    target.mSpectatorsView = finder.castView(view, R.id.game_detail_spectators, "field 'mSpectatorsView'");
    view = finder.findRequiredView(source, R.id.frame_game_info_map_guess, "field 'mFrameMapAndGuessView'");
    target.mFrameMapAndGuessView = finder.castView(view, R.id.frame_game_info_map_guess, "field 'mFrameMapAndGuessView'");
    view = finder.findRequiredView(source, R.id.game_date, "field 'mGameDate'");
    target.mGameDate = finder.castView(view, R.id.game_date, "field 'mGameDate'");
    view = finder.findRequiredView(source, R.id.game_phase_title, "field 'mGamePhaseTitle'");
    target.mGamePhaseTitle = finder.castView(view, R.id.game_phase_title, "field 'mGamePhaseTitle'");
    view = finder.findRequiredView(source, R.id.game_phase_subtitle, "field 'mGamePhaseSubtitle'");
    target.mGamePhaseSubtitle = finder.castView(view, R.id.game_phase_subtitle, "field 'mGamePhaseSubtitle'");
    view = finder.findRequiredView(source, R.id.game_detail_cheering_not_available, "field 'mCheeringNotAvailableView'");
    target.mCheeringNotAvailableView = finder.castView(view, R.id.game_detail_cheering_not_available, "field 'mCheeringNotAvailableView'");
    view = finder.findRequiredView(source, R.id.highlights_list, "field 'mHighlightsListView'");
    target.mHighlightsListView = finder.castView(view, R.id.highlights_list, "field 'mHighlightsListView'");
    view = finder.findRequiredView(source, R.id.best_players_list, "field 'mBestPlayerListView'");
    target.mBestPlayerListView = finder.castView(view, R.id.best_players_list, "field 'mBestPlayerListView'");
    view = finder.findRequiredView(source, R.id.referees_list, "field 'mRefereesListView'");
    target.mRefereesListView = finder.castView(view, R.id.referees_list, "field 'mRefereesListView'");
    view = finder.findRequiredView(source, R.id.jerseys_view, "field 'mJerseysView'");
    target.mJerseysView = finder.castView(view, R.id.jerseys_view, "field 'mJerseysView'");
    view = finder.findRequiredView(source, R.id.game_history, "field 'mFrameGameHistoryView'");
    target.mFrameGameHistoryView = finder.castView(view, R.id.game_history, "field 'mFrameGameHistoryView'");
    view = finder.findRequiredView(source, R.id.historical_games_separator, "field 'mGameDetailHistoryView'");
    target.mGameDetailHistoryView = view;
  }

  /**
   * Only the fields are cleared; the click listener stays attached to the consume_map_touch view
   * and still references target.
   */
  @Override
  public void reset(T target) {
    target.mGuess = null;
    target.mBlurMap = null;
    target.mUnavailableText = null;
    target.mContainerView = null;
    target.mSpectatorsView = null;
    target.mFrameMapAndGuessView = null;
    target.mGameDate = null;
    target.mGamePhaseTitle = null;
    target.mGamePhaseSubtitle = null;
    target.mCheeringNotAvailableView = null;
    target.mHighlightsListView = null;
    target.mBestPlayerListView = null;
    target.mRefereesListView = null;
    target.mJerseysView = null;
    target.mFrameGameHistoryView = null;
    target.mGameDetailHistoryView = null;
  }
}
