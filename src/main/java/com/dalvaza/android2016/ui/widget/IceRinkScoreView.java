/*
 * Shows a match header with two flags, two team names, and either a score pair with its delimiter
 * or an upcoming label in their place, above a period summary container. Both constructors inflate
 * the layout into this view and inject the child fields, and every other method depends on that
 * having happened. bindView sets names and flags and picks upcoming or a zero score from the game
 * state. updateScore later writes real numbers and forces the score visible. Period data and the
 * current period go straight to the ScorePeriodContainerView.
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
import com.dalvaza.android2016.data.bean.legacy.GamePeriodStats;
import com.dalvaza.android2016.utils.UiUtils;

import java.util.LinkedHashMap;

/**
 * Score Layout, where flag, team name and score are represented.
 */
public class IceRinkScoreView extends LinearLayout {
    /**
     * Package-private so the injector in this package can assign these fields directly.
     */
    @InjectView(R.id.team_left)
    TextView mTeamLeftView;
    @InjectView(R.id.team_right)
    TextView mTeamRightView;
    @InjectView(R.id.left_score)
    TextView mScoreLeftView;
    @InjectView(R.id.right_score)
    TextView mScoreRightView;
    @InjectView(R.id.delimiter)
    TextView mDelimiterView;

    @InjectView(R.id.text_upcoming)
    TextView mTextUpcommingView;

    @InjectView(R.id.flag_left)
    ImageView mFlagLeftView;
    @InjectView(R.id.flag_right)
    ImageView mFlagRightView;

    @InjectView(R.id.container_period_summary_score)
    ScorePeriodContainerView mPeriodSummaryContainer;

    public IceRinkScoreView(Context context) {
        // Delegates with null attributes so inflation and injection happen in one constructor
        // only.
        this(context, null);
    }

    public IceRinkScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateView(context);
    }

    /**
     * Инфлейтит вьюшку
     */
    protected View inflateView(Context context) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is true, so the layout's children become children of this LinearLayout and
        // inflate returns this view as the root.
        View view = inflater.inflate(R.layout.view_ice_rink_score, this, true);
        // Injection must follow inflation, since the required ids only exist once the layout is
        // attached.
        ButterKnife.inject(this, view);
        return view;
    }

    /**
     * The same country string is both the visible team label and the key UiUtils.setFlag uses to
     * pick the flag image.
     */
    public void bindView(String leftCountry, String rightCountry, int gameState) {
        mTeamLeftView.setText(leftCountry);
        mTeamRightView.setText(rightCountry);

        UiUtils.setFlag(getContext(), mFlagLeftView, leftCountry);
        UiUtils.setFlag(getContext(), mFlagRightView, rightCountry);

        // state 0: the game has not started yet
        if (gameState == 0) {
            showScore(false);
        } else { // update
            // Any non-zero state, for example 1 or 100, shows 0 and 0 with the delimiter until
            // updateScore supplies the real numbers.
            mScoreLeftView.setText(String.valueOf(0));
            mScoreRightView.setText(String.valueOf(0));
            showScore(true);
        }
    }

    public void bindPeriodStats(LinkedHashMap<String, GamePeriodStats> stats){
        mPeriodSummaryContainer.bindPeriodStats(stats);
    }

    /**
     * Makes the score visible whatever state bindView last showed, so calling it for an unstarted
     * game replaces the upcoming label.
     */
    public void updateScore(int leftScore, int rightScore) {
        mScoreLeftView.setText(String.valueOf(leftScore));
        mScoreRightView.setText(String.valueOf(rightScore));
        showScore(true);
    }

    public void updatePeriod(String period){
        mPeriodSummaryContainer.updatePeriod(period);
    }

    //toggle visibility for score or textView with text "upcoming"
    private void showScore(boolean isScoreVisible){
        // The upcoming label is made INVISIBLE so it keeps its space, while the score views become
        // GONE and collapse. For example, showScore(false) gives label VISIBLE and both scores and
        // the delimiter GONE.
        mTextUpcommingView.setVisibility(isScoreVisible ? INVISIBLE: VISIBLE);
        mScoreLeftView.setVisibility(isScoreVisible ? VISIBLE: GONE);
        mScoreRightView.setVisibility(isScoreVisible ? VISIBLE: GONE);
        mDelimiterView.setVisibility(isScoreVisible ? VISIBLE: GONE);
    }
}
