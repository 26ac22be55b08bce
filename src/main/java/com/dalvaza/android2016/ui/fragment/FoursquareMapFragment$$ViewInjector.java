/*
 * Routes debounced clicks on the required map_action_check view to target.checkIn(). reset has
 * nothing to clear because no view is stored in a field of the target.
 */
package com.dalvaza.android2016.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvaza.android2016.R;

public class FoursquareMapFragment$$ViewInjector<T extends com.dalvaza.android2016.ui.fragment.FoursquareMapFragment> implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.map_action_check, "method 'checkIn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.checkIn();
        }
      });
  }

  @Override
  public void reset(T target) {
  }
}
