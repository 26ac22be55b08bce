/*
 * Binds FoursquareGalleryFragment's mGallery from the view with id gallery, using findRequiredView
 * so that a missing view fails during inject; reset sets the field back to null.
 */
package com.dalvaza.android2016.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

public class FoursquareGalleryFragment$$ViewInjector<T extends com.dalvaza.android2016.ui.fragment.FoursquareGalleryFragment>
    implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gallery, "field 'mGallery'");
    target.mGallery = finder.castView(view, R.id.gallery, "field 'mGallery'");
  }

  @Override public void reset(final T target) {
    target.mGallery = null;
  }
}
