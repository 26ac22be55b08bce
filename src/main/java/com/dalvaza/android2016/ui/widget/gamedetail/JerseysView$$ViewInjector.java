/*
 * Binds the four jersey image views of a JerseysView to its fields, and reset sets those same four
 * fields back to null.
 */
package com.dalvaza.android2016.ui.widget.gamedetail;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.ui.widget.ResizableImageView;

public class JerseysView$$ViewInjector<T extends JerseysView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView fails if the id is absent from the inflated layout, and castView fails if
    // the view isn't a ResizableImageView, so dropping or retyping an id breaks JerseysView
    // construction.
    target.mHomeJerseyLeftView = (ResizableImageView) finder.castView((View) finder.findRequiredView(source, R.id.home_jersey_left, "field 'mHomeJerseyLeftView'"), R.id.home_jersey_left, "field 'mHomeJerseyLeftView'");
    target.mHomeJerseyRightView = (ResizableImageView) finder.castView((View) finder.findRequiredView(source, R.id.home_jersey_right, "field 'mHomeJerseyRightView'"), R.id.home_jersey_right, "field 'mHomeJerseyRightView'");
    target.mAwayJerseyLeftView = (ResizableImageView) finder.castView((View) finder.findRequiredView(source, R.id.away_jersey_left, "field 'mAwayJerseyLeftView'"), R.id.away_jersey_left, "field 'mAwayJerseyLeftView'");
    target.mAwayJerseyRightView = (ResizableImageView) finder.castView((View) finder.findRequiredView(source, R.id.away_jersey_right, "field 'mAwayJerseyRightView'"), R.id.away_jersey_right, "field 'mAwayJerseyRightView'");
  }

  /**
   * Clears only the field references and leaves the views' own state as it is.
   */
  @Override public void reset(T target) {
    target.mHomeJerseyLeftView = null;
    target.mHomeJerseyRightView = null;
    target.mAwayJerseyLeftView = null;
    target.mAwayJerseyRightView = null;
  }
}
