/*
 * Binds the views of a login fragment's inflated layout to its fields and connects its three
 * buttons to the fragment's click handlers. inject looks up each required view by id in source and
 * casts the two layouts to the field types. It also attaches ButterKnife debouncing listeners that
 * call onFacebookLoginClick, onVKontakteLoginClick and onCancelLoginClick on the target. reset
 * clears only the two layout fields and leaves the listeners on the button views.
 */
package com.dalvaza.android2016.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvaza.android2016.R;

public class GameHeaderLoginFragment$$ViewInjector<T extends GameHeaderLoginFragment> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted description
    // appears in the error message. A layout missing any of these five ids therefore fails here
    // rather than later with a null field.
    view = finder.findRequiredView(source, R.id.buttons_layout, "field 'mButtonsLayout'");
    target.mButtonsLayout = finder.castView(view, R.id.buttons_layout, "field 'mButtonsLayout'");
    view = finder.findRequiredView(source, R.id.progress_layout, "field 'mProgressLayout'");
    target.mProgressLayout = finder.castView(view, R.id.progress_layout, "field 'mProgressLayout'");
    // The buttons are not kept in fields, so the looked-up view is used only to attach the
    // listener. The debouncing listener drops a click that follows another too quickly, so a
    // double tap starts one login.
    view = finder.findRequiredView(source, R.id.button_facebook, "method 'onFacebookLoginClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onFacebookLoginClick();
        }
      });
    view = finder.findRequiredView(source, R.id.button_vkontakte, "method 'onVKontakteLoginClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onVKontakteLoginClick();
        }
      });
    view = finder.findRequiredView(source, R.id.button_cancel, "method 'onCancelLoginClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onCancelLoginClick();
        }
      });
  }

  @Override
  public void reset(T target) {
    target.mButtonsLayout = null;
    target.mProgressLayout = null;
  }
}
