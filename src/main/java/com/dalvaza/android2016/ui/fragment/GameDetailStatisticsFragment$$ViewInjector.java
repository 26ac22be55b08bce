/*
 * Binds the two tab buttons of the statistics fragment. inject finds each button by id, casts it
 * to its field's type and attaches a debounced listener that calls the matching click method;
 * reset nulls both fields.
 */
package com.dalvaza.android2016.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvaza.android2016.R;

public class GameDetailStatisticsFragment$$ViewInjector<T extends com.dalvaza.android2016.ui.fragment.GameDetailStatisticsFragment>
    implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both lookups are required, so a layout missing either button id throws during inject. The
    // same view object receives both the field and the listener.
    view = finder.findRequiredView(source, R.id.button_game_statistics, "field 'mButtonGameStatisticsView' and method 'onButtonGameStatisticsClick'");
    target.mButtonGameStatisticsView = finder.castView(view, R.id.button_game_statistics, "field 'mButtonGameStatisticsView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onButtonGameStatisticsClick();
        }
      });
    view = finder.findRequiredView(source, R.id.button_team_statistics, "field 'mButtonTeamStatisticsView' and method 'onButtonTeamStatisticsClick'");
    target.mButtonTeamStatisticsView = finder.castView(view, R.id.button_team_statistics, "field 'mButtonTeamStatisticsView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onButtonTeamStatisticsClick();
        }
      });
  }

  @Override public void reset(T target) {
    target.mButtonGameStatisticsView = null;
    target.mButtonTeamStatisticsView = null;
  }
}
