/*
 * Binds the leaders fragment's list frame, header and padding view. The padding view is looked up
 * as optional, so its field is null when the layout lacks that id. reset clears all three fields.
 */
package com.dalvaza.android2016.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

public class TeamLeadersFragment$$ViewInjector<T extends TeamLeadersFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_frame, "field 'mFrame'");
    target.mFrame = finder.castView(view, R.id.list_frame, "field 'mFrame'");
    view = finder.findRequiredView(source, R.id.header, "field 'mHead'");
    target.mHead = view;
    view = finder.findOptionalView(source, R.id.padding, null);
    target.mPadding = view;
  }

  @Override public void reset(T target) {
    target.mFrame = null;
    target.mHead = null;
    target.mPadding = null;
  }
}
