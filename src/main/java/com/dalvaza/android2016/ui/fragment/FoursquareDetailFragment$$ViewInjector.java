/*
 * Binds FoursquareDetailFragment's mPager and mIndicator from the views with ids pager and
 * indicator, using findRequiredView so that a missing view fails during inject; reset sets both
 * fields back to null.
 */
package com.dalvaza.android2016.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

public class FoursquareDetailFragment$$ViewInjector<T extends com.dalvaza.android2016.ui.fragment.FoursquareDetailFragment>
    implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.pager, "field 'mPager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, R.id.indicator, "field 'mIndicator'");
  }

  @Override public void reset(final T target) {
    target.mPager = null;
    target.mIndicator = null;
  }
}
