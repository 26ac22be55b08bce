/*
 * Binds the title and value text views of one stat or penalty row into a
 * ScoreboardFragment.ViewHolder, failing with the field name if either id is missing, and reset
 * clears both fields.
 */
package com.dalvaza.android2016.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

public class ScoreboardFragment$ViewHolder$$ViewInjector<T extends com.dalvaza.android2016.ui.fragment.ScoreboardFragment.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.title = finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.value = finder.castView((View) finder.findRequiredView(source, R.id.value, "field 'value'"), R.id.value, "field 'value'");
  }

  @Override public void reset(T target) {
    target.title = null;
    target.value = null;
  }
}
