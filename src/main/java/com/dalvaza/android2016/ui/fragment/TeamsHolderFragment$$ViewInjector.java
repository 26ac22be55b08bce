/*
 * Fills the grid and swipe-refresh fields of a TeamsHolderFragment from a source view, and clears
 * them again on reset.
 */
package com.dalvaza.android2016.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

public class TeamsHolderFragment$$ViewInjector<T extends TeamsHolderFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView makes ButterKnife fail with an error naming mGrid if the layout has no
    // fragment_teams_grid view, and castView checks the view type.
    target.mGrid = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.fragment_teams_grid, "field 'mGrid'"), R.id.fragment_teams_grid, "field 'mGrid'");
    // The swipe-refresh container is looked up under R.id.frame, so the layout's outer frame must
    // be a SwipeRefreshLayout.
    target.mRefresh = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.frame, "field 'mRefresh'"), R.id.frame, "field 'mRefresh'");
  }

  /**
   * Nulls both fields so the fragment stops holding views after they are gone.
   */
  @Override public void reset(T target) {
    target.mGrid = null;
    target.mRefresh = null;
  }
}
