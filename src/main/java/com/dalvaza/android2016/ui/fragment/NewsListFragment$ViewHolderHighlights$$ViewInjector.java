/*
 * Connects a NewsListFragment.ViewHolderHighlights to a date label, a title label and an image.
 * inject finds and casts each view from source; reset nulls the same three fields.
 */
package com.dalvaza.android2016.ui.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

public class NewsListFragment$ViewHolderHighlights$$ViewInjector<T extends NewsListFragment.ViewHolderHighlights>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.headerDateTV = (TextView) finder.castView(finder.findRequiredView(source, R.id.headerDateTV,
                "field 'headerDateTV'"), R.id.headerDateTV, "field 'headerDateTV'");
        // titleTV is bound to R.id.headerLeftTV, so the layout's left header label is the view
        // this holder treats as its title.
        target.titleTV = (TextView) finder.castView(finder.findRequiredView(source, R.id.headerLeftTV,
                "field 'titleTV'"), R.id.headerLeftTV, "field 'titleTV'");
        target.youtubeIV = (ImageView) finder.castView(finder.findRequiredView(source, R.id.youTubeIV,
                "field 'youtubeIV'"), R.id.youTubeIV, "field 'youtubeIV'");
    }

    @Override
    public void reset(T target) {
        target.headerDateTV = null;
        target.titleTV = null;
        target.youtubeIV = null;
    }
}
