/*
 * Binds a GamesHolderFragment's tab strip and pager to its views. inject looks each view up by
 * resource id in the given source and casts it into the matching field, and reset sets both fields
 * back to null.
 */
package com.dalvaza.android2016.ui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

public class GamesHolderFragment$$ViewInjector<T extends GamesHolderFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup, so a missing id is reported, with the quoted field description naming
    // what failed to bind.
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.pager, "field 'mPager'");
  }

  @Override public void reset(T target) {
    target.mTabLayout = null;
    target.mPager = null;
  }
}
