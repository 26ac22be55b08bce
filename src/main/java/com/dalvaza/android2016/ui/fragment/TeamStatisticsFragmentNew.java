/*
 * Shows one category of team statistics for the current tournament as a table with a fixed first
 * column and a horizontally scrollable body. The category comes from the fragment arguments and
 * selects the content URI, the cursor projection, the adapters' layout and the header titles. A
 * cursor loader started in onCreate queries the provider, and its result goes to the view model
 * together with the type. showData then fills both lists with the same rows or shows a
 * placeholder. When both horizontal scroll views exist, scrolling either one moves the other to
 * the same offset, keeping header and body columns aligned.
 */
package com.dalvaza.android2016.ui.fragment;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.dalvaza.android2016.data.bean.entity.statistics.TeamStatisticsData;
import com.dalvaza.android2016.provider.IIHFContract;
import com.dalvaza.android2016.ui.activity.TeamActivity;
import com.dalvaza.android2016.ui.adapter.statistics.TeamStatisticsAdapter;
import com.dalvaza.android2016.ui.adapter.statistics.TeamStatisticsFixedColumnAdapter;
import com.dalvaza.android2016.ui.listener.ScrollListener;
import com.dalvaza.android2016.ui.viewmodel.statistics.TeamStatisticsView;
import com.dalvaza.android2016.ui.viewmodel.statistics.TeamStatisticsViewModel;
import com.dalvaza.android2016.ui.widget.ObservableHorizontalScrollView;
import com.dalvaza.android2016.ui.widget.TypefacedTextView;
import com.dalvaza.android2016.utils.EventUtils;
import com.dalvaza.android2016.utils.LogUtils;
import com.dalvaza.android2016.utils.UiUtils;

import java.util.ArrayList;

public class TeamStatisticsFragmentNew extends BaseFragment<TeamStatisticsView, TeamStatisticsViewModel> implements
        TeamStatisticsView, TeamStatisticsFixedColumnAdapter.OnItemClickListener, TeamStatisticsAdapter.OnItemClickListener,
        LoaderManager.LoaderCallbacks<Cursor>, ScrollListener {

    public static final String TAG = LogUtils.makeLogTag(TeamStatisticsFragmentNew.class);

    /**
     * Category codes stored under EXTRA_TYPE; NO_TYPE is the default when no argument is given,
     * and it yields no URI, no projection, no header text and empty titles.
     */
    public static final int NO_TYPE = -1;
    public static final int SE_TYPE = 0;
    public static final int PP_TYPE = 1;
    public static final int PK_TYPE = 2;
    public static final int GK_TYPE = 3;
    public static final int PEN_TYPE = 4;

    public static final String EXTRA_TYPE = "type";
    /**
     * Loader id checked in onLoadFinished, so results from any other loader id are ignored.
     */
    public static final int STATISTICS_LOADER = 100;

    @InjectView(R.id.empty_placeholder)
    LinearLayout mPlaceHolderView;

    @InjectView(R.id.content_table)
    NestedScrollView mContentTableView;

    @Optional
    @InjectView(R.id.header_horizontal_scroll)
    ObservableHorizontalScrollView mHeaderHorizontalScroll;

    @Optional
    @InjectView(R.id.table_horizontal_scroll)
    ObservableHorizontalScrollView mTableHorizontalScroll;


    @InjectView(R.id.list_fixed_column)
    RecyclerView mStatisticsFixedColumnListView;

    @InjectView(R.id.list)
    RecyclerView mStatisticsListView;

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

    /**
     * Set once in onCreate from the arguments and read by the adapters, the loader query and the
     * header binding; it is not changed afterwards.
     */
    private int mType = NO_TYPE;
    private TeamStatisticsAdapter mTeamStatisticsAdapter;
    private TeamStatisticsFixedColumnAdapter mTeamStatisticsFixedColumnAdapter;
    private String mTournamentId;

    /**
     * Keeps the type in the arguments bundle, so it is read again when the fragment is recreated
     * rather than passed through a constructor.
     */
    public static TeamStatisticsFragmentNew newInstance(int type) {
        TeamStatisticsFragmentNew fragment = new TeamStatisticsFragmentNew();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing bundle leaves mType at NO_TYPE.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mType = bundle.getInt(EXTRA_TYPE);
        }

        // The tournament id is read once and kept as a string because the contract URI builders
        // take it in that form.
        mTournamentId = String.valueOf(EventUtils.getTournamentId(getContext()));

        // Must come after mType and mTournamentId are set, since onCreateLoader builds the URI and
        // projection from them.
        getLoaderManager().initLoader(STATISTICS_LOADER, null, this);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_team_statistics, container, false);
        ButterKnife.inject(this, view);

        // Only the header view is null-checked, so a layout that has the header scroll view must
        // also have the table scroll view.
        if (mHeaderHorizontalScroll != null) {
            mHeaderHorizontalScroll.setScrollViewListener(this);
            mTableHorizontalScroll.setScrollViewListener(this);
        }

        // Both adapters are created here with mType, which onCreate has already set by the time
        // the view is created.
        initializeStatisticsFixedColumnListView();

        initializeStatisticsListView();

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hands this fragment to the base class as the view for the view model; getViewModel is
        // used in onLoadFinished.
        setModelView(this);
    }

    @Override
    public Class<TeamStatisticsViewModel> getViewModelClass() {
        return TeamStatisticsViewModel.class;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        Uri uri = createUriFromType();
        // Rows are sorted by rank, with ties in rank ordered by noc, so equally ranked teams keep
        // a stable order between loads.
        return new CursorLoader(getActivity(), uri, getProjection(), null, null, "rank ASC, noc ASC");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        switch (loader.getId()) {
            case STATISTICS_LOADER:
                // The raw cursor and the type go to the view model, which turns them into rows for
                // this view; the header is bound on every load so its titles match the current
                // type.
                getViewModel().showData(data, mType);
                bindTableHeader();
                break;
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    @Override
    public void onScrollChanged(ObservableHorizontalScrollView view, int l, int t, int oldl, int oldt) {
        // Mirrors the horizontal offset: scrolling the header to l = 120 moves the table to 120 as
        // well, and the reverse, so column headers stay over their columns.
        if (view == mHeaderHorizontalScroll) {
            mTableHorizontalScroll.scrollTo(l, t);
        } else if (view == mTableHorizontalScroll) {
            mHeaderHorizontalScroll.scrollTo(l, t);
        }
    }

    @Override
    public void showData(ArrayList<TeamStatisticsData> statistics) {
        // With no rows the placeholder replaces the table, and the adapters keep whatever items
        // they held before.
        if (statistics.isEmpty()) {
            mPlaceHolderView.setVisibility(View.VISIBLE);
            mContentTableView.setVisibility(View.GONE);
        } else {
            mPlaceHolderView.setVisibility(View.GONE);
            mContentTableView.setVisibility(View.VISIBLE);
            // The same list goes to both adapters, so row n of the fixed column and row n of the
            // scrollable table describe the same team.
            mTeamStatisticsFixedColumnAdapter.swapItems(statistics);
            mTeamStatisticsAdapter.swapItems(statistics);
        }
    }

    @Override
    public void onTeamClick(String teamId) {
        // The tournament id is looked up again here instead of reusing mTournamentId, then
        // combined with the clicked team id to open that team's member screen.
        Uri uri = IIHFContract.TeamMembers.buildTeamMemberForTeamUri(String.valueOf(EventUtils.getTournamentId(getContext())), teamId);
        startActivity(TeamActivity.createIntent(getContext(), uri, false));
    }

    private void initializeStatisticsFixedColumnListView() {
        mTeamStatisticsFixedColumnAdapter = new TeamStatisticsFixedColumnAdapter(getContext(), mType);
        mTeamStatisticsFixedColumnAdapter.setOnItemClickListener(this);
        // Nested scrolling is disabled so the enclosing NestedScrollView drives vertical scrolling
        // and both lists move together as one table.
        mStatisticsFixedColumnListView.setHasFixedSize(true);
        mStatisticsFixedColumnListView.setNestedScrollingEnabled(false);
        mStatisticsFixedColumnListView.setAdapter(mTeamStatisticsFixedColumnAdapter);
    }

    private void initializeStatisticsListView() {
        // Uses the same mType as the fixed-column adapter so both halves lay out matching columns.
        mTeamStatisticsAdapter = new TeamStatisticsAdapter(getContext(), mType);
        mTeamStatisticsAdapter.setOnItemClickListener(this);
        mStatisticsListView.setHasFixedSize(true);
        mStatisticsListView.setNestedScrollingEnabled(false);
        mStatisticsListView.setAdapter(mTeamStatisticsAdapter);

    }

    /**
     * Bind table header per {@link TypefacedTextView}
     */
    private void bindTableHeader() {
        // Sets titles and visibility of the seven labels per type; labels whose text is not set
        // here keep the text from the layout.
        switch (mType) {
            case SE_TYPE:
            case PP_TYPE:
            case PK_TYPE:
                mStatisticsLabel0.setText(getTitleFromType(0));
                mStatisticsLabel1.setText(getTitleFromType(1));
                mStatisticsLabel2.setText(getTitleFromType(2));
                mStatisticsLabel3.setText(getTitleFromType(3));
                // For the first three types label 4 gets no title here; it is only shown on phones
                // in portrait and hidden on tablets or in landscape. Label 6 is not touched in
                // this branch.
                if (UiUtils.isTablet(getContext()) || UiUtils.isLand(getContext())) {
                    mStatisticsLabel4.setVisibility(View.GONE);
                } else {
                    mStatisticsLabel4.setVisibility(View.VISIBLE);
                }
                mStatisticsLabel5.setVisibility(View.GONE);
                break;
            // Goalkeeper tables use five titled columns; label 5 is hidden and label 6 keeps its
            // layout visibility.
            case GK_TYPE:
                mStatisticsLabel0.setText(getTitleFromType(0));
                mStatisticsLabel1.setText(getTitleFromType(1));
                mStatisticsLabel2.setText(getTitleFromType(2));
                mStatisticsLabel3.setText(getTitleFromType(3));
                mStatisticsLabel4.setText(getTitleFromType(4));
                mStatisticsLabel4.setVisibility(View.VISIBLE);
                mStatisticsLabel5.setVisibility(View.GONE);
                break;
            // Penalty tables are the only type that uses all seven columns, so labels 4 to 6 are
            // made visible explicitly.
            case PEN_TYPE:
                mStatisticsLabel0.setText(getTitleFromType(0));
                mStatisticsLabel1.setText(getTitleFromType(1));
                mStatisticsLabel2.setText(getTitleFromType(2));
                mStatisticsLabel3.setText(getTitleFromType(3));
                mStatisticsLabel4.setText(getTitleFromType(4));
                mStatisticsLabel5.setText(getTitleFromType(5));
                mStatisticsLabel6.setText(getTitleFromType(6));
                mStatisticsLabel4.setVisibility(View.VISIBLE);
                mStatisticsLabel5.setVisibility(View.VISIBLE);
                mStatisticsLabel6.setVisibility(View.VISIBLE);
                break;

            // NO_TYPE and unknown values leave every label as the layout defined it.
            default:
                break;
        }
    }

    /**
     * Create an {@link Uri} from the given type
     */
    private Uri createUriFromType() {
        // Each type maps to its own contract URI scoped by the tournament id; the mapping must
        // stay in step with getProjection.
        switch (mType) {
            case SE_TYPE:
                return IIHFContract.StatisticsSe.buildStatisticsSeTournamentUri(mTournamentId);

            case PP_TYPE:
                return IIHFContract.StatisticsPP.buildStatisticsPPTournamentUri(mTournamentId);

            case PK_TYPE:
                return IIHFContract.StatisticsPK.buildStatisticsPKTournamentUri(mTournamentId);

            case GK_TYPE:
                return IIHFContract.StatisticsGK.buildStatisticsGKTournamentUri(mTournamentId);

            case PEN_TYPE:
                return IIHFContract.StatisticsPEN.buildStatisticsPENTournamentUri(mTournamentId);

            // A null URI here reaches the CursorLoader when the type is NO_TYPE or unknown.
            default:
                return null;
        }
    }

    /**
     * Return a projection per type
     */
    private String[] getProjection() {
        // Each projection lives in the view model, so the columns it reads from the cursor match
        // what is queried here.
        switch (mType) {
            case SE_TYPE:
                return TeamStatisticsViewModel.StatisticsSeQuery.PROJECTION;

            case PP_TYPE:
                return TeamStatisticsViewModel.StatisticsPPQuery.PROJECTION;

            case PK_TYPE:
                return TeamStatisticsViewModel.StatisticsPKQuery.PROJECTION;

            case GK_TYPE:
                return TeamStatisticsViewModel.StatisticsGKQuery.PROJECTION;

            case PEN_TYPE:
                return TeamStatisticsViewModel.StatisticsPENQuery.PROJECTION;

            default:
                return null;
        }
    }

    /**
     * Return a title per position for the current type
     */
    private String getTitleFromType(int position) {
        // The empty default is returned for any position that the current type does not use.
        String title = "";

        // Cases with no matching type fall through to later cases, which all end without a match:
        // position 4 with SE_TYPE drops into cases 5 and 6, which only accept PEN_TYPE, then into
        // default, so the result is "".
        switch (position) {
            case 0:
                // Games played is the first column for every type, so position 0 ignores mType.
                return getString(R.string.statistics_table_header_gamesPlayed_GP);

            case 1:
                if (mType == SE_TYPE) {
                    return getString(R.string.statistics_table_header_goalsFor_GF);
                } else if (mType == PP_TYPE) {
                    return getString(R.string.statistics_table_header_advantages_A);
                } else if (mType == PK_TYPE) {
                    return getString(R.string.statistics_table_header_disadvantages_D);
                } else if (mType == GK_TYPE) {
                    return getString(R.string.statistics_table_header_goalsAgainst_GA);
                } else if (mType == PEN_TYPE) {
                    return getString(R.string.statistics_table_header_penalties_2min);
                }

            case 2:
                if (mType == SE_TYPE) {
                    return getString(R.string.statistics_table_header_shotsOnGoal_SOG);
                } else if (mType == PP_TYPE) {
                    return getString(R.string.statistics_table_header_powerPlayGoals_PPGF);
                } else if (mType == PK_TYPE) {
                    return getString(R.string.statistics_table_header_powerPlayGoalsAgainst_PPGA);
                } else if (mType == GK_TYPE) {
                    return getString(R.string.statistics_table_header_saves_S);
                } else if (mType == PEN_TYPE) {
                    return getString(R.string.statistics_table_header_penalties_5min);
                }

            case 3:
                if (mType == SE_TYPE) {
                    return getString(R.string.statistics_table_header_shotsGoalPerc_SG_perc);
                } else if (mType == PP_TYPE) {
                    return getString(R.string.statistics_table_header_powerPlayPerc_PP_perc);
                } else if (mType == PK_TYPE) {
                    return getString(R.string.statistics_table_header_penaltyKilling_PK_perc);
                } else if (mType == GK_TYPE) {
                    // For goalkeepers, shots on goal is the fourth column, while for skaters it is
                    // the third.
                    return getString(R.string.statistics_table_header_shotsOnGoal_SOG);
                } else if (mType == PEN_TYPE) {
                    return getString(R.string.statistics_table_header_penalties_10min);
                }

            // Only goalkeeper and penalty tables have a fifth column; the other types reach "" by
            // falling through.
            case 4:
                if (mType == GK_TYPE) {
                    return getString(R.string.statistics_table_header_saves_SVS_perc);
                } else if (mType == PEN_TYPE) {
                    return getString(R.string.statistics_table_header_penalties_gm_20min);
                }

            case 5:
                if (mType == PEN_TYPE) {
                    return getString(R.string.statistics_table_header_penalties_mp_25min);
                }

            // Position 6 exists only for penalty tables, whose last column is penalties in
            // minutes.
            case 6:
                if (mType == PEN_TYPE) {
                    return getString(R.string.statistics_table_header_penaltiesInMinutes_PIM);
                }

            default:
                break;
        }

        return title;
    }

}
