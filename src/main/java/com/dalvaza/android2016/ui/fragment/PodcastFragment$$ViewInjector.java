/*
 * Binds PodcastFragment's progress bar, empty placeholder and list to its fields. Taps on the
 * minimize and close buttons go to onMinimizeClick and onCloseClick through
 * DebouncingOnClickListener, which drops a tap that arrives right after an accepted one. The
 * buttons are not kept in fields, and reset nulls only the three bound fields, so the click
 * listeners stay attached.
 */
package com.dalvaza.android2016.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvaza.android2016.R;

public class PodcastFragment$$ViewInjector<T extends PodcastFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.progress_bar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.empty_placeholder, "field 'mPlaceholder'");
    target.mPlaceholder = finder.castView(view, R.id.empty_placeholder, "field 'mPlaceholder'");
    view = finder.findRequiredView(source, R.id.list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list, "field 'mListView'");
    // The lookup's description names the method, so a missing button id fails with an error that
    // points at onMinimizeClick.
    view = finder.findRequiredView(source, R.id.btn_minimize, "method 'onMinimizeClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onMinimizeClick();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_close, "method 'onCloseClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onCloseClick();
        }
      });
  }

  @Override public void reset(T target) {
    target.mProgressBar = null;
    target.mPlaceholder = null;
    target.mListView = null;
  }
}
