/*
 * Binds the tab layout and pager of a StandingsPlayoffFragment by id, leaving either one null when
 * the inflated layout lacks it; reset clears both references.
 */
package com.dalvaza.android2016.ui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

public class StandingsPlayoffFragment$$ViewInjector<T extends StandingsPlayoffFragment> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // Optional lookups: a null mPager is what tells the fragment to use the side-by-side stage
    // containers.
    target.mTabLayout = finder.castView((View) finder.findOptionalView(source, R.id.tab_layout, null), R.id.tab_layout, "field 'mTabLayout'");
    target.mPager = finder.castView((View) finder.findOptionalView(source, R.id.pager, null), R.id.pager, "field 'mPager'");
  }

  @Override public void reset(T target) {
    target.mTabLayout = null;
    target.mPager = null;
  }
}
