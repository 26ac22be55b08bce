/*
 * Shows a side-by-side comparison of the home and guest team in one match for five statistics:
 * goalkeeping, penalty killing, power play, scoring efficiency and penalty minutes. When the view
 * is built, ten cursor loaders start, one per statistic per team, and each queries a content URI
 * built from the current tournament id and that team's code. Each finished cursor goes to the
 * matching home or guest method of the view model. The show methods, which are part of the view
 * interface this fragment hands to the view model, then receive both teams' values for a row. Each
 * show call swaps the empty placeholder for the content and fills one row, and the higher value
 * gets a colored progress bar.
 */
package com.dalvaza.android2016.ui.fragment;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.content.res.ResourcesCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.bean.legacy.TournamentData;
import com.dalvaza.android2016.provider.IIHFContract;
import com.dalvaza.android2016.ui.viewmodel.gamedetail.GameDetailStatisticsView;
import com.dalvaza.android2016.ui.viewmodel.gamedetail.GameDetailStatisticsViewModel;
import com.dalvaza.android2016.ui.widget.TypefacedTextView;
import com.dalvaza.android2016.utils.EventUtils;
import com.dalvaza.android2016.utils.UiUtils;

/**
 * This fragment shows the team statistics from a single match
 */
public class GameDetailTeamStatisticsFragment extends BaseFragment<GameDetailStatisticsView, GameDetailStatisticsViewModel> implements GameDetailStatisticsView, LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Loader ids: home ids run from 10 to 30 and guest ids from 40 to 60, in steps of 5, one per
     * statistic. They must stay distinct within this fragment's LoaderManager, and onCreateLoader,
     * onLoadFinished and getViewUri all switch on them, so a new statistic needs its ids handled
     * in all three.
     */
    private static final int LOADER_HOME_TEAM_STATISTICS_GK = 10;
    private static final int LOADER_HOME_TEAM_STATISTICS_PK = 15;
    private static final int LOADER_HOME_TEAM_STATISTICS_PP = 20;
    private static final int LOADER_HOME_TEAM_STATISTICS_SE = 25;
    private static final int LOADER_HOME_TEAM_STATISTICS_PEN = 30;
    private static final int LOADER_GUEST_TEAM_STATISTICS_GK = 40;
    private static final int LOADER_GUEST_TEAM_STATISTICS_PK = 45;
    private static final int LOADER_GUEST_TEAM_STATISTICS_PP = 50;
    private static final int LOADER_GUEST_TEAM_STATISTICS_SE = 55;
    private static final int LOADER_GUEST_TEAM_STATISTICS_PEN = 60;

    /**
     * The placeholder stays visible until the first row is filled; showContent then hides it and
     * shows the content view.
     */
    @InjectView(R.id.empty_placeholder) LinearLayout mEmptyPlaceholder;
    @InjectView(R.id.content_view) LinearLayout mContentView;

    /**
     * Each row view must contain views with the ids title, value_left, value_right, progress_left
     * and progress_right, which the show helpers look up inside it.
     */
    @InjectView(R.id.penalty_killing_stat) View mPenaltyKillingStatView;
    @InjectView(R.id.goalkeeping_stat) View mGoalkeepingStatView;
    @InjectView(R.id.penalties_stat) View mPenaltiesStatView;
    @InjectView(R.id.scoring_efficiency_stat) View mScoringEfficiencyStatView;
    @InjectView(R.id.power_play_stat) View mPowerplayStatView;

    /**
     * Argument keys for the two team codes that newInstance stores and onCreateView reads back.
     */
    private static final String ARG_HOME_NOC = "home_noc";
    private static final String ARG_GUEST_NOC = "guest_noc";

    /**
     * Team codes used as the team part of every statistics URI; the home and guest loaders differ
     * only in which of these they use.
     */
    private String mHomeTeam;
    private String mGuestTeam;

    /**
     * Read once per view creation; onCreateLoader turns it into a decimal string for the URI, so 7
     * becomes "7".
     */
    private int mSelectedTournamentId;

    /**
     * Stores both team codes in the arguments bundle, so they survive the system recreating the
     * fragment. onCreateView reads getArguments without a null check, so the fragment must be
     * created through this method.
     */
    public static GameDetailTeamStatisticsFragment newInstance(String homeTeam, String guestTeam) {
        GameDetailTeamStatisticsFragment fragment = new GameDetailTeamStatisticsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_HOME_NOC, homeTeam);
        args.putString(ARG_GUEST_NOC, guestTeam);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_game_detail_team_statistics, container, false);
        // Binds the placeholder and row fields through the injector class; they stay null until
        // this call.
        ButterKnife.inject(this, root);

        // The tournament id and the team codes must be set before loadData, because onCreateLoader
        // reads them when each loader is first created. A loader that already exists for an id is
        // reused and keeps the URI it was built with.
        mSelectedTournamentId = EventUtils.getTournamentId(getContext());
        mHomeTeam = getArguments().getString(ARG_HOME_NOC);
        mGuestTeam = getArguments().getString(ARG_GUEST_NOC);

        loadData();

        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registers this fragment as the view that the view model reports to, once the view
        // hierarchy exists.
        setModelView(this);
    }

    @Override
    public Class<GameDetailStatisticsViewModel> getViewModelClass() {
        return GameDetailStatisticsViewModel.class;
    }

    /**
     * Builds one CursorLoader per id: the id picks the projection and, through getViewUri, the
     * statistic's URI, while the case picks the home or guest code. No selection, selection
     * arguments or sort order are passed, so the URI alone limits the rows. An unknown id gets
     * null.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        Uri viewUri;
        CursorLoader loader;
        switch (id) {
            case LOADER_HOME_TEAM_STATISTICS_GK:
                viewUri = getViewUri(LOADER_HOME_TEAM_STATISTICS_GK, mSelectedTournamentId, mHomeTeam);
                loader = new CursorLoader(getContext(), viewUri, StatisticsGkQuery.PROJECTION, null, null, null);
                break;
            case LOADER_HOME_TEAM_STATISTICS_PK:
                viewUri = getViewUri(LOADER_HOME_TEAM_STATISTICS_PK, mSelectedTournamentId, mHomeTeam);
                loader = new CursorLoader(getContext(), viewUri, StatisticsPkQuery.PROJECTION, null, null, null);
                break;
            case LOADER_HOME_TEAM_STATISTICS_PP:
                viewUri = getViewUri(LOADER_HOME_TEAM_STATISTICS_PP, mSelectedTournamentId, mHomeTeam);
                loader = new CursorLoader(getContext(), viewUri, StatisticsPpQuery.PROJECTION, null, null, null);
                break;
            case LOADER_HOME_TEAM_STATISTICS_SE:
                viewUri = getViewUri(LOADER_HOME_TEAM_STATISTICS_SE, mSelectedTournamentId, mHomeTeam);
                loader = new CursorLoader(getContext(), viewUri, StatisticsSeQuery.PROJECTION, null, null, null);
                break;
            case LOADER_HOME_TEAM_STATISTICS_PEN:
                viewUri = getViewUri(LOADER_HOME_TEAM_STATISTICS_PEN, mSelectedTournamentId, mHomeTeam);
                loader = new CursorLoader(getContext(), viewUri, StatisticsPenQuery.PROJECTION, null, null, null);
                break;
            case LOADER_GUEST_TEAM_STATISTICS_GK:
                viewUri = getViewUri(LOADER_GUEST_TEAM_STATISTICS_GK, mSelectedTournamentId, mGuestTeam);
                loader = new CursorLoader(getContext(), viewUri, StatisticsGkQuery.PROJECTION, null, null, null);
                break;
            case LOADER_GUEST_TEAM_STATISTICS_PK:
                viewUri = getViewUri(LOADER_GUEST_TEAM_STATISTICS_PK, mSelectedTournamentId, mGuestTeam);
                loader = new CursorLoader(getContext(), viewUri, StatisticsPkQuery.PROJECTION, null, null, null);
                break;
            case LOADER_GUEST_TEAM_STATISTICS_PP:
                viewUri = getViewUri(LOADER_GUEST_TEAM_STATISTICS_PP, mSelectedTournamentId, mGuestTeam);
                loader = new CursorLoader(getContext(), viewUri, StatisticsPpQuery.PROJECTION, null, null, null);
                break;
            case LOADER_GUEST_TEAM_STATISTICS_SE:
                viewUri = getViewUri(LOADER_GUEST_TEAM_STATISTICS_SE, mSelectedTournamentId, mGuestTeam);
                loader = new CursorLoader(getContext(), viewUri, StatisticsSeQuery.PROJECTION, null, null, null);
                break;
            case LOADER_GUEST_TEAM_STATISTICS_PEN:
                viewUri = getViewUri(LOADER_GUEST_TEAM_STATISTICS_PEN, mSelectedTournamentId, mGuestTeam);
                loader = new CursorLoader(getContext(), viewUri, StatisticsPenQuery.PROJECTION, null, null, null);
                break;
            default:
                loader = null;
                break;
        }
        return loader;
    }

    /**
     * Routes each non-null cursor to the view model method for that statistic and team. A null
     * cursor is dropped and leaves its row unchanged, and ids that match no case do nothing.
     */
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        switch (loader.getId()) {
            case LOADER_HOME_TEAM_STATISTICS_GK:
                if (data != null) {
                    getViewModel().showHomeStatisticsGk(data);
                }
                break;
            case LOADER_HOME_TEAM_STATISTICS_PK:
                if (data != null) {
                    getViewModel().showHomeStatisticsPk(data);
                }
                break;
            case LOADER_HOME_TEAM_STATISTICS_PP:
                if (data != null) {
                    getViewModel().showHomeStatisticsPp(data);
                }
                break;
            case LOADER_HOME_TEAM_STATISTICS_SE:
                if (data != null) {
                    getViewModel().showHomeStatisticsSe(data);
                }
                break;
            case LOADER_HOME_TEAM_STATISTICS_PEN:
                if (data != null) {
                    getViewModel().showHomeStatisticsPen(data);
                }
                break;
            case LOADER_GUEST_TEAM_STATISTICS_GK:
                if (data != null) {
                    getViewModel().showGuestStatisticsGk(data);
                }
                break;
            case LOADER_GUEST_TEAM_STATISTICS_PK:
                if (data != null) {
                    getViewModel().showGuestStatisticsPk(data);
                }
                break;
            case LOADER_GUEST_TEAM_STATISTICS_PP:
                if (data != null) {
                    getViewModel().showGuestStatisticsPp(data);
                }
                break;
            case LOADER_GUEST_TEAM_STATISTICS_SE:
                if (data != null) {
                    getViewModel().showGuestStatisticsSe(data);
                }
                break;
            case LOADER_GUEST_TEAM_STATISTICS_PEN:
                if (data != null) {
                    getViewModel().showGuestStatisticsPen(data);
                }
                break;
        }
    }

    /**
     * The fragment itself holds no reference to any loaded cursor, so there is nothing to clear
     * here.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    /**
     * Each show method first switches to the content view and then fills its own row.
     */
    @Override
    public void showStatisticsGk(float homeTeamValue, float guestTeamValue) {
        showContent();
        showStatItems(mGoalkeepingStatView, getString(R.string.teamdetail_team_Goalkeeping), homeTeamValue, guestTeamValue, true);
    }

    @Override
    public void showStatisticsPk(float homeTeamValue, float guestTeamValue) {
        showContent();
        showStatItems(mPenaltyKillingStatView, getString(R.string.teamdetail_team_Penalty_killing), homeTeamValue, guestTeamValue, true);
    }

    @Override
    public void showStatisticsPp(float homeTeamValue, float guestTeamValue) {
        showContent();
        showStatItems(mPowerplayStatView, getString(R.string.teamdetail_team_Power_play), homeTeamValue, guestTeamValue, true);
    }

    @Override
    public void showStatisticsSe(float homeTeamValue, float guestTeamValue) {
        showContent();
        showStatItems(mScoringEfficiencyStatView, getString(R.string.teamdetail_team_Scoring_efficiency), homeTeamValue, guestTeamValue, true);
    }

    @Override
    public void showStatisticsPen(float homeTeamValue, float guestTeamValue) {
        showContent();
        // Penalties pass isPercent false, so both values show as minutes truncated to int; for
        // example, 12.9 shows as 12.
        showStatItems(mPenaltiesStatView, getString(R.string.teamdetail_team_Penalties), homeTeamValue, guestTeamValue, false);
    }

    /**
     * Starts all ten loaders with no arguments bundle, because each loader reads the tournament
     * and the team from fields. initLoader reuses an existing loader with the same id, so a
     * recreated view gets that loader's results again rather than a new query.
     */
    private void loadData() {
        getLoaderManager().initLoader(LOADER_HOME_TEAM_STATISTICS_GK, null, this);
        getLoaderManager().initLoader(LOADER_HOME_TEAM_STATISTICS_PK, null, this);
        getLoaderManager().initLoader(LOADER_HOME_TEAM_STATISTICS_PP, null, this);
        getLoaderManager().initLoader(LOADER_HOME_TEAM_STATISTICS_SE, null, this);
        getLoaderManager().initLoader(LOADER_HOME_TEAM_STATISTICS_PEN, null, this);
        getLoaderManager().initLoader(LOADER_GUEST_TEAM_STATISTICS_GK, null, this);
        getLoaderManager().initLoader(LOADER_GUEST_TEAM_STATISTICS_PK, null, this);
        getLoaderManager().initLoader(LOADER_GUEST_TEAM_STATISTICS_PP, null, this);
        getLoaderManager().initLoader(LOADER_GUEST_TEAM_STATISTICS_SE, null, this);
        getLoaderManager().initLoader(LOADER_GUEST_TEAM_STATISTICS_PEN, null, this);
    }

    /**
     * Maps the home id and the guest id of a statistic to the same contract URI builder, so only
     * teamId differs between them; for example, ids 15 and 45 both build a penalty-killing URI.
     * Any other id gives null.
     */
    private Uri getViewUri(int id, int tournamentId, String teamId) {
        switch (id) {
            case LOADER_HOME_TEAM_STATISTICS_GK:
            case LOADER_GUEST_TEAM_STATISTICS_GK:
                return IIHFContract.StatisticsGK.buildStatisticsGKTournamentTeamUri(String.valueOf(tournamentId), teamId);
            case LOADER_HOME_TEAM_STATISTICS_PK:
            case LOADER_GUEST_TEAM_STATISTICS_PK:
                return IIHFContract.StatisticsPK.buildStatisticsPKTournamentTeamUri(String.valueOf(tournamentId), teamId);
            case LOADER_HOME_TEAM_STATISTICS_PP:
            case LOADER_GUEST_TEAM_STATISTICS_PP:
                return IIHFContract.StatisticsPP.buildStatisticsPPTournamentTeamUri(String.valueOf(tournamentId), teamId);
            case LOADER_HOME_TEAM_STATISTICS_SE:
            case LOADER_GUEST_TEAM_STATISTICS_SE:
                return IIHFContract.StatisticsSe.buildStatisticsSeTournamentTeamUri(String.valueOf(tournamentId), teamId);
            case LOADER_HOME_TEAM_STATISTICS_PEN:
            case LOADER_GUEST_TEAM_STATISTICS_PEN:
                return IIHFContract.StatisticsPEN.buildStatisticsPENTournamentTeamUri(String.valueOf(tournamentId), teamId);
        }
        return null;
    }

    /**
     * Sets the row title first; the two helpers then each read the tournament data and fill one
     * side independently.
     */
    private void showStatItems(View statView, String title, float homeValue, float guestValue, boolean isPercent) {

        ((TypefacedTextView) statView.findViewById(R.id.title)).setText(title);

        // home stays on the left, guest on the right; the team with the higher value gets the focus
        if (homeValue > guestValue) {
            showHomeStatItem(statView, homeValue, true, isPercent);
            showGuestStatItem(statView, guestValue, false, isPercent);
        } else {
            showHomeStatItem(statView, homeValue, false, isPercent);
            showGuestStatItem(statView, guestValue, true, isPercent);
        }

    }

    /**
     * Fills the left side of a row. Only the side with the focus gets a colored progress drawable;
     * the other gets back the drawable it had before it was first colored.
     */
    private void showHomeStatItem(View view, float value, boolean mainFocus, boolean showPercentValues) {
        // Left-side value text and progress bar of this row.
        TypefacedTextView valueTextView = (TypefacedTextView) view.findViewById(R.id.value_left);
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress_left);

        // determine if skoda graphic should be shown
        boolean showSkoda = false;
        // Tournament data is read on every call; when it is null, the default colored drawable is
        // used.
        TournamentData tournamentData = EventUtils.getTournamentData(getContext());
        if (tournamentData != null && tournamentData.isSkodaGraphic()) {
            showSkoda = true;
        }

        // set value items
        if (showPercentValues) {
            // Percent values pass the focus flag on to the formatter; minute values are cast to
            // int, which drops any fraction.
            UiUtils.setPercentValueWithAnimation(getActivity(), valueTextView, value, mainFocus);
        } else {
            UiUtils.setMinutesValueWithAnimation(getActivity(), valueTextView, (int) value);
        }
        if (mainFocus) {
            // Called before the new drawable is set, so the drawable it keeps is the one the bar
            // had before this change.
            UiUtils.keepOwnProgressDrawable(progressBar);
            if (showSkoda) {
                progressBar.setProgressDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.progress_period_statistics_left_colored_skoda, null));
            } else {
                progressBar.setProgressDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.progress_period_statistics_left_colored, null));
            }
        } else {
            UiUtils.restoreOwnProgressDrawable(progressBar);
        }
        // Progress takes the value truncated to int, so 66.7 becomes 66; the same value drives the
        // bar for both percentages and minutes.
        UiUtils.setProgressWithAnimation(progressBar, (int) value);
    }

    /**
     * Mirror of showHomeStatItem for the right side: it takes the same steps with the right-side
     * ids and the right-hand colored drawables, so a change to one side usually needs the same
     * change in the other.
     */
    private void showGuestStatItem(View view, float value, boolean mainFocus, boolean showPercentValues) {
        TypefacedTextView valueTextView = (TypefacedTextView) view.findViewById(R.id.value_right);
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress_right);

        // determine if skoda graphic should be shown
        boolean showSkoda = false;
        TournamentData tournamentData = EventUtils.getTournamentData(getContext());
        if (tournamentData != null && tournamentData.isSkodaGraphic()) {
            showSkoda = true;
        }

        // set value items
        if (showPercentValues) {
            UiUtils.setPercentValueWithAnimation(getActivity(), valueTextView, value, mainFocus);
        } else {
            UiUtils.setMinutesValueWithAnimation(getActivity(), valueTextView, (int) value);
        }
        if (mainFocus) {
            UiUtils.keepOwnProgressDrawable(progressBar);
            if (showSkoda) {
                progressBar.setProgressDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.progress_period_statistics_right_colored_skoda, null));
            } else {
                progressBar.setProgressDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.progress_period_statistics_right_colored, null));
            }
        } else {
            UiUtils.restoreOwnProgressDrawable(progressBar);
        }
        UiUtils.setProgressWithAnimation(progressBar, (int) value);
    }

    /**
     * Called by every show method, so the switch happens on whichever row arrives first; later
     * calls set the same visibility again.
     */
    private void showContent() {
        mEmptyPlaceholder.setVisibility(View.GONE);
        mContentView.setVisibility(View.VISIBLE);
    }

    /**
     * Column lists for the loaders. EFFICIENCY is the index of the first projected column, so it
     * depends on the order of PROJECTION; rank is projected but has no index constant.
     */
    public interface StatisticsGkQuery {
        String[] PROJECTION = {
                "efficiency", "rank"
        };
        public static final int EFFICIENCY = 0;
    }

    public interface StatisticsPkQuery {
        String[] PROJECTION = {
                "efficiency", "rank"
        };
        public static final int EFFICIENCY = 0;
    }

    public interface StatisticsPpQuery {
        String[] PROJECTION = {
                "efficiency", "rank"
        };
        public static final int EFFICIENCY = 0;
    }

    public interface StatisticsSeQuery {
        String[] PROJECTION = {
                "efficiency", "rank"
        };
        public static final int EFFICIENCY = 0;
    }

    /**
     * Penalties project total_min instead of efficiency; TOTAL_MIN is likewise the index of the
     * first column.
     */
    public interface StatisticsPenQuery {
        String[] PROJECTION = {
                "total_min", "rank"
        };
        public static final int TOTAL_MIN = 0;
    }
}
