/*
 * Connects a NewsListFragment.ViewHolderMedals to a date label and three RelativeLayout columns.
 * inject finds and casts each view from source, failing if one is absent; reset nulls the same
 * four fields.
 */
package com.dalvaza.android2016.ui.fragment;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

public class NewsListFragment$ViewHolderMedals$$ViewInjector<T extends NewsListFragment.ViewHolderMedals>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.headerDateTV = (TextView) finder.castView(finder.findRequiredView(source, R.id.headerDateTV,
                "field 'headerDateTV'"), R.id.headerDateTV, "field 'headerDateTV'");
        // Each column id must resolve to a RelativeLayout. Any other layout type in the XML makes
        // the cast fail with the field name in the error.
        target.column1RL = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.column1RL,
                "field 'column1RL'"), R.id.column1RL, "field 'column1RL'");
        target.column2RL = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.column2RL,
                "field 'column2RL'"), R.id.column2RL, "field 'column2RL'");
        target.column3RL = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.column3RL,
                "field 'column3RL'"), R.id.column3RL, "field 'column3RL'");
    }

    @Override
    public void reset(T target) {
        target.headerDateTV = null;
        target.column1RL = null;
        target.column2RL = null;
        target.column3RL = null;
    }
}
