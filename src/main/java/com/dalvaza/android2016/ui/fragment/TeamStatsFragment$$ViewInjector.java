/*
 * Wires a TeamStatsFragment to its layout. inject looks up the five stat rows and the enclosing
 * frame by id through the ButterKnife finder and stores them in the fragment's package-visible
 * fields. reset sets the same six fields back to null.
 */
package com.dalvaza.android2016.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

public class TeamStatsFragment$$ViewInjector<T extends com.dalvaza.android2016.ui.fragment.TeamStatsFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and its error
    // message quotes the field name given here.
    view = finder.findRequiredView(source, R.id.stat_pk, "field 'mPk'");
    target.mPk = view;
    view = finder.findRequiredView(source, R.id.stat_gk, "field 'mGk'");
    target.mGk = view;
    view = finder.findRequiredView(source, R.id.stat_pen, "field 'mPen'");
    target.mPen = view;
    view = finder.findRequiredView(source, R.id.stat_se, "field 'mSe'");
    target.mSe = view;
    view = finder.findRequiredView(source, R.id.stat_pp, "field 'mPp'");
    target.mPp = view;
    view = finder.findRequiredView(source, R.id.frame, "field 'mFrame'");
    target.mFrame = view;
  }

  @Override public void reset(T target) {
    target.mPk = null;
    target.mGk = null;
    target.mPen = null;
    target.mSe = null;
    target.mPp = null;
    target.mFrame = null;
  }
}
