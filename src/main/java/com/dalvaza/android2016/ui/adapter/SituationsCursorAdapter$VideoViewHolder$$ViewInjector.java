/*
 * Fills a SituationsCursorAdapter.VideoViewHolder with the views of one video row, and clears it
 * again. inject finds each id in source through the ButterKnife finder and casts the view to the
 * field's type. reset sets the same six fields back to null.
 */
package com.dalvaza.android2016.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

public class SituationsCursorAdapter$VideoViewHolder$$ViewInjector<T extends SituationsCursorAdapter.VideoViewHolder>
    implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // header_previous and header are looked up as optional, so a layout may leave them out. The
    // adapter checks these fields for null before it uses them.
    view = (View) finder.findOptionalView(source, R.id.header_previous, null);
    target.headerPrevious = (LinearLayout) finder.castView(view, R.id.header_previous, "field 'headerPrevious'");
    // period_previous, period, image and title are required lookups. A missing id makes
    // findRequiredView fail and report the field name given here.
    view = (View) finder.findRequiredView(source, R.id.period_previous, "field 'periodPrevious'");
    target.periodPrevious = (TextView) finder.castView(view, R.id.period_previous, "field 'periodPrevious'");
    view = (View) finder.findRequiredView(source, R.id.period, "field 'period'");
    target.period = (TextView) finder.castView(view, R.id.period, "field 'period'");
    view = (View) finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = (ImageView) finder.castView(view, R.id.image, "field 'image'");
    view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view = (View) finder.findOptionalView(source, R.id.header, null);
    target.header = view;
  }

  @Override
  public void reset(T target) {
    // reset must name every field that inject sets, so the holder keeps no view references after
    // it runs.
    target.headerPrevious = null;
    target.periodPrevious = null;
    target.period = null;
    target.image = null;
    target.title = null;
    target.header = null;
  }
}
