/*
 * Binds the three views that GameClipsFragment needs: inject finds the progress bar, the empty
 * placeholder and the list by id, each required to exist, and casts each into the matching target
 * field. reset sets all three fields back to null, so the target holds no views after it runs.
 */
package com.dalvaza.android2016.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

public class GameClipsFragment$$ViewInjector<T extends com.dalvaza.android2016.ui.fragment.GameClipsFragment> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.progress_bar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.empty_placeholder, "field 'mPlaceholder'");
    target.mPlaceholder = finder.castView(view, R.id.empty_placeholder, "field 'mPlaceholder'");
    view = finder.findRequiredView(source, R.id.list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list, "field 'mListView'");
  }

  @Override
  public void reset(T target) {
    target.mProgressBar = null;
    target.mPlaceholder = null;
    target.mListView = null;
  }
}
