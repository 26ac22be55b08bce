/*
 * Connects a NewsListFragment.ViewHolderRss to a header label, a date label, an image, a content
 * label, a SquareFrameLayout and a LinearLayout. inject finds and casts each view from source;
 * reset nulls the same six fields.
 */
package com.dalvaza.android2016.ui.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.ui.widget.SquareFrameLayout;

public class NewsListFragment$ViewHolderRss$$ViewInjector<T extends NewsListFragment.ViewHolderRss>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.headerLeftTV = (TextView) finder.castView(finder.findRequiredView(source, R.id.headerLeftTV,
                "field 'headerLeftTV'"), R.id.headerLeftTV, "field 'headerLeftTV'");
        target.headerDateTV = (TextView) finder.castView(finder.findRequiredView(source, R.id.headerDateTV,
                "field 'headerDateTV'"), R.id.headerDateTV, "field 'headerDateTV'");
        target.imageIV = (ImageView) finder.castView(finder.findRequiredView(source, R.id.imageIV, "field 'imageIV'"),
                R.id.imageIV, "field 'imageIV'");
        target.contentTV = (TextView) finder.castView(finder.findRequiredView(source, R.id.contentTV,
                "field 'contentTV'"), R.id.contentTV, "field 'contentTV'");
        // contentSL is cast to the app's own SquareFrameLayout, so the layout must declare that
        // widget class at R.id.contentSL; a plain FrameLayout there fails the cast.
        target.contentSL = (SquareFrameLayout) finder.castView(finder.findRequiredView(source, R.id.contentSL,
                "field 'contentSL'"), R.id.contentSL, "field 'contentSL'");
        // gradientLL comes from R.id.linear_layout_news_item, whose name does not match the field.
        // Keep the pairing if either one is renamed.
        target.gradientLL = (LinearLayout) finder.castView(
                finder.findRequiredView(source, R.id.linear_layout_news_item, "field 'gradientLL'"),
                R.id.linear_layout_news_item, "field 'gradientLL'");
    }

    @Override
    public void reset(T target) {
        target.headerLeftTV = null;
        target.headerDateTV = null;
        target.imageIV = null;
        target.contentTV = null;
        target.contentSL = null;
        target.gradientLL = null;
    }
}
