/*
 * Assigns the image field of a HighlightsAdapter.ViewHolder from the view with id image, failing
 * with a message naming the field if that view is missing, and nulls it in reset.
 */
package com.dalvaza.android2016.ui.adapter.myteam;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

public class HighlightsAdapter$ViewHolder$$ViewInjector<T extends HighlightsAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
  }

  @Override public void reset(T target) {
    target.image = null;
  }
}
