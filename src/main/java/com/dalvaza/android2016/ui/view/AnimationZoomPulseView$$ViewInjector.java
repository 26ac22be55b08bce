/*
 * Binds the view's mAddView field to the required image view with id img_action_view_add, and
 * reset sets the field back to null so the image view is no longer held.
 */
package com.dalvaza.android2016.ui.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

public class AnimationZoomPulseView$$ViewInjector<T extends com.dalvaza.android2016.ui.view.AnimationZoomPulseView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_action_view_add, "field 'mAddView'");
    target.mAddView = finder.castView(view, R.id.img_action_view_add, "field 'mAddView'");
  }

  @Override public void reset(T target) {
    target.mAddView = null;
  }
}
