/*
 * Shows four statistic cells with a score header, title, subtitle, period time and top divider, in
 * either a per-period mode or an end-of-game mode. The constructor creates a GameProvider from the
 * context, then inflates and injects the children. bindPeriodStats fills the cells, takes its
 * title and time text from the GameProvider, and shows the period time and divider. bindGameStats
 * hides the whole content container below state 100; otherwise it shows it, fills the cells and
 * sets the fixed end-of-game texts, with the divider INVISIBLE and period time GONE.
 * bindPeriodStats never sets the container's visibility, so it keeps whatever the last
 * bindGameStats left.
 */
package com.dalvaza.android2016.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.bean.legacy.GamePeriodStats;
import com.dalvaza.android2016.ui.viewmodel.game.GameProvider;

/**
 * Game statistics for period and game as well
 */
public class IceRinkStatsView extends LinearLayout {
    @InjectView(R.id.stats_ice_rink_first)
    IceRinkStatsCell mFirstCell;
    @InjectView(R.id.stats_ice_rink_second)
    IceRinkStatsCell mSecondCell;
    @InjectView(R.id.stats_ice_rink_third)
    IceRinkStatsCell mThirdCell;
    @InjectView(R.id.stats_ice_rink_fourth)
    IceRinkStatsCell mFourthCell;
    @InjectView(R.id.stats_ice_rink_score)
    StatsScoreView mScoreView;
    @InjectView(R.id.stats_title)
    TextView mTitleView;
    @InjectView(R.id.stats_subtitle)
    TextView mSubTitleView;
    @InjectView(R.id.stats_period_time)
    TextView mPeriodTime;
    @InjectView(R.id.stats_ice_rink_divider_top)
    View mDividerTop;
    @InjectView(R.id.stats_ice_rink_container)
    LinearLayout mContainerStatsContentView;
    /**
     * Built once per view from its context and used only to turn a period string into title and
     * time text.
     */
    GameProvider mGameProvider;

    public IceRinkStatsView(Context context) {
        this(context, null);
    }

    public IceRinkStatsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mGameProvider = new GameProvider(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_ice_rink_stats, this, true);
        ButterKnife.inject(this, view);
    }

    /**
     * stats must not be null, because bindStats calls its getters before any text is set.
     */
    public void bindPeriodStats(String period, GamePeriodStats stats) {
        bindStats(stats);

        mTitleView.setText(mGameProvider.getPeriodEndedString(period));

        // Made visible again here because bindGameStats sets it GONE.
        mPeriodTime.setVisibility(VISIBLE);
        mPeriodTime.setText(mGameProvider.getPeriodTime(period));

        mSubTitleView.setText(getResources().getString(R.string.icerink_statitistics_period_subtitle_PERIOD_STATISTICS));

        mDividerTop.setVisibility(VISIBLE);
    }

    public void bindGameStats(GamePeriodStats stats, int gameState) {
        // game statistics are shown only from state 100 on
        if (gameState < 100) {
            mContainerStatsContentView.setVisibility(GONE);
            return;
        }
        mContainerStatsContentView.setVisibility(VISIBLE);

        bindStats(stats);

        // INVISIBLE keeps the divider's space in game mode, while the period time below is GONE
        // and collapses.
        mDividerTop.setVisibility(INVISIBLE);

        mPeriodTime.setVisibility(GONE);

        mTitleView.setText(getResources().getString(R.string.icerink_statitistics_game_subtitle_END_OF_THE_GAME));
        mSubTitleView.setText(getResources().getString(R.string.icerink_statitistics_game_subtitle_GAME_STATISTICS));
    }

    /**
     * Both state values are passed through unchanged; their meaning is decided by StatsScoreView.
     */
    public void bindScore(String leftCountry, String rightCountry, int stateGame, int stateOther){
        mScoreView.bindView(leftCountry, rightCountry, stateGame, stateOther);
    }

    /**
     * Fixed mapping of cell to value: first ssg, second spg, third ssp, fourth goals. The cell
     * titles come from XML attributes, so reordering either side without the other mislabels the
     * numbers.
     */
    private void bindStats(GamePeriodStats stats) {
        mFirstCell.bindView(String.valueOf(stats.getSsg()));
        mSecondCell.bindView(String.valueOf(stats.getSpg()));
        mThirdCell.bindView(String.valueOf(stats.getSsp()));
        mFourthCell.bindView(String.valueOf(stats.getGoals()));
    }
}
