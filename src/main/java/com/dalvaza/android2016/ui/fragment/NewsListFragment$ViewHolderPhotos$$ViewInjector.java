/*
 * Connects a NewsListFragment.ViewHolderPhotos to a date label, an image and a content label.
 * inject finds and casts each view from source; reset nulls the same three fields.
 */
package com.dalvaza.android2016.ui.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

public class NewsListFragment$ViewHolderPhotos$$ViewInjector<T extends NewsListFragment.ViewHolderPhotos>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.headerDateTV = (TextView) finder.castView(finder.findRequiredView(source, R.id.headerDateTV,
                "field 'headerDateTV'"), R.id.headerDateTV, "field 'headerDateTV'");
        target.imageIV = (ImageView) finder.castView(finder.findRequiredView(source, R.id.imageIV, "field 'imageIV'"),
                R.id.imageIV, "field 'imageIV'");
        target.contentTV = (TextView) finder.castView(finder.findRequiredView(source, R.id.contentTV,
                "field 'contentTV'"), R.id.contentTV, "field 'contentTV'");
    }

    /**
     * Nulls the three fields in the order inject set them. Any new field needs a line here too.
     */
    @Override
    public void reset(T target) {
        target.headerDateTV = null;
        target.imageIV = null;
        target.contentTV = null;
    }
}
