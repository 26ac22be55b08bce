/*
 * Fills a TeamResultsCursorAdapter.ViewHolder with the eight views of one result row, and clears
 * it again. inject finds each id through the ButterKnife finder and casts the view to the field's
 * type. Every lookup is required, so a missing id fails and reports the field name given. reset
 * nulls the same eight fields.
 */
package com.dalvaza.android2016.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

public class TeamResultsCursorAdapter$ViewHolder$$ViewInjector<T extends TeamResultsCursorAdapter.ViewHolder>
    implements ButterKnife.Injector<T> {
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The delimiter id is bound to the field deliminator, so the id and the field name differ; as
    // a plain View it needs no cast.
    view = (View) finder.findRequiredView(source, R.id.delimiter, "field 'deliminator'");
    target.deliminator = view;
    view = (View) finder.findRequiredView(source, R.id.text_upcoming, "field 'upcoming'");
    target.upcoming = (TextView) finder.castView(view, R.id.text_upcoming, "field 'upcoming'");
    view = (View) finder.findRequiredView(source, R.id.left_score, "field 'scoreLeft'");
    target.scoreLeft = (TextView) finder.castView(view, R.id.left_score, "field 'scoreLeft'");
    view = (View) finder.findRequiredView(source, R.id.right_score, "field 'scoreRight'");
    target.scoreRight = (TextView) finder.castView(view, R.id.right_score, "field 'scoreRight'");
    view = (View) finder.findRequiredView(source, R.id.team_left, "field 'teamLeft'");
    target.teamLeft = (TextView) finder.castView(view, R.id.team_left, "field 'teamLeft'");
    view = (View) finder.findRequiredView(source, R.id.team_right, "field 'teamRight'");
    target.teamRight = (TextView) finder.castView(view, R.id.team_right, "field 'teamRight'");
    view = (View) finder.findRequiredView(source, R.id.flag_left, "field 'flagLeft'");
    target.flagLeft = (ImageView) finder.castView(view, R.id.flag_left, "field 'flagLeft'");
    view = (View) finder.findRequiredView(source, R.id.flag_right, "field 'flagRight'");
    target.flagRight = (ImageView) finder.castView(view, R.id.flag_right, "field 'flagRight'");
  }

  @Override
  public void reset(T target) {
    target.deliminator = null;
    target.upcoming = null;
    target.scoreLeft = null;
    target.scoreRight = null;
    target.teamLeft = null;
    target.teamRight = null;
    target.flagLeft = null;
    target.flagRight = null;
  }
}
