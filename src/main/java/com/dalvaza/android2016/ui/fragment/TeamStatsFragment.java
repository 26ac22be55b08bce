/*
 * Shows one team's statistics for the current tournament as five stat rows inside a frame.
 * onCreate takes the team code from the arguments and the tournament id from EventUtils. On a
 * fresh start it also asks ServiceHelper to fetch final rankings. onActivityCreated then starts a
 * CursorLoader on the team-stats URI, which onCreateLoader builds from those two values, so they
 * must be set first. onLoadFinished reads the first cursor row, fills or hides each row through
 * formatStat and fillItem, and reveals the frame only if at least one row had data.
 */
package com.dalvaza.android2016.ui.fragment;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.service.legacy.ServiceHelper;
import com.dalvaza.android2016.provider.IIHFContract;
import com.dalvaza.android2016.utils.EventUtils;
import com.dalvaza.android2016.utils.LogUtils;

/**
 * Team statistics overview fragment.
 *
 */
public class TeamStatsFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {

    public static final String TAG = LogUtils.makeLogTag(TeamStatsFragment.class);
    private static final String ARG_TEAM = "arg_team";

    /**
     * Loader id passed to this fragment's LoaderManager; onCreateLoader and onLoadFinished ignore
     * any other id.
     */
    private static final int LOADER = 26;

    private String mTournamentId;
    private String mNoc;

    @InjectView(R.id.stat_pk)
    View mPk;
    @InjectView(R.id.stat_gk)
    View mGk;
    @InjectView(R.id.stat_pen)
    View mPen;
    @InjectView(R.id.stat_se)
    View mSe;
    @InjectView(R.id.stat_pp)
    View mPp;
    @InjectView(R.id.frame)
    View mFrame;

    public TeamStatsFragment() {
    }

    public static TeamStatsFragment newInstance(String teamNoc) {
        TeamStatsFragment fragment = new TeamStatsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TEAM, teamNoc);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be created through newInstance, because getArguments returns null when
        // no arguments were set.
        mNoc = getArguments().getString(ARG_TEAM);
        mTournamentId = String.valueOf(EventUtils.getTournamentId(getActivity()));

        // The ranking fetch is requested only on a first creation, not when the fragment is
        // recreated from saved state, so a rotation does not repeat it.
        if (savedInstanceState == null) {
            ServiceHelper.getInstance(getActivity()).fetchFinalRankings(Integer.valueOf(mTournamentId));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_team_stats, container, false);
        ButterKnife.inject(this, root);

        // refine stats view.
        mPk.setBackgroundResource(R.color.darken_list);
        mPen.setBackgroundResource(R.color.darken_list);
        mPp.setBackgroundResource(R.color.darken_list);

        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        getLoaderManager().initLoader(LOADER, null, this);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        if (id != LOADER) {
            return null;
        }
        Uri uri = IIHFContract.Teams.buildTournamentTeamStatsUri(mTournamentId, mNoc);

        return new CursorLoader(getActivity(),
                uri,
                TeamStatsQuery.PROJECTION,
                null,
                null,
                null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // A cursor can arrive after the fragment has detached, and without this guard the
        // getString calls in formatStat would throw.
        if (getActivity() == null) {
            return;
        }

        if (loader.getId() == LOADER) {
            boolean hasStats = false;
            // Only the first cursor row is read; a null or empty cursor leaves hasStats false.
            if (cursor != null && cursor.moveToFirst()) {
                // The non-short-circuit |= runs every fillItem call, so each row is shown or
                // hidden even after an earlier row has already set hasStats.
                hasStats |= fillItem(mPk, R.string.team_detail_stats_pk, formatStat(R.string.stats_eff_val,
                        cursor.getString(TeamStatsQuery.PK_EFF)), cursor.getString(TeamStatsQuery.PK_RANK));
                hasStats |= fillItem(mGk, R.string.team_detail_stats_gk, formatStat(R.string.stats_eff_val,
                        cursor.getString(TeamStatsQuery.GK_EFF)), cursor.getString(TeamStatsQuery.GK_RANK));
                // The PEN row takes its value from PEN_TOTAL, which indexes the total_min column,
                // and formats it with its own string instead of the efficiency one.
                hasStats |= fillItem(mPen, R.string.team_detail_stats_pen, formatStat(R.string.team_detail_stats_pen_val,
                                cursor.getString(TeamStatsQuery.PEN_TOTAL)),
                        cursor.getString(TeamStatsQuery.PEN_RANK));
                hasStats |= fillItem(mSe, R.string.team_detail_stats_se, formatStat(R.string.stats_eff_val,
                        cursor.getString(TeamStatsQuery.SE_EFF)), cursor.getString(TeamStatsQuery.SE_RANK));
                hasStats |= fillItem(mPp, R.string.team_detail_stats_pp, formatStat(R.string.stats_eff_val,
                        cursor.getString(TeamStatsQuery.PP_EFF)), cursor.getString(TeamStatsQuery.PP_RANK));
            }

            // When no row was filled, the frame is not touched here, so it keeps whatever
            // visibility it already had.
            if (hasStats) {
                mFrame.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    /**
     * Returns true only when both value and rank are non-empty, and a null from formatStat counts
     * as empty. The stat view must contain TextViews with the ids title, value and rank, which
     * receive the title resource, the formatted value and the raw rank.
     */
    private boolean fillItem(View stat, int title, String value, String rank) {
        boolean hasData = true;
        if (TextUtils.isEmpty(value) || TextUtils.isEmpty(rank)) {
            stat.setVisibility(View.GONE);
            hasData = false;
        } else {
            stat.setVisibility(View.VISIBLE);
            ((TextView) ButterKnife.findById(stat, R.id.title)).setText(title);
            ((TextView) ButterKnife.findById(stat, R.id.value)).setText(value);
            ((TextView) ButterKnife.findById(stat, R.id.rank)).setText(rank);
        }
        return hasData;
    }

    private String formatStat(int format, String raw) {
        // An empty or null raw value yields null, so fillItem hides the row instead of showing the
        // format with a blank argument.
        return TextUtils.isEmpty(raw) ? null : getString(format, raw);
    }

    /**
     * The index constants below are positions in PROJECTION and must move with it. Columns 0 and 1
     * are selected but never read by onLoadFinished.
     */
    interface TeamStatsQuery {

        String EFFICIENCY = "efficiency";

        String STATISTICS_GK = "statistics_gk.";
        String STATISTICS_PEN = "statistics_pen.";
        String STATISTICS_PK = "statistics_pk.";
        String STATISTICS_PP = "statistics_pp.";
        String STATISTICS_SE = "statistics_se.";

        String[] PROJECTION = {
                "team_noc",
                "team_tournament_id",
                "total_min",
                STATISTICS_SE + EFFICIENCY,
                STATISTICS_PP + EFFICIENCY,
                STATISTICS_PK + EFFICIENCY,
                STATISTICS_GK + EFFICIENCY,
                STATISTICS_SE + "rank",
                STATISTICS_PP + "rank",
                STATISTICS_PK + "rank",
                STATISTICS_GK + "rank",
                STATISTICS_PEN + "rank"
        };

        int PEN_TOTAL = 2;

        int SE_EFF = 3;
        int PP_EFF = 4;
        int PK_EFF = 5;
        int GK_EFF = 6;

        int SE_RANK = 7;
        int PP_RANK = 8;
        int PK_RANK = 9;
        int GK_RANK = 10;
        int PEN_RANK = 11;
    }
}
