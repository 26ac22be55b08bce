/*
 * Fills the flag, country and five period fields of a GameDetailAdapter.ViewHolder from a row
 * view, and clears them in reset. Each id is fetched with findRequiredView, which fails with a
 * message naming the field when the layout lacks that id. The view is then cast to the field's
 * type, so a view of the wrong type also fails here rather than during binding.
 */
package com.dalvaza.android2016.ui.adapter.myteam;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

public class GameDetailAdapter$ViewHolder$$ViewInjector<T extends GameDetailAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.flag, "field 'flag'");
    target.flag = finder.castView(view, R.id.flag, "field 'flag'");
    view = finder.findRequiredView(source, R.id.country, "field 'country'");
    target.country = finder.castView(view, R.id.country, "field 'country'");
    view = finder.findRequiredView(source, R.id.period_1, "field 'period1'");
    target.period1 = finder.castView(view, R.id.period_1, "field 'period1'");
    view = finder.findRequiredView(source, R.id.period_2, "field 'period2'");
    target.period2 = finder.castView(view, R.id.period_2, "field 'period2'");
    view = finder.findRequiredView(source, R.id.period_3, "field 'period3'");
    target.period3 = finder.castView(view, R.id.period_3, "field 'period3'");
    view = finder.findRequiredView(source, R.id.period_ot, "field 'periodOt'");
    target.periodOt = finder.castView(view, R.id.period_ot, "field 'periodOt'");
    view = finder.findRequiredView(source, R.id.period_gws, "field 'periodGws'");
    target.periodGws = finder.castView(view, R.id.period_gws, "field 'periodGws'");
  }

  /**
   * After reset the holder keeps no view references; binding it again needs a new inject call.
   */
  @Override public void reset(T target) {
    target.flag = null;
    target.country = null;
    target.period1 = null;
    target.period2 = null;
    target.period3 = null;
    target.periodOt = null;
    target.periodGws = null;
  }
}
