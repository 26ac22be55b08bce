/*
 * Binds the jersey fragment's views from an inflated layout. Each lookup is required and fails
 * when its id is missing. The two jersey images and the team code label are cast to their field
 * types, while the frame and separator are kept as plain views. reset nulls every field so a
 * destroyed view tree is no longer held.
 */
package com.dalvaza.android2016.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

public class TeamJerseysFragment$$ViewInjector<T extends TeamJerseysFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_jersey, "field 'mHome'");
    target.mHome = finder.castView(view, R.id.home_jersey, "field 'mHome'");
    view = finder.findRequiredView(source, R.id.away_jersey, "field 'mAway'");
    target.mAway = finder.castView(view, R.id.away_jersey, "field 'mAway'");
    view = finder.findRequiredView(source, R.id.noc, "field 'mNoc'");
    target.mNoc = finder.castView(view, R.id.noc, "field 'mNoc'");
    view = finder.findRequiredView(source, R.id.jersey_frame, "field 'mFrame'");
    target.mFrame = view;
    view = finder.findRequiredView(source, R.id.separator, "field 'mSep'");
    target.mSep = view;
  }

  @Override public void reset(T target) {
    target.mHome = null;
    target.mAway = null;
    target.mNoc = null;
    target.mFrame = null;
    target.mSep = null;
  }
}
