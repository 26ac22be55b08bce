/*
 * Connects a NewsPagerFragment to its TabLayout and ViewPager. inject assigns both from source,
 * and reset nulls them; both ids are required.
 */
package com.dalvaza.android2016.ui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

public class NewsPagerFragment$$ViewInjector<T extends NewsPagerFragment>
        implements ButterKnife.Injector<T> {
    /**
     * NewsPagerFragment calls this from onViewCreated, so mTabLayout and pager are null until
     * then.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.mTabLayout = (TabLayout) finder.castView(finder.findRequiredView(source, R.id.tab_layout,
                "field 'mTabLayout'"), R.id.tab_layout, "field 'mTabLayout'");
        target.pager = (ViewPager) finder.castView(finder.findRequiredView(source, R.id.pager, "field 'pager'"),
                R.id.pager, "field 'pager'");
    }

    @Override
    public void reset(T target) {
        target.mTabLayout = null;
        target.pager = null;
    }
}
