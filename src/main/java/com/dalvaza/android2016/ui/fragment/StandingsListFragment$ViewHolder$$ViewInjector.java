/*
 * Fills a StandingsListFragment.ViewHolder from a row view. Each field is looked up by its view id
 * and cast to the field's type, and reset clears the fields again. The first six views are
 * required, so a row layout missing any of them fails during inject. The last six are optional and
 * are left null when absent, which is what ViewHolder uses to decide whether the extra columns get
 * bound.
 */
package com.dalvaza.android2016.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

public class StandingsListFragment$ViewHolder$$ViewInjector<T extends StandingsListFragment.ViewHolder> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.position = finder.castView((View) finder.findRequiredView(source, R.id.position, "field 'position'"), R.id.position, "field 'position'");
    target.noc = finder.castView((View) finder.findRequiredView(source, R.id.noc, "field 'noc'"), R.id.noc, "field 'noc'");
    target.games = finder.castView((View) finder.findRequiredView(source, R.id.games, "field 'games'"), R.id.games, "field 'games'");
    target.points = finder.castView((View) finder.findRequiredView(source, R.id.points, "field 'points'"), R.id.points, "field 'points'");
    target.flag = finder.castView((View) finder.findRequiredView(source, R.id.flag, "field 'flag'"), R.id.flag, "field 'flag'");
    target.background = finder.findRequiredView(source, R.id.background, "field 'background'");
    // From here on the views are looked up optionally; a layout lacking R.id.won and the others
    // gives null fields instead of an error.
    target.won = finder.castView((View) finder.findOptionalView(source, R.id.won, null), R.id.won, "field 'won'");
    target.otw = finder.castView((View) finder.findOptionalView(source, R.id.otw, null), R.id.otw, "field 'otw'");
    target.otl = finder.castView((View) finder.findOptionalView(source, R.id.otl, null), R.id.otl, "field 'otl'");
    target.lost = finder.castView((View) finder.findOptionalView(source, R.id.lost, null), R.id.lost, "field 'lost'");
    target.gdf = finder.castView((View) finder.findOptionalView(source, R.id.gdf, null), R.id.gdf, "field 'gdf'");
    target.gfga = finder.castView((View) finder.findOptionalView(source, R.id.gfga, null), R.id.gfga, "field 'gfga'");
  }

  /**
   * Drops every view reference so the holder no longer keeps the row views reachable.
   */
  @Override public void reset(T target) {
    target.position = null;
    target.noc = null;
    target.games = null;
    target.points = null;
    target.flag = null;
    target.background = null;
    target.won = null;
    target.otw = null;
    target.otl = null;
    target.lost = null;
    target.gdf = null;
    target.gfga = null;
  }
}
