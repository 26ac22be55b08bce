/*
 * Connects an IIHFListView to the views of its inflated layout. inject finds each of the four ids
 * in source as a required view, casts it to the field's type and assigns it, and reset nulls the
 * fields again. The quoted field name only feeds the error raised for a missing or mistyped view.
 */
package com.dalvaza.android2016.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

public class IIHFListView$$ViewInjector<T extends IIHFListView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.container_empty_view, "field 'mContainerView'");
    target.mContainerView = (LinearLayout) finder.castView(view, R.id.container_empty_view, "field 'mContainerView'");
    view = finder.findRequiredView(source, R.id.img_list_empty_view, "field 'mImgView'");
    target.mImgView = (ImageView) finder.castView(view, R.id.img_list_empty_view, "field 'mImgView'");
    view = finder.findRequiredView(source, R.id.txt_list_empty_view, "field 'mEmptyMessageView'");
    target.mEmptyMessageView = (TextView) finder.castView(view, R.id.txt_list_empty_view, "field 'mEmptyMessageView'");
    // The list is found by the platform id android.R.id.list, not an app id.
    view = finder.findRequiredView(source, android.R.id.list, "field 'mListView'");
    target.mListView = (ListView) finder.castView(view, android.R.id.list, "field 'mListView'");
  }

  @Override public void reset(T target) {
    target.mContainerView = null;
    target.mImgView = null;
    target.mEmptyMessageView = null;
    target.mListView = null;
  }
}
