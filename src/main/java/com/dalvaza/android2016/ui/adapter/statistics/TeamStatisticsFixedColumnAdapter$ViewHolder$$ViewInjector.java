/*
 * Fills the three fields of a TeamStatisticsFixedColumnAdapter row holder: order number text, flag
 * image and team code text. Each view is found by its resource id in source and cast to its
 * field's type, and lookup fails if an id is absent. reset sets all three fields to null.
 */
package com.dalvaza.android2016.ui.adapter.statistics;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.ui.widget.TypefacedTextView;

public class TeamStatisticsFixedColumnAdapter$ViewHolder$$ViewInjector<T extends TeamStatisticsFixedColumnAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_order_number, "field 'orderNumber'");
    target.orderNumber = finder.castView(view, R.id.txt_order_number, "field 'orderNumber'");
    view = finder.findRequiredView(source, R.id.team_flag, "field 'teamFlag'");
    // The view is cast to ImageView here, the type of the teamFlag field.
    target.teamFlag = finder.castView(view, R.id.team_flag, "field 'teamFlag'");
    view = finder.findRequiredView(source, R.id.txt_noc, "field 'teamNoc'");
    target.teamNoc = finder.castView(view, R.id.txt_noc, "field 'teamNoc'");
  }

  @Override public void reset(T target) {
    target.orderNumber = null;
    target.teamFlag = null;
    target.teamNoc = null;
  }
}
