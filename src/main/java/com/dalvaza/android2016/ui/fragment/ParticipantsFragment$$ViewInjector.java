/*
 * Binds ParticipantsFragment's grid field to the required grid view, casting it to GridView, and
 * reset sets the field back to null.
 */
package com.dalvaza.android2016.ui.fragment;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

public class ParticipantsFragment$$ViewInjector<T extends com.dalvaza.android2016.ui.fragment.ParticipantsFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_participants_grid, "field 'mGrid'");
    target.mGrid = finder.castView(view, R.id.fragment_participants_grid, "field 'mGrid'");
  }

  @Override public void reset(T target) {
    target.mGrid = null;
  }
}
