/*
 * Shows one game's statistics as a list. The list's header holds a statistics bubble and a
 * team-stats child fragment, and per-period result rows sit below it. Three cursor loaders run in
 * a fixed chain. The game row gives the home and guest team codes, then the period results fill
 * the bubble's period cells and the list, then the total row fills the bubble's comparison bars.
 * The team codes, the bubble view and the adapter are shared across these steps, so each loader is
 * started only after the one before it delivers. New data is requested from the service on first
 * creation and on each refreshData call, and the screen changes only when the loaders deliver.
 */
package com.dalvaza.android2016.ui.fragment;

import android.animation.ValueAnimator;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.content.res.ResourcesCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.bean.legacy.TournamentData;
import com.dalvaza.android2016.data.io.GameResultsQuery;
import com.dalvaza.android2016.data.service.legacy.ServiceHelper;
import com.dalvaza.android2016.provider.IIHFContract;
import com.dalvaza.android2016.ui.adapter.GamePagerAdapter;
import com.dalvaza.android2016.ui.adapter.GameResultCursorAdapter;
import com.dalvaza.android2016.ui.widget.TypefacedTextView;
import com.dalvaza.android2016.utils.EventUtils;
import com.dalvaza.android2016.utils.LogUtils;
import com.dalvaza.android2016.utils.StringUtils;
import com.dalvaza.android2016.utils.UiUtils;

import java.util.Locale;

/**
 * Fragment that displays period game results list.
 */
public class GameResultsListFragment extends ListFragment
        implements LoaderManager.LoaderCallbacks<Cursor>, GamePagerAdapter.DataRefreshInterface {

    /**
     * Argument keys. newInstance writes them and onCreate reads them back, so both must use the
     * same constants.
     */
    private static final String PARAM_GAME_NUMBER = "game_number";
    private static final String PARAM_TOURNAMENT_ID = "tournament_id";
    private static final String PARAM_GAME_URI = "game_uri";
    /**
     * Loader ids must be distinct within this fragment's LoaderManager, because onCreateLoader and
     * onLoadFinished branch on them.
     */
    private static final int GAME_RESULTS_LOADER = 13;
    private static final int GAME_DATA_LOADER = 14;
    private static final int GAME_TOTAL_RESULT_LOADER = 15;

    public static final String TAG = LogUtils.makeLogTag(GameResultsListFragment.class);

    private int mGameNumber;
    private String mTournamentId;
    private Uri mGameUri;
    /**
     * Statistics bubble header. It is inflated on the first results load and cleared in
     * onDestroyView; null means the current list has no bubble yet.
     */
    private View mStatBubble = null;
    /**
     * Team codes from the game row, null until the game data loader delivers. The section header,
     * flags, names and team stats fragment are built from them.
     */
    private String homeNoc = null;
    private String guestNoc = null;
    /**
     * Created once in onCreate and kept across view recreation; it receives each period results
     * cursor.
     */
    private GameResultCursorAdapter mAdapter;

    /**
     * Values go into the arguments bundle rather than fields, so the platform can restore them
     * when it recreates the fragment. The capacity of 2 is only a sizing hint, and the bundle
     * grows to hold the third value.
     */
    public static GameResultsListFragment newInstance(Uri gameUri, int gameNum, String tournamentId) {
        GameResultsListFragment f = new GameResultsListFragment();
        Bundle bundle = new Bundle(2);
        bundle.putInt(PARAM_GAME_NUMBER, gameNum);
        bundle.putString(PARAM_TOURNAMENT_ID, tournamentId);
        bundle.putParcelable(PARAM_GAME_URI, gameUri);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTournamentId = getArguments().getString(PARAM_TOURNAMENT_ID);
        mGameNumber = getArguments().getInt(PARAM_GAME_NUMBER);
        mGameUri = getArguments().getParcelable(PARAM_GAME_URI);

        // Fetch only on first creation; after a recreation the stored results are shown through
        // the loaders without a new request.
        if (savedInstanceState == null) {
            fetchNewData();
        }
        mAdapter = new GameResultCursorAdapter(getActivity());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts the chain at the game row. The results and total loaders are started from
        // onLoadFinished once their inputs are known.
        getLoaderManager().initLoader(GAME_DATA_LOADER, null, this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Adds a no-data message next to the list as its empty view, and drops the list's divider
        // and selector highlight.
        ViewGroup newEmptyView = UiUtils.getEmptyView(getActivity(), R.string.no_data_error);
        ListView lv = getListView();
        lv.setCacheColorHint(getActivity().getResources().getColor(android.R.color.transparent));
        lv.setDivider(null);
        lv.setSelector(android.R.color.transparent);
        ((ViewGroup) lv.getParent()).addView(newEmptyView);
        lv.setEmptyView(newEmptyView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the adapter lets the list view be released while mAdapter lives on with the
        // fragment. The bubble belongs to the old list, so a new one is inflated for the next view.
        setListAdapter(null);
        mStatBubble = null;
    }

    private void fetchNewData() {
        // Integer.parseInt throws NumberFormatException if the tournament id is not a plain
        // integer, e.g. null or "abc". Results arrive later through the loaders, not from this
        // call.
        ServiceHelper.getInstance(getActivity()).fetchGameResults(Integer.parseInt(mTournamentId), mGameNumber);
    }

    private void showBubbleStatItem(Cursor c, int teamIdHome, int teamIdGuest) {
        // Writes one period's home value from column 11 and guest value from column 4 of the
        // current row into the two cells. mStatBubble must already be inflated, and a null column
        // shows as the text "null" because of String.valueOf.
        TextView period1Stat1Home = (TextView) mStatBubble.findViewById(teamIdHome);
        TextView period1Stat1Guest = (TextView) mStatBubble.findViewById(teamIdGuest);
        period1Stat1Home.setText(String.valueOf(c.getString(11)));
        period1Stat1Guest.setText(String.valueOf(c.getString(4)));
    }

    /**
     * Fills one comparison row. The larger side gets the highlighted drawable, and ties go to the
     * right side; the other side gets back the drawable it had before it was first colored. Both
     * bars share a maximum equal to the sum, so with 3 and 1 the max is 4 and the bars show 3/4
     * and 1/4.
     */
    private void showBubbleTotalStatItem(View main, String title, float period3Stat1, float period3Stat2) {
        TypefacedTextView statTitle = (TypefacedTextView) main.findViewById(R.id.title);
        TypefacedTextView statTeam1 = (TypefacedTextView) main.findViewById(R.id.value_left);
        TypefacedTextView statTeam2 = (TypefacedTextView) main.findViewById(R.id.value_right);
        ProgressBar progressBar1 = (ProgressBar) main.findViewById(R.id.progress_left);
        ProgressBar progressBar2 = (ProgressBar) main.findViewById(R.id.progress_right);
        statTitle.setText(title);
        TournamentData currentTournamentData = EventUtils.getTournamentData(getContext());
        // False when no tournament data is available, so the plain drawables are used.
        final boolean isSkoda = currentTournamentData != null && currentTournamentData.isSkodaGraphic();

        // Compared as floats before truncation, so 2.4 against 2.1 highlights the left side
        // although both labels and bars show 2.
        if (period3Stat1 > period3Stat2) {
            UiUtils.keepOwnProgressDrawable(progressBar1);
            UiUtils.restoreOwnProgressDrawable(progressBar2);
            if (isSkoda) {
                progressBar1.setProgressDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.progress_period_statistics_left_colored_skoda, null));
            } else {
                progressBar1.setProgressDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.progress_period_statistics_left_colored, null));
            }
            setPercentValueWithAnimation(statTeam1, (int) period3Stat1, true);
            setPercentValueWithAnimation(statTeam2, (int) period3Stat2, false);
        } else {
            UiUtils.keepOwnProgressDrawable(progressBar2);
            UiUtils.restoreOwnProgressDrawable(progressBar1);
            if (isSkoda) {
                progressBar2.setProgressDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.progress_period_statistics_right_colored_skoda, null));
            } else {
                progressBar2.setProgressDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.progress_period_statistics_right_colored, null));
            }
            setPercentValueWithAnimation(statTeam1, (int) period3Stat1, false);
            setPercentValueWithAnimation(statTeam2, (int) period3Stat2, true);
        }
        // Both values are truncated to int, e.g. 3.9 and 1.2 give max 5 (from 5.1) with progress 3
        // and 1.
        int max = (int) (period3Stat1 + period3Stat2);
        progressBar1.setMax(max);
        progressBar2.setMax(max);
        progressBar1.setProgress((int) period3Stat1);
        progressBar2.setProgress((int) period3Stat2);
    }


    private void showBubbleTeams() {
        // Flags are set even while a code is still null; only the name texts wait for both codes.
        ImageView teamLogoHome = (ImageView) mStatBubble.findViewById(R.id.flag_home);
        ImageView teamLogoOutside = (ImageView) mStatBubble.findViewById(R.id.flag_guest);

        UiUtils.setFlag(getContext(), teamLogoHome, homeNoc);
        UiUtils.setFlag(getContext(), teamLogoOutside, guestNoc);

        TextView mBubbleTeam1Name = (TextView) mStatBubble.findViewById(R.id.bubble_team1_name);
        TextView mBubbleTeam2Name = (TextView) mStatBubble.findViewById(R.id.bubble_team2_name);

        if (homeNoc != null && guestNoc != null) {
            // Locale.ENGLISH keeps upper-casing independent of the device locale, e.g. "swe"
            // always becomes "SWE".
            mBubbleTeam1Name.setText(homeNoc.toUpperCase(Locale.ENGLISH));
            mBubbleTeam2Name.setText(guestNoc.toUpperCase(Locale.ENGLISH));
        }
    }


    private void addTeamStats() {
        // The frame's fixed id 1231 is the container id passed to replace, so the two must match.
        // commitAllowingStateLoss lets the commit run even after state was saved, at the cost that
        // this transaction can be lost on restore.
        FrameLayout frame = new FrameLayout(getActivity());
        frame.setId(1231);

        getListView().addHeaderView(frame);

        GameInfoStatsFragment fragment = (GameInfoStatsFragment) GameInfoStatsFragment.newInstance(homeNoc, guestNoc);
        getChildFragmentManager().beginTransaction().replace(1231, fragment, GameInfoStatsFragment.TAG).commitAllowingStateLoss();
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Results for every period of this game, sorted by period_order so list rows follow that
        // order.
        if (id == GAME_RESULTS_LOADER) {
            return new CursorLoader(getActivity(),
                    IIHFContract.GameResults.buildGameResultsUri(mTournamentId, String.valueOf(mGameNumber)),
                    GameResultsQuery.PROJECTION,
                    null,
                    null,
                    "period_order ASC");
        }
        if (id == GAME_TOTAL_RESULT_LOADER) {
            // Same projection as the period results but limited to the "TOT" period, so the column
            // indices match those read for period rows.
            return new CursorLoader(getActivity(),
                    IIHFContract.GameResults.buildGamePeriodResultUri(mTournamentId, String.valueOf(mGameNumber), "TOT"),
                    GameResultsQuery.PROJECTION,
                    null,
                    null,
                    "period_order ASC");
        }
        if (id == GAME_DATA_LOADER) {
            // Only the two team code columns are queried; onLoadFinished reads them at indices 0
            // and 1.
            return new CursorLoader(getActivity(),
                    mGameUri,
                    new String[]{"game_home_team",
                            "game_guest_team"
                    },
                    null,
                    null,
                    null);
        }
        // Unknown ids get no loader.
        return null;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // Results delivered after the fragment is detached are dropped, because the views and
        // resources used below need the activity.
        if (getActivity() == null) {
            return;
        }
        if (cursor != null) {
            if (loader.getId() == GAME_RESULTS_LOADER) {
                // The total rows are drawn into mStatBubble, which is inflated just below in this
                // same call.
                getLoaderManager().initLoader(GAME_TOTAL_RESULT_LOADER, null, this);
                if (mStatBubble == null) {
                    // The bubble is inflated once per view and reused across reloads, so values
                    // written earlier stay visible until they are overwritten.
                    mStatBubble = LayoutInflater.from(getActivity()).inflate(R.layout.game_statistics, null);
                }
                // Headers are added only once per list view; a new view after onDestroyView has
                // none, so they are added again. The adapter is cleared first because older
                // ListView versions reject addHeaderView while an adapter is set.
                if (getListView().getHeaderViewsCount() == 0) {
                    getListView().setAdapter(null);
                    // Tablet landscape gets an extra section header above the bubble, titled with
                    // the upper-cased statistics label.
                    if (UiUtils.isTabletLand(getActivity())) {
                        View headerTitle = UiUtils.addSectionHeader(getActivity(), null,
                                homeNoc, guestNoc,
                                getString(R.string.menu_statistics).toUpperCase());
                        getListView().addHeaderView(headerTitle);
                    }
                    getListView().addHeaderView(mStatBubble);
                    addTeamStats();
                }

                // Show home and guest team names
                showBubbleTeams();

                // Show game details/result per period
                if (cursor.moveToFirst()) {
                    mStatBubble.setVisibility(View.VISIBLE);
                    while (!cursor.isAfterLast()) {
                        // Column 16 holds the period label. Labels other than 1, 2, 3, OT and GWS
                        // are skipped, and a later row with the same label overwrites the earlier
                        // cells.
                        String period = cursor.getString(16);
                        if ("1".equals(period)) {
                            showBubbleStatItem(cursor, R.id.bubble_team1_period1, R.id.bubble_team2_period1);
                        } else if ("2".equals(period)) {
                            showBubbleStatItem(cursor, R.id.bubble_team1_period2, R.id.bubble_team2_period2);
                        } else if ("3".equals(period)) {
                            showBubbleStatItem(cursor, R.id.bubble_team1_period3, R.id.bubble_team2_period3);
                        } else if ("OT".equals(period)) {
                            showBubbleStatItem(cursor, R.id.bubble_team1_periodOT, R.id.bubble_team2_periodOT);
                        } else if ("GWS".equals(period)) {
                            showBubbleStatItem(cursor, R.id.bubble_team1_periodGWS, R.id.bubble_team2_periodGWS);
                        }
                        cursor.moveToNext();
                    }
                } else {
                    //No data: hide stats results table
                    mStatBubble.setVisibility(View.GONE);
                }
                // The adapter gets the cursor after the loop has moved it past the end; a
                // CursorAdapter positions the cursor itself for each row it binds.
                mAdapter.swapCursor(cursor);
                setListAdapter(mAdapter);
            }
            if (loader.getId() == GAME_TOTAL_RESULT_LOADER) {
                // Every row of the total cursor is drawn into the same seven bars, so with several
                // rows the last one wins, and an empty cursor skips the loop. Each left value uses
                // the same column as the matching home cell, e.g. goals come from 11 and 4 as in
                // the period rows.
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    showBubbleTotalStatItem(mStatBubble.findViewById(R.id.goalsStat), getString(R.string.gamedetail_gameresults_Goals),
                            cursor.getFloat(11),
                            cursor.getFloat(4));

                    showBubbleTotalStatItem(mStatBubble.findViewById(R.id.sogStat), getString(R.string.gamedetail_gameresults_Shots_on_goal),
                            cursor.getFloat(13),
                            cursor.getFloat(6));

                    showBubbleTotalStatItem(mStatBubble.findViewById(R.id.tppStat), getString(R.string.gamedetail_gameresults_Time_in_powerplay),
                            cursor.getFloat(15),
                            cursor.getFloat(8));

                    showBubbleTotalStatItem(mStatBubble.findViewById(R.id.ppgStat), getString(R.string.gamedetail_gameresults_Powerplay_goals),
                            cursor.getFloat(10),
                            cursor.getFloat(3));

                    showBubbleTotalStatItem(mStatBubble.findViewById(R.id.ssgStat), getString(R.string.gamedetail_gameresults_Saves),
                            cursor.getFloat(14),
                            cursor.getFloat(7));

                    showBubbleTotalStatItem(mStatBubble.findViewById(R.id.shgStat), getString(R.string.gamedetail_gameresults_Shorthanded_goals),
                            cursor.getFloat(12),
                            cursor.getFloat(5));

                    showBubbleTotalStatItem(mStatBubble.findViewById(R.id.pimStat), getString(R.string.gamedetail_gameresults_Penalties_in_minutes),
                            cursor.getFloat(9),
                            cursor.getFloat(2));
                    cursor.moveToNext();
                }

            }
            if (loader.getId() == GAME_DATA_LOADER) {
                // With an empty game row the codes stay null, yet the results loader still starts,
                // so the bubble is built without team names.
                if (cursor.moveToFirst()) {
                    homeNoc = cursor.getString(0);
                    guestNoc = cursor.getString(1);
                }
                // initLoader reuses an existing loader, so repeated game row deliveries do not
                // create a second results loader.
                getLoaderManager().initLoader(GAME_RESULTS_LOADER, null, this);
            }
        } else {
            Log.d("GameResultsListFragment", "game results empty cursor");
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        //Don't needed here
    }

    @Override
    public void refreshData() {
        // Only requests new data from the service; the screen changes when the loaders deliver
        // again.
        fetchNewData();
    }

    // Set value and animate from 0 to required
    private void setPercentValueWithAnimation(final TypefacedTextView item, int value, final boolean setColor) {
        // Counts from 0 to value over 500 ms, rewriting the text on each frame; a value of 0 shows
        // 0 throughout.
        ValueAnimator anim = ValueAnimator.ofInt(0, value);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                Integer animatedValue = (Integer) valueAnimator.getAnimatedValue();
                // setColor marks the side chosen as larger in showBubbleTotalStatItem, whose
                // number gets the colored text.
                if (setColor) {
                    item.setText(StringUtils.getTextColored(getActivity(), String.valueOf(animatedValue)));
                } else {
                    item.setText(String.valueOf(animatedValue));
                }
            }
        });
        anim.setDuration(500);
        anim.start();
    }
}
