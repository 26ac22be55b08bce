/*
 * Binds the four view fields of NewsRssFragment from a root view and clears them again. Each id is
 * looked up as a required view, and the three text views are cast to their field type. reset sets
 * every field back to null, so the fragment keeps no views after unbinding.
 */
package com.dalvaza.android2016.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

public class NewsRssFragment$$ViewInjector<T extends com.dalvaza.android2016.ui.fragment.NewsRssFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleTV, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.titleTV, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.dateTV, "field 'mDate'");
    target.mDate = finder.castView(view, R.id.dateTV, "field 'mDate'");
    view = finder.findRequiredView(source, R.id.descriptionTV, "field 'mDesc'");
    target.mDesc = finder.castView(view, R.id.descriptionTV, "field 'mDesc'");
    view = finder.findRequiredView(source, R.id.content_view, "field 'mContent'");
    // The content field is typed as a plain View, so the found view is assigned without the cast
    // step used for the text views.
    target.mContent = view;
  }

  @Override public void reset(T target) {
    target.mTitle = null;
    target.mDate = null;
    target.mDesc = null;
    target.mContent = null;
  }
}
