/*
 * Binds a roster row's views into TeamRosterFragment.ViewHolder and clears them again. The first
 * six lookups are required, so every row layout must contain the header, name, jersey, image and
 * separator views. The value and stat4 lookups use findOptionalView and so tolerate layouts that
 * lack them. reset sets every field back to null so the holder drops its view references.
 */
package com.dalvaza.android2016.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

public class TeamRosterFragment$ViewHolder$$ViewInjector<T extends TeamRosterFragment.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header, "field 'header'");
    target.header = finder.castView(view, R.id.header, "field 'header'");
    view = finder.findRequiredView(source, R.id.player_first, "field 'first'");
    target.first = finder.castView(view, R.id.player_first, "field 'first'");
    view = finder.findRequiredView(source, R.id.player_last, "field 'last'");
    target.last = finder.castView(view, R.id.player_last, "field 'last'");
    view = finder.findRequiredView(source, R.id.player_jersey, "field 'jersey'");
    target.jersey = finder.castView(view, R.id.player_jersey, "field 'jersey'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.separator_top, "field 'separator'");
    // separator is declared as a plain View, so it is stored without a cast.
    target.separator = view;
    // The optional fields hold whatever findOptionalView returns, after the same castView type
    // check as the required ones.
    view = finder.findOptionalView(source, R.id.value0, null);
    target.value0 = finder.castView(view, R.id.value0, "field 'value0'");
    view = finder.findOptionalView(source, R.id.value1, null);
    target.value1 = finder.castView(view, R.id.value1, "field 'value1'");
    view = finder.findOptionalView(source, R.id.value2, null);
    target.value2 = finder.castView(view, R.id.value2, "field 'value2'");
    view = finder.findOptionalView(source, R.id.value3, null);
    target.value3 = finder.castView(view, R.id.value3, "field 'value3'");
    view = finder.findOptionalView(source, R.id.stat4, null);
    target.stat4 = finder.castView(view, R.id.stat4, "field 'stat4'");
    view = finder.findOptionalView(source, R.id.value4, null);
    target.value4 = finder.castView(view, R.id.value4, "field 'value4'");
  }

  @Override public void reset(T target) {
    target.header = null;
    target.first = null;
    target.last = null;
    target.jersey = null;
    target.image = null;
    target.separator = null;
    target.value0 = null;
    target.value1 = null;
    target.value2 = null;
    target.value3 = null;
    target.stat4 = null;
    target.value4 = null;
  }
}
