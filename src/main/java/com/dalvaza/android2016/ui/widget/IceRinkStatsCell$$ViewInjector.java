/*
 * Wires the title, value and container fields of an IceRinkStatsCell to views found by id,
 * requiring each one to exist with its declared type or the finder throws. reset nulls all three,
 * after which the cell's onFinishInflate and bindView would dereference null until it is injected
 * again.
 */
package com.dalvaza.android2016.ui.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

public class IceRinkStatsCell$$ViewInjector<T extends IceRinkStatsCell> implements ButterKnife.Injector<T>{
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.mTitleView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_ice_rink_stats_title, "field 'mTitleView'"), R.id.txt_ice_rink_stats_title, "field 'mTitleView'");
    target.mValueView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_ice_rink_stats_value, "field 'mValueView'"), R.id.txt_ice_rink_stats_value, "field 'mValueView'");
    target.mContainerView = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.container_ice_rink_stats_cell, "field 'mContainerView'"), R.id.container_ice_rink_stats_cell, "field 'mContainerView'");
  }

  @Override public void reset(T target) {
    target.mTitleView = null;
    target.mValueView = null;
    target.mContainerView = null;
  }
}
