/*
 * Fills the views of one player statistics row into the fields of a
 * PlayerStatisticsAdapter.ViewHolder. inject fills the team flag and thirteen statistic cells, ids
 * statistic_value_0 to statistic_value_12; reset clears the same fields. The holder calls inject
 * from its constructor, so every field is set before onBindViewHolder reads it. Any layout
 * inflated for that holder, including the scrollable one, must hold all fourteen ids.
 */
package com.dalvaza.android2016.ui.adapter.statistics;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.ui.widget.TypefacedTextView;

public class PlayerStatisticsAdapter$ViewHolder$$ViewInjector<T extends PlayerStatisticsAdapter.ViewHolder> implements ButterKnife.Injector<T> {

    /**
     * Each line looks the view up by id in source through the finder, casts it to the field's type
     * and stores it on target. With ButterKnife, findRequiredView fails when the id is missing,
     * and castView fails when the view has the wrong class. The quoted field name is what those
     * errors report.
     */
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        target.statisticsValue0 = (TypefacedTextView) finder.castView((View) finder.findRequiredView(source, R.id.statistic_value_0, "field 'statisticsValue0'"), R.id.statistic_value_0, "field 'statisticsValue0'");
        // The flag is the only field cast to ImageView; the other thirteen fields are cast to
        // TypefacedTextView, so the layout's flag view must be an ImageView.
        target.teamFlag = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.team_flag, "field 'teamFlag'"), R.id.team_flag, "field 'teamFlag'");
        target.statisticsValue1 = (TypefacedTextView) finder.castView((View) finder.findRequiredView(source, R.id.statistic_value_1, "field 'statisticsValue1'"), R.id.statistic_value_1, "field 'statisticsValue1'");
        target.statisticsValue2 = (TypefacedTextView) finder.castView((View) finder.findRequiredView(source, R.id.statistic_value_2, "field 'statisticsValue2'"), R.id.statistic_value_2, "field 'statisticsValue2'");
        target.statisticsValue3 = (TypefacedTextView) finder.castView((View) finder.findRequiredView(source, R.id.statistic_value_3, "field 'statisticsValue3'"), R.id.statistic_value_3, "field 'statisticsValue3'");
        target.statisticsValue4 = (TypefacedTextView) finder.castView((View) finder.findRequiredView(source, R.id.statistic_value_4, "field 'statisticsValue4'"), R.id.statistic_value_4, "field 'statisticsValue4'");
        target.statisticsValue5 = (TypefacedTextView) finder.castView((View) finder.findRequiredView(source, R.id.statistic_value_5, "field 'statisticsValue5'"), R.id.statistic_value_5, "field 'statisticsValue5'");
        target.statisticsValue6 = (TypefacedTextView) finder.castView((View) finder.findRequiredView(source, R.id.statistic_value_6, "field 'statisticsValue6'"), R.id.statistic_value_6, "field 'statisticsValue6'");
        target.statisticsValue7 = (TypefacedTextView) finder.castView((View) finder.findRequiredView(source, R.id.statistic_value_7, "field 'statisticsValue7'"), R.id.statistic_value_7, "field 'statisticsValue7'");
        target.statisticsValue8 = (TypefacedTextView) finder.castView((View) finder.findRequiredView(source, R.id.statistic_value_8, "field 'statisticsValue8'"), R.id.statistic_value_8, "field 'statisticsValue8'");
        target.statisticsValue9 = (TypefacedTextView) finder.castView((View) finder.findRequiredView(source, R.id.statistic_value_9, "field 'statisticsValue9'"), R.id.statistic_value_9, "field 'statisticsValue9'");
        target.statisticsValue10 = (TypefacedTextView) finder.castView((View) finder.findRequiredView(source, R.id.statistic_value_10, "field 'statisticsValue10'"), R.id.statistic_value_10, "field 'statisticsValue10'");
        target.statisticsValue11 = (TypefacedTextView) finder.castView((View) finder.findRequiredView(source, R.id.statistic_value_11, "field 'statisticsValue11'"), R.id.statistic_value_11, "field 'statisticsValue11'");
        target.statisticsValue12 = (TypefacedTextView) finder.castView((View) finder.findRequiredView(source, R.id.statistic_value_12, "field 'statisticsValue12'"), R.id.statistic_value_12, "field 'statisticsValue12'");
    }

    /**
     * Sets all fourteen fields back to null so the holder no longer points at the row's views. Any
     * bind run after reset would fail on the first cell it writes.
     */
    public void reset(T target) {
        target.statisticsValue0 = null;
        target.teamFlag = null;
        target.statisticsValue1 = null;
        target.statisticsValue2 = null;
        target.statisticsValue3 = null;
        target.statisticsValue4 = null;
        target.statisticsValue5 = null;
        target.statisticsValue6 = null;
        target.statisticsValue7 = null;
        target.statisticsValue8 = null;
        target.statisticsValue9 = null;
        target.statisticsValue10 = null;
        target.statisticsValue11 = null;
        target.statisticsValue12 = null;
    }
}
