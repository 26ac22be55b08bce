/*
 * Binds the period-header holder's time and name text views by id; both are required, so a layout
 * without either fails lookup, and reset sets both back to null.
 */
package com.dalvaza.android2016.ui.adapter;

import android.view.View;

import com.dalvaza.android2016.R;

// Generated code from Butter Knife. Do not modify!
public class IceRinkAdapter$PeriodHeaderViewHolder$$ViewInjector<T extends com.dalvaza.android2016.ui.adapter.IceRinkAdapter.PeriodHeaderViewHolder> implements butterknife.ButterKnife.Injector<T> {
  @Override public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_period_header_time, "field 'periodHeaderTime'");
    // castView casts the found view to the field's type, here a TextView.
    target.periodHeaderTime = finder.castView(view, R.id.txt_period_header_time, "field 'periodHeaderTime'");
    view = finder.findRequiredView(source, R.id.txt_period_header_name, "field 'periodHeaderName'");
    target.periodHeaderName = finder.castView(view, R.id.txt_period_header_name, "field 'periodHeaderName'");
  }

  @Override public void reset(T target) {
    target.periodHeaderTime = null;
    target.periodHeaderName = null;
  }
}
