/*
 * Binds the team history fragment's empty placeholder and history list. inject finds each view by
 * id in source and casts it to its field type, throwing if an id is missing or the view has the
 * wrong class; reset clears both fields.
 */
package com.dalvaza.android2016.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

public class GameDetailTeamHistoryFragment$$ViewInjector<T extends com.dalvaza.android2016.ui.fragment.GameDetailTeamHistoryFragment>
    implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.empty_placeholder, "field 'mEmptyPlaceholder'");
    target.mEmptyPlaceholder = finder.castView(view, R.id.empty_placeholder, "field 'mEmptyPlaceholder'");
    view = finder.findRequiredView(source, R.id.history_list, "field 'mTeamHistoryListView'");
    target.mTeamHistoryListView = finder.castView(view, R.id.history_list, "field 'mTeamHistoryListView'");
  }

  @Override public void reset(T target) {
    target.mEmptyPlaceholder = null;
    target.mTeamHistoryListView = null;
  }
}
