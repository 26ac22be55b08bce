/*
 * Binds the dialog_bg view to TeamResultsDialogFragment.close() through a debouncing click
 * listener, so a tap on it dismisses the dialog. reset has nothing to clear because no view is
 * stored on the target.
 */
package com.dalvaza.android2016.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvaza.android2016.R;

public class TeamResultsDialogFragment$$ViewInjector<T extends com.dalvaza.android2016.ui.fragment.TeamResultsDialogFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dialog_bg, "method 'close'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.close(
          );
        }
      });
  }

  @Override public void reset(T target) {
  }
}
