/*
 * Ties the Goalkeeping fragment's three left and three right value fields to views looked up by id
 * in the given source, and nulls them again in reset; the fields stay null until inject has run.
 */
package com.dalvaza.android2016.ui.fragment;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

public class ScoreboardInfoFragments$Goalkeeping$$ViewInjector<T extends ScoreboardInfoFragments.Goalkeeping> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
    // The quoted text names the field in the error raised when the id is missing or the view is
    // not of the field's type, so a bad layout fails here rather than on a later null read.
    target.mValueLeft1 = finder.castView(finder.findRequiredView(source, R.id.value_left1, "field 'mValueLeft1'"), R.id.value_left1, "field 'mValueLeft1'");
    target.mValueLeft2 = finder.castView(finder.findRequiredView(source, R.id.value_left2, "field 'mValueLeft2'"), R.id.value_left2, "field 'mValueLeft2'");
    target.mValueLeft3 = finder.castView(finder.findRequiredView(source, R.id.value_left3, "field 'mValueLeft3'"), R.id.value_left3, "field 'mValueLeft3'");
    target.mValueRight1 = finder.castView(finder.findRequiredView(source, R.id.value_right1, "field 'mValueRight1'"), R.id.value_right1, "field 'mValueRight1'");
    target.mValueRight2 = finder.castView(finder.findRequiredView(source, R.id.value_right2, "field 'mValueRight2'"), R.id.value_right2, "field 'mValueRight2'");
    target.mValueRight3 = finder.castView(finder.findRequiredView(source, R.id.value_right3, "field 'mValueRight3'"), R.id.value_right3, "field 'mValueRight3'");
  }

  /**
   * After this, any read of the six value fields gets null until inject runs again.
   */
  @Override public void reset(T target) {
    target.mValueLeft1 = null;
    target.mValueLeft2 = null;
    target.mValueLeft3 = null;
    target.mValueRight1 = null;
    target.mValueRight2 = null;
    target.mValueRight3 = null;
  }
}
