/*
 * Shows one category of player statistics for the current tournament as a two-part table: a fixed
 * first column and a body of further columns, each with its own RecyclerView and adapter, both fed
 * the same list of team members. onCreate reads the statistic type from the arguments, fixes the
 * tournament id and starts the loader. onCreateLoader then builds the content URI, projection and
 * sort order for that type. When the cursor arrives, onLoadFinished passes it to the view model
 * with the type and relabels the column headers. The showData view callback swaps the list into
 * both adapters. When the layout has both horizontal scroll views, each one mirrors the other's
 * position.
 */
package com.dalvaza.android2016.ui.fragment;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.bean.legacy.TeamMember;
import com.dalvaza.android2016.provider.IIHFContract;
import com.dalvaza.android2016.ui.activity.PlayerActivity;
import com.dalvaza.android2016.ui.adapter.statistics.PlayerStatisticsAdapter;
import com.dalvaza.android2016.ui.adapter.statistics.PlayerStatisticsFixedColumnAdapter;
import com.dalvaza.android2016.ui.listener.ScrollListener;
import com.dalvaza.android2016.ui.viewmodel.statistics.PlayersStatisticsView;
import com.dalvaza.android2016.ui.viewmodel.statistics.PlayersStatisticsViewModel;
import com.dalvaza.android2016.ui.widget.ObservableHorizontalScrollView;
import com.dalvaza.android2016.ui.widget.TypefacedTextView;
import com.dalvaza.android2016.utils.EventUtils;
import com.dalvaza.android2016.utils.LogUtils;
import com.dalvaza.android2016.utils.UiUtils;

import java.util.ArrayList;

/**
 * Acts as its own loader callbacks, as the click listener for both adapters and as the scroll
 * listener for both horizontal scroll views, so each callback below is reached through one of
 * those registrations.
 */
public class PlayersStatisticsFragment extends BaseFragment<PlayersStatisticsView, PlayersStatisticsViewModel>
        implements PlayersStatisticsView,
                            PlayerStatisticsFixedColumnAdapter.OnItemClickListener,
                            PlayerStatisticsAdapter.OnItemClickListener, LoaderManager.LoaderCallbacks<Cursor>, ScrollListener {

    public static final String TAG = LogUtils.makeLogTag(PlayersStatisticsFragment.class);
    /**
     * Argument key that newInstance writes and onCreate reads back.
     */
    public static final String EXTRA_TYPE = "type";

    /**
     * Type codes 0 to 7. onCreateLoader, bindTableHeader, createUriFromType and
     * getProjectionFromType each switch on them, so a new type needs a case in all four or its
     * loader comes back null.
     */
    public static final int POINTS_TYPE = 0;
    public static final int GOALS_TYPE = 1;
    public static final int SAVES_TYPE = 2;
    public static final int ASSISTS_TYPE = 3;
    public static final int FACEOFF_TYPE = 4;
    public static final int PLUSMINUS_TYPE = 5;
    public static final int PENALTIES_TYPE = 6;
    public static final int DEFENSE_TYPE = 7;

    /**
     * Loader id passed to initLoader and matched again in onLoadFinished.
     */
    public static final int STATISTICS_LOADER = 100;

    /**
     * Set in onCreate before initLoader, because createUriFromType builds every URI from it.
     */
    private String mTournamentId;
    /**
     * -1 matches no type constant. If the fragment has no arguments, every switch falls through:
     * no loader is created and the header labels keep their layout text.
     */
    private int mType = -1;

    @Optional
    @InjectView(R.id.header_horizontal_scroll)
    ObservableHorizontalScrollView mHeaderHorizontalScroll;
    @Optional
    @InjectView(R.id.table_horizontal_scroll)
    ObservableHorizontalScrollView mTableHorizontalScroll;
    /**
     * Hidden and replaced by the placeholder when showData gets an empty list.
     */
    @InjectView(R.id.content_table)
    NestedScrollView mContentTableView;
    @InjectView(R.id.empty_placeholder)
    LinearLayout mPlaceHolderView;
    @InjectView(R.id.list_fixed_column)
    RecyclerView mStatisticsFixedColumnListView;
    @InjectView(R.id.list)
    RecyclerView mStatisticsListView;
    /**
     * Header labels 0 to 12, renamed per type in bindTableHeader. Each type writes a prefix of
     * them starting at 0, and labels 5 and up are set visible only by the types that use them.
     */
    @InjectView(R.id.statistic_label_0)
    TypefacedTextView mStatisticsLabel0;
    @InjectView(R.id.statistic_label_1)
    TypefacedTextView mStatisticsLabel1;
    @InjectView(R.id.statistic_label_2)
    TypefacedTextView mStatisticsLabel2;
    @InjectView(R.id.statistic_label_3)
    TypefacedTextView mStatisticsLabel3;
    @InjectView(R.id.statistic_label_4)
    TypefacedTextView mStatisticsLabel4;
    @InjectView(R.id.statistic_label_5)
    TypefacedTextView mStatisticsLabel5;
    @InjectView(R.id.statistic_label_6)
    TypefacedTextView mStatisticsLabel6;
    @InjectView(R.id.statistic_label_7)
    TypefacedTextView mStatisticsLabel7;
    @InjectView(R.id.statistic_label_8)
    TypefacedTextView mStatisticsLabel8;
    @InjectView(R.id.statistic_label_9)
    TypefacedTextView mStatisticsLabel9;
    @InjectView(R.id.statistic_label_10)
    TypefacedTextView mStatisticsLabel10;
    @InjectView(R.id.statistic_label_11)
    TypefacedTextView mStatisticsLabel11;
    @InjectView(R.id.statistic_label_12)
    TypefacedTextView mStatisticsLabel12;

    /**
     * Both adapters are created with mType and receive the same list, so row i of the fixed column
     * and row i of the body show the same player.
     */
    private PlayerStatisticsFixedColumnAdapter mPlayerStatisticsFixedColumnAdapter;
    private PlayerStatisticsAdapter mPlayerStatisticsAdapter;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; the type
     * travels in the arguments instead.
     */
    public PlayersStatisticsFragment() {

    }

    /**
     * Storing the type in the argument Bundle lets it survive recreation. For example,
     * newInstance(GOALS_TYPE) stores 1 under "type".
     */
    public static PlayersStatisticsFragment newInstance(int type) {
        PlayersStatisticsFragment fragment = new PlayersStatisticsFragment();
        Bundle arguments = new Bundle();
        arguments.putInt(EXTRA_TYPE, type);
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        // With no arguments at all, mType stays -1.
        if (arguments != null) {
            // Bundle.getInt returns 0 when the key is absent, so a Bundle without "type" selects
            // POINTS_TYPE.
            mType = arguments.getInt(EXTRA_TYPE);
        }

        // The id is converted to a String because the contract URI builders take it in that form.
        mTournamentId = String.valueOf(EventUtils.getTournamentId(getContext()));
        // initLoader reuses an existing loader with the same id, such as one kept across a
        // configuration change, and only calls onCreateLoader when none exists.
        getLoaderManager().initLoader(STATISTICS_LOADER, null, this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The default layout is inflated first and replaced only in one case. For example, a phone
        // in landscape showing SAVES_TYPE gets the scrollable layout, while a tablet in landscape,
        // or a phone showing GOALS_TYPE, keeps the default.
        View rootView = inflater.inflate(R.layout.fragment_players_statistics, container, false);
        if (!UiUtils.isTablet(getContext()) && UiUtils.isLand(getContext()) && (mType == SAVES_TYPE)) {
            rootView = inflater.inflate(R.layout.fragment_players_statistics_scrollable, container, false);
        }
        // Injection must run after the final layout is chosen, since the optional scroll views
        // exist only in some layouts.
        ButterKnife.inject(this, rootView);

        if (mHeaderHorizontalScroll != null) {
            mHeaderHorizontalScroll.setScrollViewListener(this);
            mTableHorizontalScroll.setScrollViewListener(this);
        }

        // Both adapters take mType, which onCreate has already set because it runs before
        // onCreateView.
        initializeStatisticsFixedColumnListView();
        initializeStatisticsListView();

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after onCreateView has injected the views and built the adapters.
        setModelView(this);
    }

    @Override
    public Class<PlayersStatisticsViewModel> getViewModelClass() {
        return PlayersStatisticsViewModel.class;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Every case uses the same URI and projection helpers and differs only in the sort. Rows
        // are ordered by that statistic's rank column, with ties broken by family name and then
        // given name. For example, GOALS_TYPE sorts by statistics_goals.rank. Passing null
        // selection arguments loads every row behind the tournament URI.
        switch (mType) {
            case POINTS_TYPE:
                return new CursorLoader(getActivity(), createUriFromType(), getProjectionFromType(), null, null,
                    "statistics_points.rank ASC, member_family_name ASC, member_given_name ASC");
            case GOALS_TYPE:
                return new CursorLoader(getActivity(), createUriFromType(), getProjectionFromType(), null, null,
                                        "statistics_goals.rank ASC, member_family_name ASC, member_given_name ASC");
            case SAVES_TYPE:
                return new CursorLoader(getActivity(), createUriFromType(), getProjectionFromType(), null, null,
                                        "statistics_saves.rank ASC, member_family_name ASC, member_given_name ASC");
            case ASSISTS_TYPE:
                return new CursorLoader(getActivity(), createUriFromType(), getProjectionFromType(), null, null,
                                        "statistics_assists.rank ASC, member_family_name ASC, member_given_name ASC");
            case FACEOFF_TYPE:
                return new CursorLoader(getActivity(), createUriFromType(), getProjectionFromType(), null, null,
                                        "statistics_faceoff.rank ASC, member_family_name ASC, member_given_name ASC");
            case PLUSMINUS_TYPE:
                return new CursorLoader(getActivity(), createUriFromType(), getProjectionFromType(), null, null,
                                        "statistics_plusminus.rank ASC, member_family_name ASC, member_given_name ASC");
            case PENALTIES_TYPE:
                return new CursorLoader(getActivity(), createUriFromType(), getProjectionFromType(), null, null,
                                        "statistics_penalties.rank ASC, member_family_name ASC, member_given_name ASC");
            case DEFENSE_TYPE:
                return new CursorLoader(getActivity(), createUriFromType(), getProjectionFromType(), null, null,
                                        "statistics_defense.rank ASC, member_family_name ASC, member_given_name ASC");

        }
        // An unknown type, such as the -1 default, yields no loader.
        return null;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // Only the statistics loader is handled. The type travels with the cursor so the view
        // model can read the right columns, and the header is rebound after every delivery,
        // including reloads.
        switch (loader.getId()) {
            case STATISTICS_LOADER: {
                getViewModel().showData(data, mType);
                bindTableHeader();
                break;
            }
        }
    }

    /**
     * Nothing to release: the adapters hold the list given to showData, not the cursor.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    @Override
    public void onScrollChanged(ObservableHorizontalScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Scrolling either view calls scrollTo on the other, which keeps header columns aligned
        // with body columns. This is only registered when onCreateView found the header scroll
        // view.
        if (scrollView == mHeaderHorizontalScroll) {
            mTableHorizontalScroll.scrollTo(x, y);
        } else if (scrollView == mTableHorizontalScroll) {
            mHeaderHorizontalScroll.scrollTo(x, y);
        }
    }

    @Override
    public void showData(ArrayList<TeamMember> data) {
        // On an empty list the adapters are not swapped, so any earlier rows stay in them while
        // the table is hidden.
        if (data.isEmpty()) {
            mPlaceHolderView.setVisibility(View.VISIBLE);
            mContentTableView.setVisibility(View.GONE);
        } else {
            mPlaceHolderView.setVisibility(View.GONE);
            mContentTableView.setVisibility(View.VISIBLE);

            // The same list goes to both adapters so that the fixed column and the scrolling
            // columns stay row-aligned.
            mPlayerStatisticsFixedColumnAdapter.swapItems(data);
            mPlayerStatisticsAdapter.swapItems(data);
        }
    }

    @Override
    public void onPlayerClick(String masterId) {
        startActivity(PlayerActivity.createIntent(getContext(), masterId));
    }

    private void initializeStatisticsFixedColumnListView() {
        mPlayerStatisticsFixedColumnAdapter = new PlayerStatisticsFixedColumnAdapter(getContext(), mType);
        mPlayerStatisticsFixedColumnAdapter.setOnItemClickListener(this);
        // Nested scrolling is turned off so that the surrounding NestedScrollView scrolls
        // vertically, carrying both lists together and keeping their rows aligned.
        mStatisticsFixedColumnListView.setHasFixedSize(true);
        mStatisticsFixedColumnListView.setNestedScrollingEnabled(false);
        mStatisticsFixedColumnListView.setAdapter(mPlayerStatisticsFixedColumnAdapter);
    }

    private void initializeStatisticsListView() {
        mPlayerStatisticsAdapter = new PlayerStatisticsAdapter(getContext(), mType);
        mPlayerStatisticsAdapter.setOnItemClickListener(this);
        mStatisticsListView.setHasFixedSize(true);
        mStatisticsListView.setNestedScrollingEnabled(false);
        mStatisticsListView.setAdapter(mPlayerStatisticsAdapter);
    }

    /**
     * Labels are assigned per type, and only labels 5 and up are made visible. For example,
     * SAVES_TYPE fills and shows all thirteen labels, while ASSISTS_TYPE writes only labels 0 to 4
     * and changes no visibility.
     */
    private void bindTableHeader() {
        switch (mType) {
            case POINTS_TYPE:
                mStatisticsLabel0.setText(R.string.statistics_table_header_team_Team);
                mStatisticsLabel1.setText(R.string.statistics_table_header_position_POS);
                mStatisticsLabel2.setText(R.string.statistics_table_header_gamesPlayed_GP);
                mStatisticsLabel3.setText(R.string.statistics_table_header_goals_G);
                mStatisticsLabel4.setText(R.string.statistics_table_header_assists_A);
                mStatisticsLabel5.setText(R.string.statistics_table_header_points_PTS);
                mStatisticsLabel6.setText(R.string.statistics_table_header_penaltiesInMinutes_PIM);
                mStatisticsLabel7.setText(R.string.player_stat_Plus_minus);

                mStatisticsLabel5.setVisibility(View.VISIBLE);
                mStatisticsLabel6.setVisibility(View.VISIBLE);
                mStatisticsLabel7.setVisibility(View.VISIBLE);
                break;
            case GOALS_TYPE:
                mStatisticsLabel0.setText(R.string.statistics_table_header_team_Team);
                mStatisticsLabel1.setText(R.string.statistics_table_header_position_POS);
                mStatisticsLabel2.setText(R.string.statistics_table_header_gamesPlayed_GP);
                mStatisticsLabel3.setText(R.string.statistics_table_header_goals_G);
                mStatisticsLabel4.setText(R.string.statistics_table_header_shots_S);
                mStatisticsLabel5.setText(R.string.statistics_table_header_shotsGoalPerc_SG_perc);
                mStatisticsLabel6.setText(R.string.statistics_table_header_powerPlayGoals_PPG);
                mStatisticsLabel7.setText(R.string.statistics_table_header_shorthandedGoals_SHG);
                mStatisticsLabel8.setText(R.string.player_stat_Plus_minus);

                mStatisticsLabel5.setVisibility(View.VISIBLE);
                mStatisticsLabel6.setVisibility(View.VISIBLE);
                mStatisticsLabel7.setVisibility(View.VISIBLE);
                mStatisticsLabel8.setVisibility(View.VISIBLE);
                break;
            case SAVES_TYPE:
                mStatisticsLabel0.setText(R.string.statistics_table_header_team_Team);
                // Goalkeeper columns replace the position and games-played headers used by skater
                // types.
                mStatisticsLabel1.setText(R.string.statistics_table_header_goalkeeperDressed_GKD);
                mStatisticsLabel2.setText(R.string.statistics_table_header_gamesPlayedIndeed_GPI);
                mStatisticsLabel3.setText(R.string.statistics_table_header_minutesPlayed_MIP);
                mStatisticsLabel4.setText(R.string.statistics_table_header_minutesPlayed_MIP_perc);
                mStatisticsLabel5.setText(R.string.statistics_table_header_shotsOnGoal_SOG);
                mStatisticsLabel6.setText(R.string.statistics_table_header_goalsAgainst_GA);
                mStatisticsLabel7.setText(R.string.statistics_table_header_saves_S);
                mStatisticsLabel8.setText(R.string.statistics_table_header_saves_SVS_perc);
                mStatisticsLabel9.setText(R.string.statistics_table_header_goalAgainstAverage_GAA);
                mStatisticsLabel10.setText(R.string.statistics_table_header_powerPlayGoalsAgainst_PPGA);
                mStatisticsLabel11.setText(R.string.statistics_table_header_shorthandedGoalsAgainst_SHGA);
                mStatisticsLabel12.setText(R.string.statistics_table_header_shutouts_SO);

                mStatisticsLabel5.setVisibility(View.VISIBLE);
                mStatisticsLabel6.setVisibility(View.VISIBLE);
                mStatisticsLabel7.setVisibility(View.VISIBLE);
                mStatisticsLabel8.setVisibility(View.VISIBLE);
                mStatisticsLabel9.setVisibility(View.VISIBLE);
                mStatisticsLabel10.setVisibility(View.VISIBLE);
                mStatisticsLabel11.setVisibility(View.VISIBLE);
                mStatisticsLabel12.setVisibility(View.VISIBLE);

                break;
            case ASSISTS_TYPE:
                mStatisticsLabel0.setText(R.string.statistics_table_header_team_Team);
                mStatisticsLabel1.setText(R.string.statistics_table_header_position_POS);
                mStatisticsLabel2.setText(R.string.statistics_table_header_gamesPlayed_GP);
                mStatisticsLabel3.setText(R.string.statistics_table_header_assists_A);
                // Plus-minus fills label 4 here, whereas POINTS_TYPE puts it in label 7 and
                // GOALS_TYPE in label 8.
                mStatisticsLabel4.setText(R.string.player_stat_Plus_minus);
                break;
            case FACEOFF_TYPE:
                mStatisticsLabel0.setText(R.string.statistics_table_header_team_Team);
                mStatisticsLabel1.setText(R.string.statistics_table_header_position_POS);
                mStatisticsLabel2.setText(R.string.statistics_table_header_gamesPlayed_GP);
                mStatisticsLabel3.setText(R.string.statistics_table_header_faceOffPlus_FO_plus);
                mStatisticsLabel4.setText(R.string.statistics_table_header_faceOffMinus_FO_minus);
                mStatisticsLabel5.setText(R.string.statistics_table_header_faceOffPlusMinus_FO_plus_minus);
                mStatisticsLabel6.setText(R.string.statistics_table_header_faceOffPercent_FO_perc);

                mStatisticsLabel5.setVisibility(View.VISIBLE);
                mStatisticsLabel6.setVisibility(View.VISIBLE);
                break;
            case PLUSMINUS_TYPE:
                mStatisticsLabel0.setText(R.string.statistics_table_header_team_Team);
                mStatisticsLabel1.setText(R.string.statistics_table_header_position_POS);
                mStatisticsLabel2.setText(R.string.statistics_table_header_gamesPlayed_GP);
                // The separate plus and minus counts come before their combined value in label 5.
                mStatisticsLabel3.setText(R.string.player_stat_Plus);
                mStatisticsLabel4.setText(R.string.player_stat_Minus);
                mStatisticsLabel5.setText(R.string.player_stat_Plus_minus);

                mStatisticsLabel5.setVisibility(View.VISIBLE);
                break;
            case PENALTIES_TYPE:
                mStatisticsLabel0.setText(R.string.statistics_table_header_team_Team);
                mStatisticsLabel1.setText(R.string.statistics_table_header_position_POS);
                mStatisticsLabel2.setText(R.string.statistics_table_header_gamesPlayed_GP);
                mStatisticsLabel3.setText(R.string.statistics_table_header_penaltiesInMinutes_PIM);
                // Labels 4 to 8 hold penalty counts by length, followed by the average in label 9.
                mStatisticsLabel4.setText(R.string.statistics_table_header_penalties_2min);
                mStatisticsLabel5.setText(R.string.statistics_table_header_penalties_5min);
                mStatisticsLabel6.setText(R.string.statistics_table_header_penalties_10min);
                mStatisticsLabel7.setText(R.string.statistics_table_header_penalties_gm_20min);
                mStatisticsLabel8.setText(R.string.statistics_table_header_penalties_mp_25min);
                mStatisticsLabel9.setText(R.string.statistics_table_header_pimAverage_PAVG);

                mStatisticsLabel5.setVisibility(View.VISIBLE);
                mStatisticsLabel6.setVisibility(View.VISIBLE);
                mStatisticsLabel7.setVisibility(View.VISIBLE);
                mStatisticsLabel8.setVisibility(View.VISIBLE);
                mStatisticsLabel9.setVisibility(View.VISIBLE);

                break;
            case DEFENSE_TYPE:
                mStatisticsLabel0.setText(R.string.statistics_table_header_team_Team);
                // This type has no position column, so games played moves to label 1 and every
                // later column shifts one place left compared with POINTS_TYPE.
                mStatisticsLabel1.setText(R.string.statistics_table_header_gamesPlayed_GP);
                mStatisticsLabel2.setText(R.string.statistics_table_header_goals_G);
                mStatisticsLabel3.setText(R.string.statistics_table_header_assists_A);
                mStatisticsLabel4.setText(R.string.statistics_table_header_points_PTS);
                mStatisticsLabel5.setText(R.string.statistics_table_header_penaltiesInMinutes_PIM);
                mStatisticsLabel6.setText(R.string.player_stat_Plus_minus);

                mStatisticsLabel5.setVisibility(View.VISIBLE);
                mStatisticsLabel6.setVisibility(View.VISIBLE);
                break;

        }
    }

    /**
     * Maps each type to its contract builder, which scopes the URI to mTournamentId. Any other
     * value returns null, though onCreateLoader already returns no loader for such values before
     * calling this.
     */
    private Uri createUriFromType() {
        switch (mType) {
            case POINTS_TYPE:
                return IIHFContract.StatisticsPoints.buildStatisticsPointsTournamentUri(mTournamentId);
            case GOALS_TYPE:
                return IIHFContract.StatisticsGoals.buildStatisticsGoalsTournamentUri(mTournamentId);
            case SAVES_TYPE:
                return IIHFContract.StatisticsSaves.buildStatisticsSavesTournamentUri(mTournamentId);
            case ASSISTS_TYPE:
                return IIHFContract.StatisticsAssists.buildStatisticsAssistsTournamentUri(mTournamentId);
            case FACEOFF_TYPE:
                return IIHFContract.StatisticsFaceOff.buildStatisticsFaceOffTournamentUri(mTournamentId);
            case PLUSMINUS_TYPE:
                return IIHFContract.StatisticsPlusMinus.buildStatisticsPlusMinusTournamentUri(mTournamentId);
            case PENALTIES_TYPE:
                return IIHFContract.StatisticsPenalties.buildStatisticsPenaltiesTournamentUri(mTournamentId);
            case DEFENSE_TYPE:
                return IIHFContract.StatisticsDefense.buildStatisticsDefenseTournamentUri(mTournamentId);
        }
        return null;
    }

    /**
     * All eight types share one projection, so the view model reads a single column layout
     * whatever the statistic. The null fallback is only reachable with a value that onCreateLoader
     * never passes here.
     */
    private String[] getProjectionFromType() {
        switch (mType) {
            case POINTS_TYPE:
            case GOALS_TYPE:
            case SAVES_TYPE:
            case ASSISTS_TYPE:
            case FACEOFF_TYPE:
            case PLUSMINUS_TYPE:
            case PENALTIES_TYPE:
            case DEFENSE_TYPE:
                return PlayersStatisticsViewModel.StatisticsQuery.PROJECTION;
        }
        return null;
    }

}
