/*
 * Binds NewsImageFragment's three views for ButterKnife: inject finds each id in the source and
 * assigns the field, and reset sets them back to null.
 */
package com.dalvaza.android2016.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class NewsImageFragment$$ViewInjector<T extends NewsImageFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing; the text names the field in that error.
    view = finder.findRequiredView(source, com.dalvaza.android2016.R.id.description, "field 'mDesc'");
    target.mDesc = finder.castView(view, com.dalvaza.android2016.R.id.description, "field 'mDesc'");
    view = finder.findRequiredView(source, com.dalvaza.android2016.R.id.news_image, "field 'mImage'");
    target.mImage = finder.castView(view, com.dalvaza.android2016.R.id.news_image, "field 'mImage'");
    view = finder.findRequiredView(source, com.dalvaza.android2016.R.id.content_view, "field 'mContent'");
    // mContent is a plain View, so no cast is needed.
    target.mContent = view;
  }

  @Override public void reset(T target) {
    target.mDesc = null;
    target.mImage = null;
    target.mContent = null;
  }
}
