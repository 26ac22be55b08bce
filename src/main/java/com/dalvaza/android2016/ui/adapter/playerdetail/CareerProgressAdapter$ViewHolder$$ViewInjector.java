/*
 * Looks up the title, subtitle and graph views of a career progress row by id, assigns them to the
 * holder's fields, and clears them again on reset. findRequiredView fails when an id is absent, so
 * the row layout must contain all three.
 */
package com.dalvaza.android2016.ui.adapter.playerdetail;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.ui.widget.LineChartView;
import com.dalvaza.android2016.ui.widget.TypefacedTextView;

public class CareerProgressAdapter$ViewHolder$$ViewInjector<T extends CareerProgressAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.subtitle, "field 'subtitle'");
    target.subtitle = finder.castView(view, R.id.subtitle, "field 'subtitle'");
    view = finder.findRequiredView(source, R.id.graph, "field 'graph'");
    target.graph = finder.castView(view, R.id.graph, "field 'graph'");
  }

  /**
   * Drops all three view references set by inject.
   */
  @Override public void reset(T target) {
    target.title = null;
    target.subtitle = null;
    target.graph = null;
  }
}
