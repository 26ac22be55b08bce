/*
 * Binds the four views of a TeamAdapter holder: the row layout, flag and name are required
 * lookups, while fav is looked up as optional so that a layout without that id still binds.
 */
package com.dalvaza.android2016.ui.adapter.myteam;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

public class TeamAdapter$ViewHolder$$ViewInjector<T extends TeamAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.team_item_layout, "field 'itemLayout'");
    target.itemLayout = finder.castView(view, R.id.team_item_layout, "field 'itemLayout'");
    view = finder.findRequiredView(source, R.id.flag, "field 'flag'");
    target.flag = finder.castView(view, R.id.flag, "field 'flag'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    // findOptionalView returns null instead of failing when the id is absent, and the cast of null
    // leaves fav null.
    view = finder.findOptionalView(source, R.id.fav, null);
    target.fav = finder.castView(view, R.id.fav, "field 'fav'");
  }

  /**
   * Clears all four references, fav included.
   */
  @Override public void reset(T target) {
    target.itemLayout = null;
    target.flag = null;
    target.name = null;
    target.fav = null;
  }
}
