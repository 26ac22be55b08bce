/*
 * Shows a team's statistics as animated progress circles with percentage and ranking texts, plus a
 * penalties value shown in minutes. Both constructors inflate one layout into this LinearLayout
 * and bind its child views, so the setters can be used as soon as the view exists. Each of the
 * four percentage setters takes a StatisticsData: its percentage drives the circle and the value
 * text, and its ranking drives the ranking text. The penalties setter takes raw ints instead.
 * resetStatistics zeroes the four percentage rows without animation.
 */
package com.dalvaza.android2016.ui.widget.myteam;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.bean.entity.myteam.StatisticsData;
import com.dalvaza.android2016.ui.widget.CircleProgressView;
import com.dalvaza.android2016.ui.widget.TypefacedTextView;
import com.dalvaza.android2016.utils.StringUtils;
import com.dalvaza.android2016.utils.UiUtils;

public class StatisticsView extends LinearLayout {

    /**
     * Same object that getContext() returns, since both come from the constructor argument; the
     * setters use the two interchangeably.
     */
    private Context mContext;
    /**
     * Each statistic row has three fields that ButterKnife binds from the inflated layout. They
     * are package-private so the generated injector in this package can assign them, and they stay
     * null until init runs.
     */
    @InjectView(R.id.penalty_killing_progress) CircleProgressView mPenaltyKillingProgressView;
    @InjectView(R.id.penalty_killing_value) TypefacedTextView mPenaltyKillingStatisticValueView;
    @InjectView(R.id.penalty_killing_ranking) TypefacedTextView mPenaltyKillingStatisticRankingView;
    @InjectView(R.id.powerplay_progress) CircleProgressView mPowerplayProgressView;
    @InjectView(R.id.powerplay_value) TypefacedTextView mPowerplayStatisticValueView;
    @InjectView(R.id.powerplay_ranking) TypefacedTextView mPowerplayStatisticRankingView;
    @InjectView(R.id.scoring_efficiency_progress) CircleProgressView mScoringEfficiencyProgressView;
    @InjectView(R.id.scoring_efficiency_value) TypefacedTextView mScoringEfficiencyStatisticValueView;
    @InjectView(R.id.scoring_efficiency_ranking) TypefacedTextView mScoringEfficiencyStatisticRankingView;
    @InjectView(R.id.goalkeeping_progress) CircleProgressView mGoalkeepingProgressView;
    @InjectView(R.id.goalkeeping_value) TypefacedTextView mGoalkeepingStatisticValueView;
    @InjectView(R.id.goalkeeping_ranking) TypefacedTextView mGoalkeepingStatisticRankingView;
    @InjectView(R.id.penalties_progress) CircleProgressView mPenaltiesProgressView;
    @InjectView(R.id.penalties_value) TypefacedTextView mPenaltiesStatisticValueView;
    @InjectView(R.id.penalties_ranking) TypefacedTextView mPenaltiesStatisticRankingView;

    public StatisticsView(Context context) {
        super(context);
        mContext = context;
        init(context);
    }

    public StatisticsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext= context;
        init(context);
    }

    /**
     * Inflates the layout with this view as its parent, so the children are attached here and the
     * returned view is this LinearLayout. It then binds the fields by ID through the generated
     * injector. It must run before any setter, which is why both constructors call it last.
     */
    private void init(Context context) {
        View view = inflate(context, R.layout.view_my_team_statistics, this);
        ButterKnife.inject(this, view);
    }

    /**
     * A null data leaves the circle, value and ranking showing whatever they held before. The same
     * percentage feeds both the circle animation and the animated percent text, and each of the
     * four percentage setters passes false as the last flag. StringUtils turns the ranking integer
     * into text.
     */
    public void setPenaltyKillingStatistics(StatisticsData data) {
        if(data != null) {
            mPenaltyKillingProgressView.setProgressWithAnimation(data.getPercentage());
            UiUtils.setPercentValueWithAnimation(getContext(), mPenaltyKillingStatisticValueView, data.getPercentage(), false);
            mPenaltyKillingStatisticRankingView.setText(StringUtils.getStringRanking(mContext, data.getRanking()));
        }
    }

    public void setPowerPlayStatistics(StatisticsData data) {
        if(data != null) {
            mPowerplayProgressView.setProgressWithAnimation(data.getPercentage());
            UiUtils.setPercentValueWithAnimation(getContext(), mPowerplayStatisticValueView, data.getPercentage(), false);
            mPowerplayStatisticRankingView.setText(StringUtils.getStringRanking(mContext, data.getRanking()));
        }
    }

    public void setScoringEfficiencyStatistics(StatisticsData data) {
        if(data != null) {
            mScoringEfficiencyProgressView.setProgressWithAnimation(data.getPercentage());
            UiUtils.setPercentValueWithAnimation(getContext(), mScoringEfficiencyStatisticValueView, data.getPercentage(), false);
            mScoringEfficiencyStatisticRankingView.setText(StringUtils.getStringRanking(mContext, data.getRanking()));
        }
    }

    public void setGoalKeepingStatistics(StatisticsData data) {
        if(data != null) {
            mGoalkeepingProgressView.setProgressWithAnimation(data.getPercentage());
            UiUtils.setPercentValueWithAnimation(getContext(), mGoalkeepingStatisticValueView, data.getPercentage(), false);
            mGoalkeepingStatisticRankingView.setText(StringUtils.getStringRanking(mContext, data.getRanking()));
        }
    }

    /**
     * Takes plain ints, so there is no null case. The value goes through the minutes formatter,
     * and no progress circle is changed.
     */
    public void setPenaltiesStatistics(int penaltiesValue, int penaltiesRanking) {
        UiUtils.setMinutesValueWithAnimation(getContext(), mPenaltiesStatisticValueView, penaltiesValue);
        mPenaltiesStatisticRankingView.setText(StringUtils.getStringRanking(mContext, penaltiesRanking));
    }

    /**
     * Sets the four percentage circles to 0 directly, without animation, and writes the text
     * StringUtils produces for 0.0f. The ranking texts and the penalties views keep their current
     * content.
     */
    public void resetStatistics() {
        mPenaltyKillingProgressView.setProgress(0);
        mPenaltyKillingStatisticValueView.setText(StringUtils.getStringPercent(0.0f));
        mPowerplayProgressView.setProgress(0);
        mPowerplayStatisticValueView.setText(StringUtils.getStringPercent(0.0f));
        mScoringEfficiencyProgressView.setProgress(0);
        mScoringEfficiencyStatisticValueView.setText(StringUtils.getStringPercent(0.0f));
        mGoalkeepingProgressView.setProgress(0);
        mGoalkeepingStatisticValueView.setText(StringUtils.getStringPercent(0.0f));
    }
}
