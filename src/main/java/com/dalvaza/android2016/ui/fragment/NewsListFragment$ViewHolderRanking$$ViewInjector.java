/*
 * Connects a NewsListFragment.ViewHolderRanking to a date label, two LinearLayout groups and six
 * RelativeLayout columns. inject finds and casts each view from source; reset nulls the same nine
 * fields. The single layout must therefore hold every id, for both the one-group and the two-group
 * arrangement.
 */
package com.dalvaza.android2016.ui.fragment;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

public class NewsListFragment$ViewHolderRanking$$ViewInjector<T extends NewsListFragment.ViewHolderRanking>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.headerDateTV = (TextView) finder.castView(finder.findRequiredView(source, R.id.headerDateTV,
                "field 'headerDateTV'"), R.id.headerDateTV, "field 'headerDateTV'");
        // oneGroupLayout and twoGroupLayout are both required lookups, so the layout needs both
        // ranking_one_group and ranking_two_groups. Missing either one fails here.
        target.oneGroupLayout = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ranking_one_group,
                "field 'oneGroupLayout'"), R.id.ranking_one_group, "field 'oneGroupLayout'");
        target.twoGroupLayout = (LinearLayout) finder.castView(finder.findRequiredView(source,
                R.id.ranking_two_groups, "field 'twoGroupLayout'"), R.id.ranking_two_groups,
                "field 'twoGroupLayout'");
        target.column1RL = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.column1RL,
                "field 'column1RL'"), R.id.column1RL, "field 'column1RL'");
        target.column2RL = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.column2RL,
                "field 'column2RL'"), R.id.column2RL, "field 'column2RL'");
        // The suffixed ids pair with fields that drop the underscore: column1RL_1 fills
        // column1RL1, column2RL_2 fills column2RL2. The plain column1RL and column2RL ids also
        // appear in the medals holder.
        target.column1RL1 = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.column1RL_1,
                "field 'column1RL1'"), R.id.column1RL_1, "field 'column1RL1'");
        target.column2RL1 = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.column2RL_1,
                "field 'column2RL1'"), R.id.column2RL_1, "field 'column2RL1'");
        target.column1RL2 = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.column1RL_2,
                "field 'column1RL2'"), R.id.column1RL_2, "field 'column1RL2'");
        target.column2RL2 = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.column2RL_2,
                "field 'column2RL2'"), R.id.column2RL_2, "field 'column2RL2'");
    }

    /**
     * Nulls all nine fields set by inject, including both group layouts.
     */
    @Override
    public void reset(T target) {
        target.headerDateTV = null;
        target.oneGroupLayout = null;
        target.twoGroupLayout = null;
        target.column1RL = null;
        target.column2RL = null;
        target.column1RL1 = null;
        target.column2RL1 = null;
        target.column1RL2 = null;
        target.column2RL2 = null;
    }
}
