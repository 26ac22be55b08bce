/*
 * Binds the view fields of a TeamStatisticFragment to views found by resource id in a given
 * source, and clears them again. inject looks up each id through the ButterKnife Finder, casts the
 * view to the field's type and assigns it. reset sets all eleven of those fields back to null.
 */
package com.dalvaza.android2016.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.ui.widget.StatisticsProgressBar;

public class TeamStatisticFragment$$ViewInjector<T extends TeamStatisticFragment> implements ButterKnife.Injector<T> {
  /**
   * Each field is filled in two steps: the Finder looks the id up in source, then castView turns
   * the View into the field's declared type. The quoted string names the field, so an error can
   * say which one failed. Nine lookups use findRequiredView, so a layout lacking any of those ids
   * stops injection.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.flag, "field 'mFlag'");
    target.mFlag = (ImageView) finder.castView(view, R.id.flag, "field 'mFlag'");
    view = finder.findRequiredView(source, R.id.nocTextView, "field 'mNocTextView'");
    target.mNocTextView = (TextView) finder.castView(view, R.id.nocTextView, "field 'mNocTextView'");
    view = finder.findRequiredView(source, R.id.firstValueTextView, "field 'mFirstValueTextView'");
    target.mFirstValueTextView = (TextView) finder.castView(view, R.id.firstValueTextView, "field 'mFirstValueTextView'");
    view = finder.findRequiredView(source, R.id.secondValueTextView, "field 'mSecondValueTextView'");
    target.mSecondValueTextView = (TextView) finder.castView(view, R.id.secondValueTextView, "field 'mSecondValueTextView'");
    view = finder.findRequiredView(source, R.id.thirdTextView, "field 'mThirdValueTextView'");
    target.mThirdValueTextView = (TextView) finder.castView(view, R.id.thirdTextView, "field 'mThirdValueTextView'");
    view = finder.findRequiredView(source, R.id.fourthTextView, "field 'mFourthValueTextView'");
    target.mFourthValueTextView = (TextView) finder.castView(view, R.id.fourthTextView, "field 'mFourthValueTextView'");
    view = finder.findRequiredView(source, R.id.firstValueDescText, "field 'mFirstDescTextVIew'");
    target.mFirstDescTextVIew = (TextView) finder.castView(view, R.id.firstValueDescText, "field 'mFirstDescTextVIew'");
    view = finder.findRequiredView(source, R.id.secondValueDescText, "field 'mSecondDescTextVIew'");
    target.mSecondDescTextVIew = (TextView) finder.castView(view, R.id.secondValueDescText, "field 'mSecondDescTextVIew'");
    // The third and fourth description views are looked up as optional, with no field description,
    // so a layout without them is accepted; the fragment checks these two fields for null before
    // use.
    view = finder.findOptionalView(source, R.id.thirdValueDescText, null);
    target.mThirdDescTextVIew = (TextView) finder.castView(view, R.id.thirdValueDescText, "field 'mThirdDescTextVIew'");
    view = finder.findOptionalView(source, R.id.fourthValueDescText, null);
    target.mFourthDescTextVIew = (TextView) finder.castView(view, R.id.fourthValueDescText, "field 'mFourthDescTextVIew'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'mProgress'");
    target.mProgress = (StatisticsProgressBar) finder.castView(view, R.id.progressBar, "field 'mProgress'");
  }

  /**
   * Drops every reference that inject set, optional fields included, so the target no longer holds
   * views after its layout is released.
   */
  @Override public void reset(T target) {
    target.mFlag = null;
    target.mNocTextView = null;
    target.mFirstValueTextView = null;
    target.mSecondValueTextView = null;
    target.mThirdValueTextView = null;
    target.mFourthValueTextView = null;
    target.mFirstDescTextVIew = null;
    target.mSecondDescTextVIew = null;
    target.mThirdDescTextVIew = null;
    target.mFourthDescTextVIew = null;
    target.mProgress = null;
  }
}
