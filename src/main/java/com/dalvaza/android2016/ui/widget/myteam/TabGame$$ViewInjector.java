/*
 * Generated binder that fills TabGame's four package-private view fields from the layout TabGame
 * inflates, and nulls them again in reset. Each lookup throws if the ID is missing or if the
 * view's type does not match the field; the quoted name only labels that error.
 */
package com.dalvaza.android2016.ui.widget.myteam;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

// Generated code from Butter Knife. Do not modify!
public class TabGame$$ViewInjector<T extends com.dalvaza.android2016.ui.widget.myteam.TabGame> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab, "field 'mTabView'");
    target.mTabView = finder.castView(view, R.id.tab, "field 'mTabView'");
    view = finder.findRequiredView(source, R.id.country, "field 'mCountryView'");
    target.mCountryView = finder.castView(view, R.id.country, "field 'mCountryView'");
    view = finder.findRequiredView(source, R.id.date, "field 'mDateView'");
    target.mDateView = finder.castView(view, R.id.date, "field 'mDateView'");
    view = finder.findRequiredView(source, R.id.hour, "field 'mHourView'");
    target.mHourView = finder.castView(view, R.id.hour, "field 'mHourView'");
  }

  /**
   * Nulls the same four fields, after which TabGame's setters would throw until inject runs again.
   */
  @Override public void reset(T target) {
    target.mTabView = null;
    target.mCountryView = null;
    target.mDateView = null;
    target.mHourView = null;
  }
}
