/*
 * Assigns the photo, title, lastName, firstName and points fields of a
 * BestPlayersAdapter.ViewHolder from a row view, and nulls them all in reset. Each id is fetched
 * with findRequiredView and then cast to the field's type. A row layout that lacks any of these
 * ids therefore fails at inject time, with a message naming the field.
 */
package com.dalvaza.android2016.ui.adapter.myteam;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

public class BestPlayersAdapter$ViewHolder$$ViewInjector<T extends BestPlayersAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.photo, "field 'photo'");
    target.photo = finder.castView(view, R.id.photo, "field 'photo'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.last_name, "field 'lastName'");
    target.lastName = finder.castView(view, R.id.last_name, "field 'lastName'");
    view = finder.findRequiredView(source, R.id.first_name, "field 'firstName'");
    target.firstName = finder.castView(view, R.id.first_name, "field 'firstName'");
    view = finder.findRequiredView(source, R.id.points, "field 'points'");
    target.points = finder.castView(view, R.id.points, "field 'points'");
  }

  @Override public void reset(T target) {
    target.photo = null;
    target.title = null;
    target.lastName = null;
    target.firstName = null;
    target.points = null;
  }
}
