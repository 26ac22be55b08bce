/*
 * Connects the statistics fragment's fields to the views in its inflated layout, and releases them
 * again. inject looks up each view by its resource id in the source view, casts it to the field's
 * declared type and assigns it to the fragment. Most ids are required, so a layout without them
 * fails at inject time. The two horizontal scroll views are optional and may stay null. reset
 * clears the same thirteen fields that inject sets.
 */
package com.dalvaza.android2016.ui.fragment;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.ui.widget.ObservableHorizontalScrollView;
import com.dalvaza.android2016.ui.widget.TypefacedTextView;

/**
 * T is bound to the fragment class, so assignments to its package-private fields type-check; this
 * class must stay in the fragment's package for that access to compile.
 */
public class TeamStatisticsFragmentNew$$ViewInjector<T extends com.dalvaza.android2016.ui.fragment.TeamStatisticsFragmentNew> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails when the id is absent from source; the quoted field name is the
        // description used in that failure, so a missing view is reported by field rather than by
        // a bare id.
        target.mPlaceHolderView = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.empty_placeholder, "field 'mPlaceHolderView'"), R.id.empty_placeholder, "field 'mPlaceHolderView'");
        target.mContentTableView = (NestedScrollView) finder.castView((View) finder.findRequiredView(source, R.id.content_table, "field 'mContentTableView'"), R.id.content_table, "field 'mContentTableView'");
        // Optional lookup with a null description: when the inflated layout has no such id the
        // field can end up null, so callers must null-check it, as onCreateView does before wiring
        // scroll listeners.
        target.mHeaderHorizontalScroll = (ObservableHorizontalScrollView) finder.castView((View) finder.findOptionalView(source, R.id.header_horizontal_scroll, null), R.id.header_horizontal_scroll, "field 'mHeaderHorizontalScroll'");
        target.mTableHorizontalScroll = (ObservableHorizontalScrollView) finder.castView((View) finder.findOptionalView(source, R.id.table_horizontal_scroll, null), R.id.table_horizontal_scroll, "field 'mTableHorizontalScroll'");
        // Both lists are required, because the fragment configures and sets adapters on them in
        // onCreateView without any null check.
        target.mStatisticsFixedColumnListView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.list_fixed_column, "field 'mStatisticsFixedColumnListView'"), R.id.list_fixed_column, "field 'mStatisticsFixedColumnListView'");
        target.mStatisticsListView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.list, "field 'mStatisticsListView'"), R.id.list, "field 'mStatisticsListView'");
        // All seven header labels are required even though some statistic types hide labels 4 to
        // 6, so every layout variant must declare all of them.
        target.mStatisticsLabel0 = (TypefacedTextView) finder.castView((View) finder.findRequiredView(source, R.id.statistic_label_0, "field 'mStatisticsLabel0'"), R.id.statistic_label_0, "field 'mStatisticsLabel0'");
        target.mStatisticsLabel1 = (TypefacedTextView) finder.castView((View) finder.findRequiredView(source, R.id.statistic_label_1, "field 'mStatisticsLabel1'"), R.id.statistic_label_1, "field 'mStatisticsLabel1'");
        target.mStatisticsLabel2 = (TypefacedTextView) finder.castView((View) finder.findRequiredView(source, R.id.statistic_label_2, "field 'mStatisticsLabel2'"), R.id.statistic_label_2, "field 'mStatisticsLabel2'");
        target.mStatisticsLabel3 = (TypefacedTextView) finder.castView((View) finder.findRequiredView(source, R.id.statistic_label_3, "field 'mStatisticsLabel3'"), R.id.statistic_label_3, "field 'mStatisticsLabel3'");
        target.mStatisticsLabel4 = (TypefacedTextView) finder.castView((View) finder.findRequiredView(source, R.id.statistic_label_4, "field 'mStatisticsLabel4'"), R.id.statistic_label_4, "field 'mStatisticsLabel4'");
        target.mStatisticsLabel5 = (TypefacedTextView) finder.castView((View) finder.findRequiredView(source, R.id.statistic_label_5, "field 'mStatisticsLabel5'"), R.id.statistic_label_5, "field 'mStatisticsLabel5'");
        target.mStatisticsLabel6 = (TypefacedTextView) finder.castView((View) finder.findRequiredView(source, R.id.statistic_label_6, "field 'mStatisticsLabel6'"), R.id.statistic_label_6, "field 'mStatisticsLabel6'");
    }

    @Override
    public void reset(T target) {
        // Every field set by inject is nulled here, so the fragment stops referencing the old view
        // tree; any access after this and before the next inject sees null.
        target.mPlaceHolderView = null;
        target.mContentTableView = null;
        target.mHeaderHorizontalScroll = null;
        target.mTableHorizontalScroll = null;
        target.mStatisticsFixedColumnListView = null;
        target.mStatisticsListView = null;
        target.mStatisticsLabel0 = null;
        target.mStatisticsLabel1 = null;
        target.mStatisticsLabel2 = null;
        target.mStatisticsLabel3 = null;
        target.mStatisticsLabel4 = null;
        target.mStatisticsLabel5 = null;
        target.mStatisticsLabel6 = null;
    }
}
