/*
 * Binds the row views of a StatisticsAdapter ViewHolder to its fields, and clears them again.
 * inject looks up each required view by id in the given source, casts it to the field's type and
 * stores it. The quoted field name is used in the error reported when a view is missing or has the
 * wrong type. reset sets every field to null, so the holder no longer references its views.
 */
package com.dalvaza.android2016.ui.adapter.gamedetail;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.ui.widget.TypefacedTextView;

public class StatisticsAdapter$ViewHolder$$ViewInjector<T extends StatisticsAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.title = finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.valueLeft = finder.castView((View) finder.findRequiredView(source, R.id.value_left, "field 'valueLeft'"), R.id.value_left, "field 'valueLeft'");
    target.valueRight = finder.castView((View) finder.findRequiredView(source, R.id.value_right, "field 'valueRight'"), R.id.value_right, "field 'valueRight'");
    target.progressLeft = finder.castView((View) finder.findRequiredView(source, R.id.progress_left, "field 'progressLeft'"), R.id.progress_left, "field 'progressLeft'");
    target.progressRight = finder.castView((View) finder.findRequiredView(source, R.id.progress_right, "field 'progressRight'"), R.id.progress_right, "field 'progressRight'");
  }

  /**
   * Clears the same five fields that inject sets, so after this the holder must be injected again
   * before it is bound.
   */
  @Override public void reset(T target) {
    target.title = null;
    target.valueLeft = null;
    target.valueRight = null;
    target.progressLeft = null;
    target.progressRight = null;
  }
}
