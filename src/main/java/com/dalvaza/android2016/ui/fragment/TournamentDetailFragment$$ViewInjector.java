/*
 * Binds TournamentDetailFragment's logo image and three text views by id; reset clears them. Each
 * findRequiredView fails with its description when the id is missing from the inflated layout.
 */
package com.dalvaza.android2016.ui.fragment;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

public class TournamentDetailFragment$$ViewInjector<T extends TournamentDetailFragment> implements ButterKnife
        .Injector<T> {
    /**
     * Fills the four fields that onCreateView uses right after ButterKnife.inject.
     */
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        target.mFlag = finder.castView(finder.findRequiredView(source, R.id.imageEvent, "field " +
                "'mFlag'"), R.id.imageEvent, "field 'mFlag'");
        target.mDivision = finder.castView(finder.findRequiredView(source, R.id.divisionName,
                "field 'mDivision'"), R.id.divisionName, "field 'mDivision'");
        target.mVenue = finder.castView(finder.findRequiredView(source, R.id.venue, "field " +
                "'mVenue'"), R.id.venue, "field 'mVenue'");
        target.mDates = finder.castView(finder.findRequiredView(source, R.id.dates, "field " +
                "'mDates'"), R.id.dates, "field 'mDates'");
    }

    /**
     * Nulls the four fields; the views themselves are left untouched.
     */
    @Override
    public void reset(T target) {
        target.mFlag = null;
        target.mDivision = null;
        target.mVenue = null;
        target.mDates = null;
    }
}
