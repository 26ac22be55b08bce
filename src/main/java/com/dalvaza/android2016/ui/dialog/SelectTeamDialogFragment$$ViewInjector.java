/*
 * Binds the select-team dialog's views: it finds the title text view and the team grid by id in
 * the source and assigns them to the target's fields. It also wires the close button to
 * onCloseButtonClick through a debouncing listener. reset clears the two view fields, while the
 * click listener stays on its view.
 */
package com.dalvaza.android2016.ui.dialog;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvaza.android2016.R;

public class SelectTeamDialogFragment$$ViewInjector<T extends SelectTeamDialogFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.dialog_title, "field 'mTitleView'");
    target.mTitleView = (TextView) finder.castView(view, R.id.dialog_title, "field 'mTitleView'");
    view = (View) finder.findRequiredView(source, R.id.country_list, "field 'mTeamGridView'");
    target.mTeamGridView = (GridView) finder.castView(view, R.id.country_list, "field 'mTeamGridView'");
    // The close button is looked up only to attach the click handler; no field keeps it.
    view = (View) finder.findRequiredView(source, R.id.button_close, "method 'onCloseButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onCloseButtonClick();
      }
    });
  }

  @Override public void reset(T target) {
    target.mTitleView = null;
    target.mTeamGridView = null;
  }
}
