/*
 * Fills a list row's ViewHolder from its inflated layout. inject finds each required view by id in
 * source, and a missing view fails with the field's name in the error message. The six text fields
 * are cast to TextView, while item_frame is stored uncast because frame is a plain View. reset
 * nulls all seven fields so the holder stops referencing the row's views.
 */
package com.dalvaza.android2016.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

public class PlayersStatisticFragment$ViewHolder$$ViewInjector<T extends com.dalvaza.android2016.ui.fragment.PlayersStatisticFragment.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.position, "field 'position'");
    target.position = (TextView) finder.castView(view, R.id.position, "field 'position'");
    view = finder.findRequiredView(source, R.id.player_last, "field 'last'");
    target.last = (TextView) finder.castView(view, R.id.player_last, "field 'last'");
    view = finder.findRequiredView(source, R.id.player_first, "field 'first'");
    target.first = (TextView) finder.castView(view, R.id.player_first, "field 'first'");
    view = finder.findRequiredView(source, R.id.nationality, "field 'nation'");
    target.nation = (TextView) finder.castView(view, R.id.nationality, "field 'nation'");
    view = finder.findRequiredView(source, R.id.value1, "field 'val1'");
    target.val1 = (TextView) finder.castView(view, R.id.value1, "field 'val1'");
    view = finder.findRequiredView(source, R.id.value2, "field 'val2'");
    target.val2 = (TextView) finder.castView(view, R.id.value2, "field 'val2'");
    view = finder.findRequiredView(source, R.id.item_frame, "field 'frame'");
    target.frame = view;
  }

  @Override public void reset(T target) {
    target.position = null;
    target.last = null;
    target.first = null;
    target.nation = null;
    target.val1 = null;
    target.val2 = null;
    target.frame = null;
  }
}
