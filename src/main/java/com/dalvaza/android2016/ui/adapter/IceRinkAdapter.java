/*
 * Fills a list view with game situations, one row per situation, using five row kinds: left or
 * right action bubbles, a period header, a period summary and a game summary. Situations, scores,
 * per-period stats, game stats and the team codes arrive through separate setters. The list is
 * refreshed only once all of them are present. Action and header rows keep ButterKnife-injected
 * holders in their view tags. Summary rows are IceRinkStatsView instances bound with score and
 * stats.
 */
package com.dalvaza.android2016.ui.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.bean.legacy.GamePeriodStats;
import com.dalvaza.android2016.data.bean.legacy.IceRinkScore;
import com.dalvaza.android2016.data.bean.legacy.Situation;
import com.dalvaza.android2016.data.bean.legacy.SituationExtended;
import com.dalvaza.android2016.ui.viewmodel.game.GameProvider;
import com.dalvaza.android2016.ui.viewmodel.gamesituations.GameStatisticsProvider;
import com.dalvaza.android2016.ui.widget.IceRinkStatsView;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * The ArrayAdapter populating Ice Rink list view.
 */
public class IceRinkAdapter extends ArrayAdapter<SituationExtended> {

    /**
     * getItemViewType must return values from 0 to getViewTypeCount() minus 1, so these five codes
     * and VIEW_TYPE_COUNT of 5 have to stay in step.
     */
    static final public int VIEW_TYPE_GAME_SUMMARY = 4;
    static final public int VIEW_TYPE_PERIOD_SUMMARY = 3;
    static final private int VIEW_TYPE_PERIOD_START = 2;
    static final private int VIEW_TYPE_RIGHT = 1;
    static final private int VIEW_TYPE_LEFT = 0;
    static final private int VIEW_TYPE_COUNT = 5;

    private List<SituationExtended> mSituationList;
    private List<IceRinkScore> mScoreList;
    /**
     * Keyed by the period string of a situation; period-end rows look up their stats here.
     */
    private LinkedHashMap<String, GamePeriodStats> mPeriodStats;
    private GamePeriodStats mGameStats;
    private int mGameProgress;

    private String mHomeNoc = null;
    private String mGuestNoc = null;

    private GameStatisticsProvider mStatisticsProvider;
    private GameProvider mGameProvider;

    public IceRinkAdapter(Context context) {

        super(context, 0);

        mStatisticsProvider = new GameStatisticsProvider(context);
        mGameProvider = new GameProvider(context);
    }

    @Override
    public int getViewTypeCount() {

        return VIEW_TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {

        return getViewType(position);
    }

    @Override
    public int getCount() {

        // The count and items come only from the situation list; scores are read separately
        // through getScore.
        return mSituationList != null ? mSituationList.size() : 0;
    }

    @Override
    public SituationExtended getItem(int position) {

        return mSituationList != null ? mSituationList.get(position) : null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ListView recycles rows per view type, so a non-null convertView was built for this same
        // type, and its tag or class matches the cast in the bind method.
        int type_action = getViewType(position);
        SituationExtended situationExtended = getItem(position);

        View view = convertView;

        switch (type_action) {

            case VIEW_TYPE_LEFT: {
                view = inflateActionView(convertView, parent, R.layout.list_item_ice_rink_action_left);
                bindActionView(view, situationExtended, type_action);
                break;
            }

            case VIEW_TYPE_RIGHT: {
                view = inflateActionView(convertView, parent, R.layout.list_item_ice_rink_action_right);
                bindActionView(view, situationExtended, type_action);
                break;
            }

            case VIEW_TYPE_PERIOD_START: {
                view = inflatePeriodHeader(convertView, parent);
                bindPeriodHeaderView(view, situationExtended);
                break;
            }

            case VIEW_TYPE_PERIOD_SUMMARY: {
                view = inflatePeriodSummary(convertView, parent);
                bindPeriodSummaryView(view, situationExtended, position);
                break;
            }

            case VIEW_TYPE_GAME_SUMMARY: {
                view = inflateGameSummary(convertView, parent);
                bindGameSummaryView(view, position);
                break;
            }

        }

        return view;
    }

    public IceRinkScore getScore(int position) {

        // Positions beyond the score list give null instead of an exception.
        if (mScoreList != null && position < mScoreList.size()) {
            return mScoreList.get(position);
        } else {
            return null;
        }
    }

    /**
     * Each setter stores its part and then tries to refresh, so the order of the calls doesn't
     * matter; once all parts are set, every further setter call refreshes again.
     */
    public void setGameData(String home, String guest, int gameProgress) {

        mHomeNoc = home;
        mGuestNoc = guest;
        mGameProgress = gameProgress;

        checkNotifyDataSetCompleted();
    }

    public void setScoreList(List<IceRinkScore> scoreList) {

        mScoreList = scoreList;

        checkNotifyDataSetCompleted();
    }

    public void setSituations(LinkedList<SituationExtended> situationList) {

        mSituationList = situationList;

        checkNotifyDataSetCompleted();
    }

    public void setPeriodStats(LinkedHashMap<String, GamePeriodStats> periodStats) {

        mPeriodStats = periodStats;

        checkNotifyDataSetCompleted();
    }

    public void setGameStats(GamePeriodStats gameStats) {

        mGameStats = gameStats;

        checkNotifyDataSetCompleted();
    }

    private View inflateActionView(View convertView, ViewGroup parent, int layoutId) {

        View view = convertView;

        // Only freshly inflated rows get a new holder; recycled rows keep the holder already in
        // their tag.
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(layoutId, parent, false);
            view.setTag(new IceRinkAdapter.ActionViewHolder(view));
        }

        return view;
    }

    private View inflatePeriodHeader(View convertView, ViewGroup parent) {

        View view = convertView;

        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.list_item_ice_rink_period_header, parent, false);
            view.setTag(new IceRinkAdapter.PeriodHeaderViewHolder(view));
        }

        return view;
    }

    private View inflatePeriodSummary(View convertView, ViewGroup parent) {

        View view = convertView;

        // Summary rows are built in code rather than inflated, so parent is not used here.
        if (view == null) {
            view = new IceRinkStatsView(getContext());
        }

        return view;
    }

    private View inflateGameSummary(View convertView, ViewGroup parent) {

        View view = convertView;

        if (view == null) {
            view = new IceRinkStatsView(getContext());
        }

        return view;
    }

    private void bindActionView(View convertView, Situation situation, int type_action) {

        ActionViewHolder holder = (ActionViewHolder) convertView.getTag();

        setType(situation, holder.bg, holder.bgArrow, type_action);

        // A null player name hides the player line; visibility is set either way because rows are
        // recycled.
        String playerName = mStatisticsProvider.getSituationPlayer(situation);
        if (playerName == null) {
            holder.player.setVisibility(View.GONE);
        } else {
            holder.player.setVisibility(View.VISIBLE);
            holder.player.setText(playerName);
        }

        String sit_1 = mStatisticsProvider.getShotTypeString(situation.getActionCode2());
        holder.sit1.setText(sit_1);

        holder.type.setText(situation.getType());
    }

    private void bindPeriodHeaderView(View convertView, Situation situation) {

        IceRinkAdapter.PeriodHeaderViewHolder holder = (IceRinkAdapter.PeriodHeaderViewHolder) convertView.getTag();

        // The header's time text is taken from the previous period that GameProvider returns,
        // while the name comes from the situation's first action code.
        String period = mGameProvider.getPeriodPrevious(situation.getPeriod());
        holder.periodHeaderTime.setText(mGameProvider.getPeriodTime(period));
        holder.periodHeaderName.setText(situation.getActionCode1());

    }

    private void bindPeriodSummaryView(View convertView, Situation situation, int position) {

        IceRinkStatsView view = (IceRinkStatsView) convertView;

        String period = situation.getPeriod();

        // Both the score line and the period breakdown come from the same map entry for the
        // situation's period.
        GamePeriodStats periodStats = mPeriodStats.get(period);

        view.bindScore(mHomeNoc, mGuestNoc, periodStats.getHomeScore(), periodStats.getGuestScore());
        view.bindPeriodStats(period, periodStats);
    }

    private void bindGameSummaryView(View convertView, int position) {

        IceRinkStatsView view = (IceRinkStatsView) convertView;

        view.bindScore(mHomeNoc, mGuestNoc, mGameStats.getHomeScore(), mGameStats.getGuestScore());
        // mGameProgress, set together with the team codes, is passed along with the game totals.
        view.bindGameStats(mGameStats, mGameProgress);

    }

    /**
     * Provides view type for specified position / situation.
     */
    private int getViewType(int position) {

        // The action codes "g", "i", "p" and "s" are compared after lowercasing. One whose noc
        // equals the home team code goes left; any other, including a null noc or an unset home
        // code, goes right. Example: with home "CAN", situation type "G" with noc "CAN" gives
        // VIEW_TYPE_LEFT.
        Situation sit = mSituationList.get(position);

        String noc = sit.getNoc();
        String type = sit.getType().toLowerCase();

        switch (type) {
            case "g":
            case "i":
            case "p":
            case "s": {
                if (noc != null && mHomeNoc != null && noc.equals(mHomeNoc))
                    return VIEW_TYPE_LEFT;
                else
                    return VIEW_TYPE_RIGHT;
            }

            case "period_start":
                return VIEW_TYPE_PERIOD_START;

            case "period_end":
                return VIEW_TYPE_PERIOD_SUMMARY;

            case "game_end":
                return VIEW_TYPE_GAME_SUMMARY;
        }

        // Unknown types fall back to a right-side action row.
        return VIEW_TYPE_RIGHT;
    }

    private void checkNotifyDataSetCompleted() {

        // All six inputs must be non-null before notifyDataSetChanged is called, so a partial load
        // does not trigger a redraw.
        if (mHomeNoc != null
                && mGuestNoc != null
                && mScoreList != null
                && mSituationList != null
                && mPeriodStats != null
                && mGameStats != null) {

            notifyDataSetChanged();
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void setType(Situation situation, View bg, View bgArrow, int type) {

        // Situations for which isShotTypeG is true get the green bubble and arrow; all others get
        // the blue ones.
        if (situation.isShotTypeG()) {
            bg.setBackgroundResource(R.drawable.rectangle_round_green);

            // Layouts without bg_arrow leave the field null; the bubble color is already set
            // before returning.
            if (bgArrow == null)
                return;

            // Right-side rows use the arrow drawable named for the left, and left rows use the one
            // named for the right.
            if (type == VIEW_TYPE_RIGHT) {
                bgArrow.setBackgroundResource(R.drawable.action_arrow_green_left);
            } else {
                bgArrow.setBackgroundResource(R.drawable.action_arrow_green_right);
            }

        } else {
            bg.setBackgroundResource(R.drawable.rectangle_round_blue);

            if (bgArrow == null)
                return;

            if (type == VIEW_TYPE_RIGHT) {
                bgArrow.setBackgroundResource(R.drawable.action_arrow_blue_left);
            } else {
                bgArrow.setBackgroundResource(R.drawable.action_arrow_blue_right);
            }
        }
    }

    class ActionViewHolder {

        @InjectView(R.id.type)
        TextView type;

        @InjectView(R.id.player)
        TextView player;

        @InjectView(R.id.situation)
        TextView sit1;

        @InjectView(R.id.bg_bubble)
        View bg;

        @InjectView(R.id.bg_arrow)
        @Optional
        View bgArrow;

        ActionViewHolder(View layout) {

            ButterKnife.inject(this, layout);
        }
    }

    /**
     * Holder for period-header rows, filled by ButterKnife.inject from the header layout.
     */
    class PeriodHeaderViewHolder {

        @InjectView(R.id.txt_period_header_time)
        TextView periodHeaderTime;

        @InjectView(R.id.txt_period_header_name)
        TextView periodHeaderName;

        PeriodHeaderViewHolder(View layout) {

            ButterKnife.inject(this, layout);
        }
    }
}
