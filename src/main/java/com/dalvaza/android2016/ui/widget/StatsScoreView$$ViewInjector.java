/*
 * Wires a StatsScoreView's seven child-view fields for ButterKnife: inject looks up each id in the
 * given source and casts it to the field's type, and reset clears the fields again. Ids and field
 * names mirror the annotations on the view class, so adding or renaming a field there must be
 * matched here.
 */
package com.dalvaza.android2016.ui.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;

public class StatsScoreView$$ViewInjector<T extends StatsScoreView> implements ButterKnife.Injector<T> {
    /**
     * source is whatever was passed to ButterKnife.inject, here the inflated root.
     * findRequiredView reports an error naming the quoted field when an id is missing, so every
     * listed id must exist in the layout.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.flag_left, "field 'mFlagLeftView'");
        // castView checks the view against the field's type and uses the same field description if
        // the cast fails.
        target.mFlagLeftView = (ImageView) finder.castView(view, R.id.flag_left, "field 'mFlagLeftView'");
        view = finder.findRequiredView(source, R.id.flag_right, "field 'mFlagRightView'");
        target.mFlagRightView = (ImageView) finder.castView(view, R.id.flag_right, "field 'mFlagRightView'");
        view = finder.findRequiredView(source, R.id.team_left, "field 'mTeamLeftView'");
        target.mTeamLeftView = (TextView) finder.castView(view, R.id.team_left, "field 'mTeamLeftView'");
        view = finder.findRequiredView(source, R.id.team_right, "field 'mTeamRightView'");
        target.mTeamRightView = (TextView) finder.castView(view, R.id.team_right, "field 'mTeamRightView'");
        view = finder.findRequiredView(source, R.id.left_score, "field 'mScoreLeftView'");
        target.mScoreLeftView = (TextView) finder.castView(view, R.id.left_score, "field 'mScoreLeftView'");
        view = finder.findRequiredView(source, R.id.right_score, "field 'mScoreRightView'");
        target.mScoreRightView = (TextView) finder.castView(view, R.id.right_score, "field 'mScoreRightView'");
        view = finder.findRequiredView(source, R.id.text_upcoming, "field 'mTextUpcommingView'");
        target.mTextUpcommingView = (TextView) finder.castView(view, R.id.text_upcoming, "field 'mTextUpcommingView'");
    }

    /**
     * Sets every field back to null, after which bindView would fail until inject runs again.
     */
    @Override public void reset(T target) {
        target.mFlagLeftView = null;
        target.mFlagRightView = null;
        target.mTeamLeftView = null;
        target.mTeamRightView = null;
        target.mScoreLeftView = null;
        target.mScoreRightView = null;
        target.mTextUpcommingView = null;
    }
}
