/*
 * Binds NoDataFragment's text, icon and frame fields from a root view, casting the text and icon
 * views to their field types. reset sets all three fields back to null.
 */
package com.dalvaza.android2016.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

public class NoDataFragment$$ViewInjector<T extends com.dalvaza.android2016.ui.fragment.NoDataFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.no_data_text, "field 'mText'");
    target.mText = finder.castView(view, R.id.no_data_text, "field 'mText'");
    view = finder.findRequiredView(source, R.id.no_data_icon, "field 'mIcon'");
    target.mIcon = finder.castView(view, R.id.no_data_icon, "field 'mIcon'");
    view = finder.findRequiredView(source, R.id.frame, "field 'mFrame'");
    // The frame field is a plain View, so no cast is needed.
    target.mFrame = view;
  }

  @Override public void reset(T target) {
    target.mText = null;
    target.mIcon = null;
    target.mFrame = null;
  }
}
