/*
 * Binds the two views of StandingsPreliminaryFragment by id: inject finds tab_layout and pager in
 * the source, requires both to exist, casts them and stores them in mTabLayout and mPager. reset
 * sets both fields back to null so the fragment holds no views after unbinding.
 */
package com.dalvaza.android2016.ui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

public class StandingsPreliminaryFragment$$ViewInjector<T extends StandingsPreliminaryFragment> implements ButterKnife.Injector<T> {

    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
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
