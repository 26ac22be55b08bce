/*
 * Binds the five tab views of CategoriesTabsFragment by resource ID when ButterKnife.inject runs,
 * and clears them again on ButterKnife.reset.
 */
package com.dalvaza.android2016.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

public class CategoriesTabsFragment$$ViewInjector<T extends CategoriesTabsFragment>
        implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted field description when an ID is missing, so the
    // layout must contain all five tabs.
    target.mTab1 = finder.findRequiredView(source, R.id.tab_1, "field 'mTab1'");
    target.mTab2 = finder.findRequiredView(source, R.id.tab_2, "field 'mTab2'");
    target.mTab3 = finder.findRequiredView(source, R.id.tab_3, "field 'mTab3'");
    target.mTab4 = finder.findRequiredView(source, R.id.tab_4, "field 'mTab4'");
    target.mTab5 = finder.findRequiredView(source, R.id.tab_5, "field 'mTab5'");
  }

  @Override
  public void reset(T target) {
    // Nulling the references keeps the fragment from holding views of a destroyed layout.
    target.mTab1 = null;
    target.mTab2 = null;
    target.mTab3 = null;
    target.mTab4 = null;
    target.mTab5 = null;
  }
}
