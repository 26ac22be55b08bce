/*
 * Binds the four child views of a HistoricalGamesItemView by resource id into its package-visible
 * fields, and clears them again in reset. inject looks up each view under the given source and
 * casts it to the field's type. findRequiredView fails with an exception naming the field when an
 * id is absent.
 */
package com.dalvaza.android2016.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

@SuppressWarnings("unchecked")
public class HistoricalGamesItemView$$ViewInjector<T extends HistoricalGamesItemView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.score_historical_games, "field 'mScoreView'");
    target.mScoreView = finder.castView(view, R.id.score_historical_games, "field 'mScoreView'");
    view = finder.findRequiredView(source, R.id.txt_historical_games_view_1, "field 'mFooterLeftView'");
    target.mFooterLeftView = finder.castView(view, R.id.txt_historical_games_view_1, "field 'mFooterLeftView'");
    view = finder.findRequiredView(source, R.id.txt_historical_games_view_2, "field 'mFooterRightView'");
    target.mFooterRightView = finder.castView(view, R.id.txt_historical_games_view_2, "field 'mFooterRightView'");
    view = finder.findRequiredView(source, R.id.divider_bottom_historical_games, "field 'mBottomDivider'");
    // The divider field is a plain View, so it is stored without a cast.
    target.mBottomDivider = view;
  }

  /**
   * Drops the references so the target no longer holds its child views.
   */
  @Override public void reset(T target) {
    target.mScoreView = null;
    target.mFooterLeftView = null;
    target.mFooterRightView = null;
    target.mBottomDivider = null;
  }
}
