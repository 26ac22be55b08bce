/*
 * Compound view that shows a match result: two team names, their flags and their scores. The
 * constructor inflates the layout into this view and binds the child views to the annotated
 * fields, so bindView can be called any time after construction.
 */
package com.dalvaza.android2016.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.utils.UiUtils;

public class StatsScoreView extends LinearLayout {

    /**
     * Filled by ButterKnife.inject, so these fields stay non-private for the injector to assign.
     */
    @InjectView(R.id.flag_left) ImageView mFlagLeftView;
    @InjectView(R.id.flag_right) ImageView mFlagRightView;
    @InjectView(R.id.team_left) TextView mTeamLeftView;
    @InjectView(R.id.team_right) TextView mTeamRightView;
    @InjectView(R.id.left_score) TextView mScoreLeftView;
    @InjectView(R.id.right_score) TextView mScoreRightView;
    @InjectView(R.id.text_upcoming) TextView mTextUpcommingView;

    public StatsScoreView(Context context) {
        this(context, null);
    }

    public StatsScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflateView(context);
    }

    protected View inflateView(Context context) {
        // With attachToRoot true, the layout's children are added straight into this LinearLayout
        // and the returned root is this view itself.
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_stats_score, this, true);
        ButterKnife.inject(this, rootView);

        return rootView;
    }

    public void bindView(String team1, String team2, int score1, int score2) {
        mTeamLeftView.setText(team1);
        mTeamRightView.setText(team2);

        // Each flag is chosen from the same team string that is shown as the name.
        UiUtils.setFlag(getContext(), mFlagLeftView, team1);
        UiUtils.setFlag(getContext(), mFlagRightView, team2);

        // Scores go through String.valueOf because passing an int to setText would be read as a
        // string resource id.
        mScoreLeftView.setText(String.valueOf(score1));
        mScoreRightView.setText(String.valueOf(score2));
    }
}
