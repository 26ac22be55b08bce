/*
 * Binds the three top-rank header slots of a CheerRankListFragment by id and routes their clicks
 * to the fragment's rankFirst, rankSecond and rankThird methods. The source must contain all three
 * ids because each one is looked up with findRequiredView. reset clears the fields again.
 */
package com.dalvaza.android2016.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalvaza.android2016.R;

/**
 * ButterKnife helper class
 */
public class CheerRankListFragment$$ViewInjector<T extends CheerRankListFragment> implements ButterKnife.Injector<T> {
    /**
     * Each slot uses one lookup for both the field and the click listener. The view is cast into
     * its field and then given a DebouncingOnClickListener, which drops a rapid repeat tap. The
     * anonymous listeners capture the target, so a click calls whichever fragment was injected
     * last.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rank_first, "field 'mFirstRankWrapper' and method 'rankFirst'");
        target.mFirstRankWrapper = finder.castView(view, R.id.rank_first, "field 'mFirstRankWrapper'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View clicked
                    ) {
                        target.rankFirst();
                    }
                });
        view = finder.findRequiredView(source, R.id.rank_second, "field 'mSecondRankWrapper' and method 'rankSecond'");
        target.mSecondRankWrapper = finder.castView(view, R.id.rank_second, "field 'mSecondRankWrapper'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View clicked
                    ) {
                        target.rankSecond();
                    }
                });
        view = finder.findRequiredView(source, R.id.rank_third, "field 'mThirdRankWrapper' and method 'rankThird'");
        target.mThirdRankWrapper = finder.castView(view, R.id.rank_third, "field 'mThirdRankWrapper'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View clicked
                    ) {
                        target.rankThird();
                    }
                });
    }

    /**
     * Only the three fields are nulled. The click listeners stay attached to the views themselves.
     */
    @Override public void reset(T target) {
        target.mFirstRankWrapper = null;
        target.mSecondRankWrapper = null;
        target.mThirdRankWrapper = null;
    }
}
