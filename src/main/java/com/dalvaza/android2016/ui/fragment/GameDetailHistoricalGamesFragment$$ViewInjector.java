/*
 * Binds the two views of GameDetailHistoricalGamesFragment by id: the frame holding the historical
 * games and the HistoricalGamesListView. Each is required and is cast into its target field. reset
 * clears both fields to null, so the target keeps no reference to the views after it runs.
 */
package com.dalvaza.android2016.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

public class GameDetailHistoricalGamesFragment$$ViewInjector<T extends com.dalvaza.android2016.ui.fragment.GameDetailHistoricalGamesFragment> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.frame_historical_games, "field 'mFrameHistoricalGamesView'");
    target.mFrameHistoricalGamesView = finder.castView(view, R.id.frame_historical_games, "field 'mFrameHistoricalGamesView'");
    view = finder.findRequiredView(source, R.id.list_view_historical_games, "field 'mHistoricalGamesView'");
    target.mHistoricalGamesView = finder.castView(view, R.id.list_view_historical_games, "field 'mHistoricalGamesView'");
  }

  @Override
  public void reset(T target) {
    target.mFrameHistoricalGamesView = null;
    target.mHistoricalGamesView = null;
  }
}
