/*
 * Binds the games grid and its pull-to-refresh container from an inflated layout into the
 * fragment's package-visible fields. The "field '…'" strings are passed to the finder alongside
 * each lookup and cast; the id and field names themselves come from the annotations on the
 * fragment.
 */
package com.dalvaza.android2016.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

public class GamesListFragment$$ViewInjector<T extends com.dalvaza.android2016.ui.fragment.GamesListFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_games_grid, "field 'mGrid'");
    target.mGrid = (GridView) finder.castView(view, R.id.fragment_games_grid, "field 'mGrid'");
    view = finder.findRequiredView(source, R.id.frame, "field 'mRefresh'");
    target.mRefresh = (SwipeRefreshLayout) finder.castView(view, R.id.frame, "field 'mRefresh'");
  }

  /**
   * Clears both bound views, so the fragment holds no references to an old layout.
   */
  @Override public void reset(T target) {
    target.mGrid = null;
    target.mRefresh = null;
  }
}
