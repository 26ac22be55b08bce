/*
 * Fills the seven statistic text fields of a TeamStatisticsAdapter row holder from an inflated row
 * view. inject finds each view by its resource id inside source and casts it into the matching
 * field, in order from statistic_value_0 to statistic_value_6. reset sets all seven fields back to
 * null. The holder's constructor triggers inject through ButterKnife.inject, so the fields are
 * filled before any bind reads them.
 */
package com.dalvaza.android2016.ui.adapter.statistics;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.ui.widget.TypefacedTextView;

public class TeamStatisticsAdapter$ViewHolder$$ViewInjector<T extends TeamStatisticsAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field if the row layout lacks this id, so
    // every one of the seven ids must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.statistic_value_0, "field 'statisticsValue0'");
    // castView converts the found View to the field's type, TypefacedTextView, which it takes from
    // the assignment target.
    target.statisticsValue0 = finder.castView(view, R.id.statistic_value_0, "field 'statisticsValue0'");
    view = finder.findRequiredView(source, R.id.statistic_value_1, "field 'statisticsValue1'");
    target.statisticsValue1 = finder.castView(view, R.id.statistic_value_1, "field 'statisticsValue1'");
    view = finder.findRequiredView(source, R.id.statistic_value_2, "field 'statisticsValue2'");
    target.statisticsValue2 = finder.castView(view, R.id.statistic_value_2, "field 'statisticsValue2'");
    view = finder.findRequiredView(source, R.id.statistic_value_3, "field 'statisticsValue3'");
    target.statisticsValue3 = finder.castView(view, R.id.statistic_value_3, "field 'statisticsValue3'");
    view = finder.findRequiredView(source, R.id.statistic_value_4, "field 'statisticsValue4'");
    target.statisticsValue4 = finder.castView(view, R.id.statistic_value_4, "field 'statisticsValue4'");
    view = finder.findRequiredView(source, R.id.statistic_value_5, "field 'statisticsValue5'");
    target.statisticsValue5 = finder.castView(view, R.id.statistic_value_5, "field 'statisticsValue5'");
    view = finder.findRequiredView(source, R.id.statistic_value_6, "field 'statisticsValue6'");
    target.statisticsValue6 = finder.castView(view, R.id.statistic_value_6, "field 'statisticsValue6'");
  }

  @Override public void reset(T target) {
    // Clearing the fields drops the holder's references to the row's views.
    target.statisticsValue0 = null;
    target.statisticsValue1 = null;
    target.statisticsValue2 = null;
    target.statisticsValue3 = null;
    target.statisticsValue4 = null;
    target.statisticsValue5 = null;
    target.statisticsValue6 = null;
  }
}
