/*
 * Binds the list container and the empty-state label of a HistoricalGamesListView by resource id,
 * and clears both in reset. findRequiredView fails with an exception naming the field when an id
 * is absent, and castView casts each view to its field type.
 */
package com.dalvaza.android2016.ui.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

@SuppressWarnings("unchecked")
public class HistoricalGamesListView$$ViewInjector<T extends HistoricalGamesListView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.container_historical_games, "field 'mContainerListView'");
    target.mContainerListView = finder.castView(view, R.id.container_historical_games, "field 'mContainerListView'");
    view = finder.findRequiredView(source, R.id.empty_historical_games, "field 'mEmptyView'");
    target.mEmptyView = finder.castView(view, R.id.empty_historical_games, "field 'mEmptyView'");
  }

  @Override public void reset(T target) {
    target.mContainerListView = null;
    target.mEmptyView = null;
  }
}
