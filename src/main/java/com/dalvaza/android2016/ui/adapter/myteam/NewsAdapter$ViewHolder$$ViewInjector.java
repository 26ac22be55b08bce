/*
 * Binds the four views of a NewsAdapter holder: the image comes from id imageIV and the three text
 * views from ids that match their field names, each looked up as required and cast to the field's
 * type.
 */
package com.dalvaza.android2016.ui.adapter.myteam;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

public class NewsAdapter$ViewHolder$$ViewInjector<T extends NewsAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * A missing id makes ButterKnife fail with the quoted field name in its message.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageIV, "field 'image'");
    target.image = finder.castView(view, R.id.imageIV, "field 'image'");
    view = finder.findRequiredView(source, R.id.headerDateTV, "field 'headerDateTV'");
    target.headerDateTV = finder.castView(view, R.id.headerDateTV, "field 'headerDateTV'");
    view = finder.findRequiredView(source, R.id.headerLeftTV, "field 'headerLeftTV'");
    target.headerLeftTV = finder.castView(view, R.id.headerLeftTV, "field 'headerLeftTV'");
    view = finder.findRequiredView(source, R.id.contentTV, "field 'contentTV'");
    target.contentTV = finder.castView(view, R.id.contentTV, "field 'contentTV'");
  }

  /**
   * Drops every view reference the holder has.
   */
  @Override public void reset(T target) {
    target.image = null;
    target.headerDateTV = null;
    target.headerLeftTV = null;
    target.contentTV = null;
  }
}
