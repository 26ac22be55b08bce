/*
 * Fills a grid row's ViewHolder fields from its inflated row view. The flag and name views must be
 * present, while the fav marker may be absent and is then left null.
 */
package com.dalvaza.android2016.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

public class TeamsHolderFragment$ViewHolder$$ViewInjector<T extends TeamsHolderFragment.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.flag = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.flag, "field 'flag'"), R.id.flag, "field 'flag'");
    target.name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.name, "field 'name'"), R.id.name, "field 'name'");
    // findOptionalView returns null instead of failing when the row layout lacks R.id.fav, so
    // bindView must null-check fav before using it.
    target.fav = (ImageView) finder.castView((View) finder.findOptionalView(source, R.id.fav, null), R.id.fav, "field 'fav'");
  }

  /**
   * Drops all three view references so a discarded holder keeps no views.
   */
  @Override public void reset(T target) {
    target.flag = null;
    target.name = null;
    target.fav = null;
  }
}
