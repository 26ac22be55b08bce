/*
 * Binds the subtitle view into mSubtitleView and makes the view with id next call the fragment's
 * next method on click; reset clears only the field and leaves the listener on the view.
 */
package com.dalvaza.android2016.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvaza.android2016.R;

public class SkodaFanzoneFragment$$ViewInjector<T extends SkodaFanzoneFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.mSubtitleView = finder.castView(finder.findRequiredView(source, R.id.subtitle, "field 'mSubtitleView'"), R.id.subtitle, "field 'mSubtitleView'");
    View view;
    view = finder.findRequiredView(source, R.id.next, "method 'next'");
    // The click goes through a debouncing listener rather than straight to target.next().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // target is declared final in inject so this inner listener can call it.
        target.next();
      }
    });
  }

  @Override public void reset(T target) {
    target.mSubtitleView = null;
  }
}
