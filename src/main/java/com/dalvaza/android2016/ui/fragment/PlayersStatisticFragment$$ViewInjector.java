/*
 * Binds the fragment's list_frame view into mListFrame. inject looks the view up in source, fails
 * if it is absent, and casts it to LinearLayout; reset nulls the field again.
 */
package com.dalvaza.android2016.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

public class PlayersStatisticFragment$$ViewInjector<T extends com.dalvaza.android2016.ui.fragment.PlayersStatisticFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_frame, "field 'mListFrame'");
    target.mListFrame = (LinearLayout) finder.castView(view, R.id.list_frame, "field 'mListFrame'");
  }

  @Override public void reset(T target) {
    target.mListFrame = null;
  }
}
