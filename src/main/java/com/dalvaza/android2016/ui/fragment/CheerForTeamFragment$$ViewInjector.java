/*
 * Binds the flag, name and cheer count views of CheerForTeamFragment by ID and makes the cheer
 * action view call cheer(); reset clears the three fields but leaves the click listener on the
 * view.
 */
package com.dalvaza.android2016.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvaza.android2016.R;

public class CheerForTeamFragment$$ViewInjector<T extends CheerForTeamFragment>
        implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // All three views and the action view must exist in the view passed to inject, the list header
    // here, or inject fails.
    target.mCountryFlagView = finder.castView((View) finder.findRequiredView(source, R.id.country_flag, "field 'mCountryFlagView'"), R.id.country_flag, "field 'mCountryFlagView'");
    target.mCountryNameView = finder.castView((View) finder.findRequiredView(source, R.id.country_name, "field 'mCountryNameView'"), R.id.country_name, "field 'mCountryNameView'");
    target.mCheerCountView = finder.castView((View) finder.findRequiredView(source, R.id.cheer_count, "field 'mCheerCountView'"), R.id.cheer_count, "field 'mCheerCountView'");
    ((View) finder.findRequiredView(source, R.id.cheer_action_cheer, "method 'cheer'")).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.cheer();
        }
      });
  }

  @Override
  public void reset(T target) {
    target.mCountryFlagView = null;
    target.mCountryNameView = null;
    target.mCheerCountView = null;
  }
}
