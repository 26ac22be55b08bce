/*
 * Binds FoursquareInfoFragment's check-ins, venue-name and rating text views and its pager by id.
 * It wires the directions, phone and website views to onDirections, onPhone and onWebsite. Each
 * view is looked up with findRequiredView, so a layout missing any of them fails during inject.
 * The click handlers use DebouncingOnClickListener, which ignores a click arriving right after
 * another one.
 */
package com.dalvaza.android2016.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvaza.android2016.R;

public class FoursquareInfoFragment$$ViewInjector<T extends com.dalvaza.android2016.ui.fragment.FoursquareInfoFragment>
    implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.checkins, "field 'mCheckins'");
    target.mCheckins = finder.castView(view, R.id.checkins, "field 'mCheckins'");
    view = finder.findRequiredView(source, R.id.venue_name, "field 'mVenueName'");
    target.mVenueName = finder.castView(view, R.id.venue_name, "field 'mVenueName'");
    view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.pager, "field 'mPager'");
    view = finder.findRequiredView(source, R.id.rating, "field 'mRating'");
    target.mRating = finder.castView(view, R.id.rating, "field 'mRating'");
    view = finder.findRequiredView(source, R.id.directions, "method 'onDirections'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(final android.view.View p0) {
          target.onDirections();
        }
      });
    view = finder.findRequiredView(source, R.id.phone, "method 'onPhone'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(final android.view.View p0) {
          target.onPhone();
        }
      });
    view = finder.findRequiredView(source, R.id.website, "method 'onWebsite'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(final android.view.View p0) {
          target.onWebsite();
        }
      });
  }

  /**
   * Only the four field references are cleared; the click listeners stay set on the views
   * themselves.
   */
  @Override public void reset(final T target) {
    target.mCheckins = null;
    target.mVenueName = null;
    target.mPager = null;
    target.mRating = null;
  }
}
