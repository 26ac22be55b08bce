/*
 * Binds the fragment's webView field to the required view with id web_view in the given source
 * view, and reset sets the field back to null so the released view is no longer referenced.
 */
package com.dalvaza.android2016.ui.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

public class WebviewFragment$$ViewInjector<T extends com.dalvaza.android2016.ui.fragment.WebviewFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = finder.castView(view, R.id.web_view, "field 'webView'");
  }

  @Override public void reset(T target) {
    target.webView = null;
  }
}
