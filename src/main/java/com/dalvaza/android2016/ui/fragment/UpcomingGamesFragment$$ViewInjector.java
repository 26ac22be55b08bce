/*
 * Binds the fragment's grid field to the view with id fragment_games_grid, raising an error that
 * names the field if that view is missing, and clears the field on reset.
 */
package com.dalvaza.android2016.ui.fragment;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

public class UpcomingGamesFragment$$ViewInjector<T extends UpcomingGamesFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_games_grid, "field 'mGrid'");
    target.mGrid = finder.castView(view, R.id.fragment_games_grid, "field 'mGrid'");
  }

  @Override public void reset(T target) {
    target.mGrid = null;
  }
}
