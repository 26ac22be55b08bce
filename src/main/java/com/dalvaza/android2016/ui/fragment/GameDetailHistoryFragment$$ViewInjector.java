/*
 * Binds the two tab buttons of GameDetailHistoryFragment. Each required view is cast into its
 * target field and gets a debounced click listener: button_previous_games calls
 * onButtonGameStatisticsClick and button_team_history calls onButtonTeamStatisticsClick. target is
 * final because the listeners capture it. reset nulls both fields and leaves the listeners on the
 * views.
 */
package com.dalvaza.android2016.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvaza.android2016.R;

public class GameDetailHistoryFragment$$ViewInjector<T extends com.dalvaza.android2016.ui.fragment.GameDetailHistoryFragment> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.button_previous_games, "field 'mButtonPreviousGamesView' and method 'onButtonGameStatisticsClick'");
    target.mButtonPreviousGamesView = finder.castView(view, R.id.button_previous_games, "field 'mButtonPreviousGamesView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onButtonGameStatisticsClick();
        }
      });
    // The shared view local is reassigned here, after the first button's listener has been set.
    view = finder.findRequiredView(source, R.id.button_team_history, "field 'mButtonTeamHistoryView' and method 'onButtonTeamStatisticsClick'");
    target.mButtonTeamHistoryView = finder.castView(view, R.id.button_team_history, "field 'mButtonTeamHistoryView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onButtonTeamStatisticsClick();
        }
      });
  }

  @Override
  public void reset(T target) {
    target.mButtonPreviousGamesView = null;
    target.mButtonTeamHistoryView = null;
  }
}
