/*
 * Binds the fields of PlayerDetailFragment.ViewHolder to views under a given source, then clears
 * them on reset. inject must run before the holder's fields are read. Each lookup is required, so
 * a layout missing any of the ids fails during inject.
 */
package com.dalvaza.android2016.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

public class PlayerDetailFragment$ViewHolder$$ViewInjector<T extends PlayerDetailFragment.ViewHolder>
    implements ButterKnife.Injector<T> {
  /**
   * The target is not final here, since no listener captures it. Each of the nine castView calls
   * adapts a view to its field's type.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    target.category = finder.castView(finder.findRequiredView(source, R.id.tournament_category, "field 'category'"), R.id.tournament_category, "field 'category'");
    target.division = finder.castView(finder.findRequiredView(source, R.id.division, "field 'division'"), R.id.division, "field 'division'");
    target.val0 = finder.castView(finder.findRequiredView(source, R.id.value0, "field 'val0'"), R.id.value0, "field 'val0'");
    target.val1 = finder.castView(finder.findRequiredView(source, R.id.value1, "field 'val1'"), R.id.value1, "field 'val1'");
    target.val2 = finder.castView(finder.findRequiredView(source, R.id.value2, "field 'val2'"), R.id.value2, "field 'val2'");
    target.val3 = finder.castView(finder.findRequiredView(source, R.id.value3, "field 'val3'"), R.id.value3, "field 'val3'");
    target.val4 = finder.castView(finder.findRequiredView(source, R.id.value4, "field 'val4'"), R.id.value4, "field 'val4'");
    target.val5 = finder.castView(finder.findRequiredView(source, R.id.value5, "field 'val5'"), R.id.value5, "field 'val5'");
    target.val6 = finder.castView(finder.findRequiredView(source, R.id.value6, "field 'val6'"), R.id.value6, "field 'val6'");
    // bg and separator stay plain View, so they need no cast.
    target.bg = finder.findRequiredView(source, R.id.frame, "field 'bg'");
    target.separator = finder.findRequiredView(source, R.id.separator, "field 'separator'");
  }

  /**
   * Nulls the same eleven fields that inject sets.
   */
  @Override public void reset(T target) {
    target.category = null;
    target.division = null;
    target.val0 = null;
    target.val1 = null;
    target.val2 = null;
    target.val3 = null;
    target.val4 = null;
    target.val5 = null;
    target.val6 = null;
    target.bg = null;
    target.separator = null;
  }
}
