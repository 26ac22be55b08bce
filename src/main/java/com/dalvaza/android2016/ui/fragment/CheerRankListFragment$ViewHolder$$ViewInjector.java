/*
 * Fills the four row views of a CheerRankListFragment.ViewHolder (position, flag, country name and
 * cheer count) from an inflated ranking row, and reset nulls them again.
 */
package com.dalvaza.android2016.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

/**
 * ButterKnife helper class
 */
public class CheerRankListFragment$ViewHolder$$ViewInjector<T extends com.dalvaza.android2016.ui.fragment.CheerRankListFragment.ViewHolder> implements ButterKnife.Injector<T> {
    /**
     * Each id is required, so the row layout must contain all four views. No click listeners are
     * set here, because whole rows are clicked through the ListView.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.cheer_ranking_position, "field 'position'");
        target.position = finder.castView(view, R.id.cheer_ranking_position, "field 'position'");
        view = finder.findRequiredView(source, R.id.cheer_ranking_country_flag, "field 'countryFlag'");
        target.countryFlag = finder.castView(view, R.id.cheer_ranking_country_flag, "field 'countryFlag'");
        view = finder.findRequiredView(source, R.id.cheer_ranking_country_name, "field 'countryName'");
        target.countryName = finder.castView(view, R.id.cheer_ranking_country_name, "field 'countryName'");
        view = finder.findRequiredView(source, R.id.cheer_ranking_cheers_count, "field 'cheersCount'");
        target.cheersCount = finder.castView(view, R.id.cheer_ranking_cheers_count, "field 'cheersCount'");
    }

    @Override public void reset(T target) {
        target.position = null;
        target.countryFlag = null;
        target.countryName = null;
        target.cheersCount = null;
    }
}
