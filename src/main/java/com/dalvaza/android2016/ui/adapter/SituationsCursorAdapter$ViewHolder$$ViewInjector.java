/*
 * Fills a SituationsCursorAdapter.ViewHolder with the views of one action row, and clears it
 * again. inject finds each id in source through the ButterKnife finder and casts the view to the
 * field's type. reset nulls all eleven fields. The split into required and optional lookups lets
 * one holder class serve the left, right and horizontal action layouts the adapter inflates.
 */
package com.dalvaza.android2016.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

public class SituationsCursorAdapter$ViewHolder$$ViewInjector<T extends SituationsCursorAdapter.ViewHolder>
    implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // header_previous, bg_arrow, header and noc are optional. bindActionItem, setType and
    // showHeader test these fields for null, so a layout may omit them.
    view = (View) finder.findOptionalView(source, R.id.header_previous, null);
    target.headerPrevious = (LinearLayout) finder.castView(view, R.id.header_previous, "field 'headerPrevious'");
    view = (View) finder.findRequiredView(source, R.id.period_previous, "field 'periodPrevious'");
    target.periodPrevious = (TextView) finder.castView(view, R.id.period_previous, "field 'periodPrevious'");
    view = (View) finder.findRequiredView(source, R.id.period, "field 'period'");
    target.period = (TextView) finder.castView(view, R.id.period, "field 'period'");
    view = (View) finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = (TextView) finder.castView(view, R.id.time, "field 'time'");
    view = (View) finder.findRequiredView(source, R.id.type, "field 'type'");
    target.type = (TextView) finder.castView(view, R.id.type, "field 'type'");
    view = (View) finder.findRequiredView(source, R.id.player, "field 'player'");
    target.player = (TextView) finder.castView(view, R.id.player, "field 'player'");
    // The situation id is bound to the field sit1, so here and in reset the view id and the field
    // name differ.
    view = (View) finder.findRequiredView(source, R.id.situation, "field 'sit1'");
    target.sit1 = (TextView) finder.castView(view, R.id.situation, "field 'sit1'");
    // bg and bgArrow stay plain View fields with no cast, because setType only sets their
    // background resource.
    view = (View) finder.findRequiredView(source, R.id.bg_bubble, "field 'bg'");
    target.bg = view;
    view = (View) finder.findOptionalView(source, R.id.bg_arrow, null);
    target.bgArrow = view;
    view = (View) finder.findOptionalView(source, R.id.header, null);
    target.header = view;
    view = (View) finder.findOptionalView(source, R.id.noc, null);
    target.noc = (TextView) finder.castView(view, R.id.noc, "field 'noc'");
  }

  @Override
  public void reset(T target) {
    // reset must list every field that inject assigns, so a new holder field needs a line in both
    // methods.
    target.headerPrevious = null;
    target.periodPrevious = null;
    target.period = null;
    target.time = null;
    target.type = null;
    target.player = null;
    target.sit1 = null;
    target.bg = null;
    target.bgArrow = null;
    target.header = null;
    target.noc = null;
  }
}
