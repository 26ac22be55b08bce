/*
 * Connects GuessingLeaderBoardFragment's annotated fields and click handlers to the views of its
 * inflated layout. inject must run after the layout exists, as ButterKnife.inject does in
 * onCreateView; reset clears the view references again.
 */
package com.dalvaza.android2016.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvaza.android2016.R;

/**
 * T is the fragment whose package-visible fields are written directly.
 */
public class GuessingLeaderBoardFragment$$ViewInjector<T extends com.dalvaza.android2016.ui.fragment.GuessingLeaderBoardFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout has no view with that id. castView then checks that
    // the found view has the field's type.
    view = finder.findRequiredView(source, R.id.login_layout, "field 'mLoginLayout'");
    target.mLoginLayout = finder.castView(view, R.id.login_layout, "field 'mLoginLayout'");
    view = finder.findRequiredView(source, R.id.buttons_layout, "field 'mButtonsLayout'");
    target.mButtonsLayout = finder.castView(view, R.id.buttons_layout, "field 'mButtonsLayout'");
    view = finder.findRequiredView(source, R.id.progress_layout, "field 'mProgressLayout'");
    target.mProgressLayout = finder.castView(view, R.id.progress_layout, "field 'mProgressLayout'");
    view = finder.findRequiredView(source, R.id.login_separator, "field 'mLoginSeparator'");
    // The separator field is a plain View, so it is stored without a cast.
    target.mLoginSeparator = view;
    view = finder.findRequiredView(source, R.id.tabs_layout, "field 'mTabsLayout'");
    target.mTabsLayout = finder.castView(view, R.id.tabs_layout, "field 'mTabsLayout'");
    view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.pager, "field 'mPager'");
    view = finder.findRequiredView(source, R.id.button_facebook, "method 'onFacebookLoginClick'");
    // The debouncing listener drops repeated taps that arrive together, so a double tap does not
    // start two logins.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.onFacebookLoginClick();
        }
      });
    view = finder.findRequiredView(source, R.id.button_vkontakte, "method 'onVKontakteLoginClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View clicked
        ) {
          target.onVKontakteLoginClick();
        }
      });
  }

  /**
   * Clears only the field references; the click listeners stay on their views.
   */
  @Override public void reset(T target) {
    target.mLoginLayout = null;
    target.mButtonsLayout = null;
    target.mProgressLayout = null;
    target.mLoginSeparator = null;
    target.mTabsLayout = null;
    target.mPager = null;
  }
}
