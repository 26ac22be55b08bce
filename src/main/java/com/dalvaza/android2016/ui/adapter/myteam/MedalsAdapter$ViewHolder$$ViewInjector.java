/*
 * Binds the three views of a MedalsAdapter holder by looking up each required id in the source
 * view and casting it to the field's type; inject fills the fields and reset clears them again.
 */
package com.dalvaza.android2016.ui.adapter.myteam;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.ui.widget.TypefacedTextView;

public class MedalsAdapter$ViewHolder$$ViewInjector<T extends MedalsAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * A missing id makes ButterKnife fail, and the quoted field name is what its error message
   * reports.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.year, "field 'year'");
    target.year = finder.castView(view, R.id.year, "field 'year'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
  }

  /**
   * Nulls each field so the holder no longer holds on to the views it was given.
   */
  @Override public void reset(T target) {
    target.image = null;
    target.year = null;
    target.title = null;
  }
}
