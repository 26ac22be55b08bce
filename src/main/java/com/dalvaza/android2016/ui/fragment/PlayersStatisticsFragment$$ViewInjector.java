/*
 * Binds the views of a PlayersStatisticsFragment's layout to its fields and later clears them.
 * inject looks up each id in source through the ButterKnife Finder, casts the found view to the
 * field's declared type and stores it on target. reset sets the same fields back to null. inject
 * needs a source whose hierarchy already holds these ids, and after reset every bound field reads
 * null, so code that uses them must run between the two calls.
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
 * Works for any subclass T of PlayersStatisticsFragment, so the fields it writes must stay
 * non-private on that class for these direct assignments to compile.
 */
public class PlayersStatisticsFragment$$ViewInjector<T extends PlayersStatisticsFragment> implements ButterKnife.Injector<T> {
  /**
   * Each binding is a lookup followed by a cast. The same local view is reused for every pair, so
   * the pairs can be reordered as long as each cast follows its own lookup. The quoted text only
   * names the field in error messages.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails with an error naming this field when the id is missing from source,
    // so inject stops at the first missing required view and the fields after it stay unset.
    view = finder.findRequiredView(source, R.id.empty_placeholder, "field 'mPlaceHolderView'");
    target.mPlaceHolderView = finder.castView(view, R.id.empty_placeholder, "field 'mPlaceHolderView'");
    view = finder.findRequiredView(source, R.id.content_table, "field 'mContentTableView'");
    target.mContentTableView = finder.castView(view, R.id.content_table, "field 'mContentTableView'");
    // optional views, not present in every layout
    view = finder.findOptionalView(source, R.id.header_horizontal_scroll, null);
    // When the id is absent, the optional lookup returns null and the cast passes that null
    // through. mHeaderHorizontalScroll, and mTableHorizontalScroll below, may therefore be null
    // and must be checked before use.
    target.mHeaderHorizontalScroll = finder.castView(view, R.id.header_horizontal_scroll, "field 'mHeaderHorizontalScroll'");
    view = finder.findOptionalView(source, R.id.table_horizontal_scroll, null);
    target.mTableHorizontalScroll = finder.castView(view, R.id.table_horizontal_scroll, "field 'mTableHorizontalScroll'");
    // The fixed first column and the main statistics list are separate required views, so every
    // layout this fragment is bound against must contain both.
    view = finder.findRequiredView(source, R.id.list_fixed_column, "field 'mStatisticsFixedColumnListView'");
    target.mStatisticsFixedColumnListView = finder.castView(view, R.id.list_fixed_column, "field 'mStatisticsFixedColumnListView'");
    view = finder.findRequiredView(source, R.id.list, "field 'mStatisticsListView'");
    target.mStatisticsListView = finder.castView(view, R.id.list, "field 'mStatisticsListView'");
    // Thirteen header labels, numbered 0 to 12, are each required, so a layout with fewer label
    // ids fails at the first one it lacks.
    view = finder.findRequiredView(source, R.id.statistic_label_0, "field 'mStatisticsLabel0'");
    target.mStatisticsLabel0 = finder.castView(view, R.id.statistic_label_0, "field 'mStatisticsLabel0'");
    view = finder.findRequiredView(source, R.id.statistic_label_1, "field 'mStatisticsLabel1'");
    target.mStatisticsLabel1 = finder.castView(view, R.id.statistic_label_1, "field 'mStatisticsLabel1'");
    view = finder.findRequiredView(source, R.id.statistic_label_2, "field 'mStatisticsLabel2'");
    target.mStatisticsLabel2 = finder.castView(view, R.id.statistic_label_2, "field 'mStatisticsLabel2'");
    view = finder.findRequiredView(source, R.id.statistic_label_3, "field 'mStatisticsLabel3'");
    target.mStatisticsLabel3 = finder.castView(view, R.id.statistic_label_3, "field 'mStatisticsLabel3'");
    view = finder.findRequiredView(source, R.id.statistic_label_4, "field 'mStatisticsLabel4'");
    target.mStatisticsLabel4 = finder.castView(view, R.id.statistic_label_4, "field 'mStatisticsLabel4'");
    view = finder.findRequiredView(source, R.id.statistic_label_5, "field 'mStatisticsLabel5'");
    target.mStatisticsLabel5 = finder.castView(view, R.id.statistic_label_5, "field 'mStatisticsLabel5'");
    view = finder.findRequiredView(source, R.id.statistic_label_6, "field 'mStatisticsLabel6'");
    target.mStatisticsLabel6 = finder.castView(view, R.id.statistic_label_6, "field 'mStatisticsLabel6'");
    view = finder.findRequiredView(source, R.id.statistic_label_7, "field 'mStatisticsLabel7'");
    target.mStatisticsLabel7 = finder.castView(view, R.id.statistic_label_7, "field 'mStatisticsLabel7'");
    view = finder.findRequiredView(source, R.id.statistic_label_8, "field 'mStatisticsLabel8'");
    target.mStatisticsLabel8 = finder.castView(view, R.id.statistic_label_8, "field 'mStatisticsLabel8'");
    view = finder.findRequiredView(source, R.id.statistic_label_9, "field 'mStatisticsLabel9'");
    target.mStatisticsLabel9 = finder.castView(view, R.id.statistic_label_9, "field 'mStatisticsLabel9'");
    view = finder.findRequiredView(source, R.id.statistic_label_10, "field 'mStatisticsLabel10'");
    target.mStatisticsLabel10 = finder.castView(view, R.id.statistic_label_10, "field 'mStatisticsLabel10'");
    view = finder.findRequiredView(source, R.id.statistic_label_11, "field 'mStatisticsLabel11'");
    target.mStatisticsLabel11 = finder.castView(view, R.id.statistic_label_11, "field 'mStatisticsLabel11'");
    view = finder.findRequiredView(source, R.id.statistic_label_12, "field 'mStatisticsLabel12'");
    target.mStatisticsLabel12 = finder.castView(view, R.id.statistic_label_12, "field 'mStatisticsLabel12'");
  }

  /**
   * Clears all nineteen bound fields, including the two optional scroll views, whether or not
   * inject found them.
   */
  @Override public void reset(T target) {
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
    target.mStatisticsLabel7 = null;
    target.mStatisticsLabel8 = null;
    target.mStatisticsLabel9 = null;
    target.mStatisticsLabel10 = null;
    target.mStatisticsLabel11 = null;
    target.mStatisticsLabel12 = null;
  }
}
