/*
 * Binds the recycler view and the empty-state text view into SocialListFragment's fields by id,
 * throwing with the field name if either is absent, and sets both to null on reset.
 */
package com.dalvaza.android2016.ui.fragment;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

public class SocialListFragment$$ViewInjector<T extends SocialListFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
    target.emptyView = finder.castView(finder.findRequiredView(source, R.id.tv_empty_view, "field 'emptyView'"), R.id.tv_empty_view, "field 'emptyView'");
  }

  @Override public void reset(T target) {
    target.recyclerView = null;
    target.emptyView = null;
  }
}
