/*
 * Binds the separator and the frame from the inflated jerseys layout into the fragment's fields
 * and clears both again in reset.
 */
package com.dalvaza.android2016.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

/** A class calling methods for injection with the target */
public class GameJerseysFragment$$ViewInjector<T extends GameJerseysFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.separator, "field 'mSep'");
    target.mSep = view;
    view = finder.findRequiredView(source, R.id.frame, "field 'mFrame'");
    target.mFrame = view;
  }

  @Override public void reset(T target) {
    target.mSep = null;
    target.mFrame = null;
  }
}
