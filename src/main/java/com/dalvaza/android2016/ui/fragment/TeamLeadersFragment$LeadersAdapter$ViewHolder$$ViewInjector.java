/*
 * Fills a leaders row holder with its first-name, last-name, points and image views, each required
 * and cast to the field's type. A row layout missing any of these ids therefore fails at bind
 * time, and reset drops the references.
 */
package com.dalvaza.android2016.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

public class TeamLeadersFragment$LeadersAdapter$ViewHolder$$ViewInjector<T extends TeamLeadersFragment.LeadersAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.player_first, "field 'first'");
    target.first = finder.castView(view, R.id.player_first, "field 'first'");
    view = finder.findRequiredView(source, R.id.player_last, "field 'last'");
    target.last = finder.castView(view, R.id.player_last, "field 'last'");
    view = finder.findRequiredView(source, R.id.player_pts, "field 'pts'");
    target.pts = finder.castView(view, R.id.player_pts, "field 'pts'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
  }

  @Override public void reset(T target) {
    target.first = null;
    target.last = null;
    target.pts = null;
    target.image = null;
  }
}
