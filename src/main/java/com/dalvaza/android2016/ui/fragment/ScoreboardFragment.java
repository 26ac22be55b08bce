/*
 * Shows the live scoreboard for one game: teams, goals, period, flags, one stat per side and each
 * team's penalty list. onActivityCreated reads the game URI, requests a network fetch on first
 * creation, sets up the penalty lists and the rotating info fragments, then starts the scoreboard
 * loader. When that cursor arrives, fillData fills the views, the home and guest codes are stored
 * and two penalty loaders are started that filter on those codes, and autorefreshCheck decides
 * whether a Handler should keep refetching. onPause and onResume stop and restart both the refresh
 * callbacks and the info-fragment cycle, with mSavedPos carrying the current position across them.
 */
package com.dalvaza.android2016.ui.fragment;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.widget.CursorAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.io.PenaltiesQuery;
import com.dalvaza.android2016.data.io.ScoreboardQuery;
import com.dalvaza.android2016.data.service.legacy.ServiceHelper;
import com.dalvaza.android2016.provider.IIHFContract;
import com.dalvaza.android2016.utils.EventUtils;
import com.dalvaza.android2016.utils.LogUtils;
import com.dalvaza.android2016.utils.UiUtils;
import com.dalvaza.android2016.utils.Utils;

import java.util.concurrent.TimeUnit;

public class ScoreboardFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {
    public static final String TAG = LogUtils.makeLogTag(ScoreboardFragment.class);

    /**
     * These three ids select the query in onCreateLoader and the handling in onLoadFinished, so
     * they must stay distinct.
     */
    public static final int LOADER = 134742;
    public static final int LOADER_PEN_GUEST = 89872;
    public static final int LOADER_PEN_HOME = 317253;

    @InjectView(R.id.score_left)
    TextView mScoreLeft;
    @InjectView(R.id.score_right)
    TextView mScoreRight;

    @InjectView(R.id.team_left)
    TextView mTeamLeft;
    @InjectView(R.id.team_right)
    TextView mTeamRight;

    @InjectView(R.id.flag_left)
    ImageView mFlagLeft;
    @InjectView(R.id.flag_right)
    ImageView mFlagRight;

    @InjectView(R.id.game_period)
    TextView mPeriod;
    @InjectView(R.id.game_period_progress)
    ProgressBar mProgress;

    @InjectView(R.id.stat1_left)
    View mStat1Left;
    @InjectView(R.id.stat2_left)
    View mStat2Left;

    @InjectView(R.id.stat1_right)
    View mStat1Right;
    @InjectView(R.id.stat2_right)
    View mStat2Right;

    @InjectView(R.id.penalty_left)
    ListView mPenaltyLeft;
    @InjectView(R.id.penalty_right)
    ListView mPenaltyRight;

    @InjectView(R.id.title_strip)
    TextView mTitleStrip;

    public static final String ARG_GAME = "arg_game";
    public static final String ARG_GAME_URI = "arg_game_uri";


    public static final String SAVE_POS = "save_pos";

    /**
     * Created in onActivityCreated, which runs before onResume and onPause use it.
     */
    private ScoreboardInfoFragments mFragments;
    /**
     * Index of the info fragment on screen. A fresh start stores 0, which is passed on as -1.
     */
    private int mSavedPos;

    private Uri mGameUri;
    private int mGameNum;
    /**
     * Team codes from the scoreboard cursor. onCreateLoader passes them as selection arguments, so
     * they must be set before the penalty loaders are created.
     */
    private String mHome;
    private String mGuest;

    /**
     * Bound to the looper of the thread that constructs the fragment. It runs the refresh
     * runnable.
     */
    private Handler mHandler = new Handler();
    private boolean mIsAutoRefresh = false;
    /**
     * Records whether each penalty cursor had at least one row; the two are combined to tell
     * mFragments whether any penalties exist.
     */
    private boolean mIsPenaltyHome=false;
    private boolean mIsPenaltyGuest=false;
    /**
     * 60 seconds by default; startAutoRefreshing overwrites it.
     */
    private long mAutoRefreshInterval = 60 * 1000;

    /**
     * Helper function to initialize fragment.
     * @param uri Game uri.
     * @return ScoreboardFragment instance.
     */
    public static ScoreboardFragment newInstance(Uri uri) {
        ScoreboardFragment fragment = new ScoreboardFragment();
        Bundle args = new Bundle(1);
        args.putParcelable(ARG_GAME_URI, uri);
        fragment.setArguments(args);
        return fragment;
    }

    public ScoreboardFragment() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_scoreboard, container, false);
        // Fills every @InjectView field through the generated injector, so no field may be used
        // before this call.
        ButterKnife.inject(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Without arguments there is no game URI, so creation fails right away.
        if (getArguments() == null)
            throw new IllegalArgumentException("Game URI not specified");

        mGameUri = getArguments().getParcelable(ScoreboardFragment.ARG_GAME_URI);
        // Integer.valueOf throws NumberFormatException if the game number taken from the URI is
        // not numeric.
        mGameNum = Integer.valueOf(IIHFContract.Games.getGameNumber(mGameUri));

        // The network fetch runs only on a fresh start. After recreation, the loader reloads the
        // data already stored and the saved position is restored.
        if (savedInstanceState == null) {
            fetchData();
            mSavedPos = 0;
        } else {
            mSavedPos = savedInstanceState.getInt(SAVE_POS);
        }

        // Place list in appropriate positions
        mPenaltyLeft.setAdapter(new PenaltyAdapter(getActivity(), null, PenaltyAdapter.TYPE_LEFT));
        // Both adapters start with no cursor; the penalty loaders swap cursors in later.
        mPenaltyRight.setAdapter(new PenaltyAdapter(getActivity(), null, PenaltyAdapter.TYPE_RIGHT));
        UiUtils.styleListFragment(mPenaltyLeft, getActivity());
        UiUtils.styleListFragment(mPenaltyRight, getActivity());
        // getDimension returns pixels as a float, and the cast drops the fractional part.
        int decorationHeight = (int) getResources().getDimension(R.dimen.padding_4);
        mPenaltyLeft.setDividerHeight(decorationHeight);
        mPenaltyRight.setDividerHeight(decorationHeight);
        // A saved position of 0, like a fresh start, is passed as -1.
        ScoreboardInfoFragments fragments = new ScoreboardInfoFragments(getChildFragmentManager(),
                getActivity(), R.id.detail_frame, mGameNum, mSavedPos>0? mSavedPos : -1);

        mFragments = fragments;
        mFragments.setOnChangedListener(new ScoreboardInfoFragments.OnChangedListener() {
            @Override
            public void OnNewTitle(String title) {
                mTitleStrip.setText(title);
            }
        });

        //Load scoreboard to cursor
        getLoaderManager().initLoader(LOADER, getArguments(), this);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mIsAutoRefresh) {
            mHandler.removeCallbacks(mAutoRefreshRunnable);
        }
        // Records the position before stopping the cycle, so onResume restarts there and
        // onSaveInstanceState can store it.
        mSavedPos = mFragments.getCurrent();
        mFragments.stopCycle();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mIsAutoRefresh) {
            // Resumption waits a full interval, not the time that was left when the fragment
            // paused.
            mHandler.postDelayed(mAutoRefreshRunnable, mAutoRefreshInterval);
        }
        mFragments.startCycle(mSavedPos);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(SAVE_POS, mSavedPos);
        super.onSaveInstanceState(outState);
    }

    private void fetchData() {
        // The runnable can fire after the fragment is detached; then getActivity is null and
        // nothing is fetched.
        if (getActivity() != null) {
            int tid = EventUtils.getTournamentId(getActivity());
            ServiceHelper.getInstance(getActivity()).fetchScoreboard(tid, mGameNum);
        }
    }

    /**
     * Re-posts itself only while mIsAutoRefresh is set, so stopAutoRefreshing, which clears the
     * flag, also ends a run that is already in progress.
     */
    private Runnable mAutoRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            fetchData();
            if (mIsAutoRefresh)
                mHandler.postDelayed(this, mAutoRefreshInterval);
        }
    };

    private void fillData(Cursor c) {
        // Columns are read by index, so these positions must match the order of
        // ScoreboardQuery.PROJECTION.
        String homeCode = c.getString(3);
        String homeGoals = c.getString(4);
        String guestCode = c.getString(5);
        String guestGoals = c.getString(6);
        String progressCode = c.getString(22);
        int progressPercentage = c.getInt(8);

        mTeamLeft.setText(homeCode);
        mTeamRight.setText(guestCode);
        mScoreLeft.setText(homeGoals);
        mScoreRight.setText(guestGoals);

        // The label is a string looked up by a name built from the code; for example, progress
        // code "1" gives the name "game.progresscode.code.1".
        String period = Utils.getStringByName(getActivity(), "game.progresscode.code." + progressCode, false);
        mPeriod.setText(period);
        mProgress.setProgress(progressPercentage);
        
        // Load the team flags
        UiUtils.setFlag(getActivity(), mFlagLeft, homeCode);
        UiUtils.setFlag(getActivity(), mFlagRight, guestCode);

        // Columns 9 and 15 give the home and guest values for the first stat container on each
        // side.
        fillStat(mStat1Left, "SOG", c.getString(9));
        fillStat(mStat1Right, "SOG", c.getString(15));

    }

    private void fillStat(View content, String title, String value) {
        // Looks only inside the given container, so each stat layout must contain its own title
        // and value ids.
        TextView mTitle = (TextView) ButterKnife.findById(content, R.id.title);
        TextView mValue = (TextView) ButterKnife.findById(content, R.id.value);

        mTitle.setText(title);
        mValue.setText(value);
    }

    /**
     * With end at minute 0: at minute -90 nothing changes; at minute -30 refreshing runs every 60
     * s; at minute +10, if not in overtime, every 30 s; after the end in overtime, refreshing
     * stops.
     */
    private void autorefreshCheck(long end, boolean isOverTime) {

        // If it is still over 60 minutes before the end - don't touch auto refreshing
        long now = System.currentTimeMillis();
        // Outside the last hour before end, the current state is left as it is, so a refresh
        // already running keeps going.
        if (now > (end - 60 * 60 * 1000)) {
            if (now < end) {
                startAutoRefreshing(60 * 1000);
            } else if (!isOverTime) {
                startAutoRefreshing(30 * 1000);
            } else {
                // The game is finished, stop auto refreshing
                stopAutoRefreshing();
            }
        }
    }

    private void startAutoRefreshing(long interval) {
        mAutoRefreshInterval = interval;
        mIsAutoRefresh = true;
        // Removing first keeps only one callback queued, and each call restarts the delay from
        // now.
        mHandler.removeCallbacks(mAutoRefreshRunnable);
        mHandler.postDelayed(mAutoRefreshRunnable, mAutoRefreshInterval);
        Log.d("auto refresh", "auto refresh starteded");
    }

    private void stopAutoRefreshing() {
        mHandler.removeCallbacks(mAutoRefreshRunnable);
        Log.d("auto refresh", "auto refresh stoppped");
        // Clearing the flag stops a runnable that is executing right now from posting itself
        // again.
        mIsAutoRefresh = false;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
        Uri mUri;
        int tid = EventUtils.getTournamentId(getActivity());
        String gameNum = String.valueOf(mGameNum);
        String sid = String.valueOf(tid);

        // Any unmatched id falls through to return null.
        switch (i) {
            case LOADER:
                mUri = IIHFContract.Scoreboards.buildScoreboardGameUri(sid, gameNum);
                return new CursorLoader(getActivity(), mUri, ScoreboardQuery.PROJECTION,
                        null, null, "");
            case LOADER_PEN_HOME:
                mUri = IIHFContract.Penalties.buildPenaltiesGameUri(sid, gameNum);
                // Keeps only penalty rows whose noc column equals the home code, sorted by the
                // sort column; the guest case below uses the guest code.
                return new CursorLoader(getActivity(), mUri, PenaltiesQuery.PROJECTION,
                        "noc =?", new String[]{mHome},
                        "sort");
            case LOADER_PEN_GUEST:
                mUri = IIHFContract.Penalties.buildPenaltiesGameUri(sid, gameNum);
                return new CursorLoader(getActivity(), mUri, PenaltiesQuery.PROJECTION,
                        "noc =?", new String[]{mGuest},
                        "sort");
        }
        return null;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // Results that arrive after detaching, or as a null cursor, are ignored.
        if (getActivity() == null || cursor == null) {
            return;
        }

        switch (loader.getId()) {
            case LOADER:
                // An empty scoreboard cursor leaves the views unchanged and starts no penalty
                // loaders.
                if (cursor.moveToFirst()) {
                    fillData(cursor);

                    // Prepare information for other loaders
                    mHome = cursor.getString(3);
                    // Both codes must be set before the initLoader calls below. initLoader reuses
                    // a loader that already exists, so later scoreboard updates keep the codes
                    // from the first load.
                    mGuest = cursor.getString(5);

                    // Initialize loader for guest penalty
                    getLoaderManager().initLoader(LOADER_PEN_GUEST, getArguments(), this);

                    // Initialize loader for home penalty
                    getLoaderManager().initLoader(LOADER_PEN_HOME, getArguments(), this);

                    // Initialize team names in extra fragments
                    mFragments.setTeams(mHome, mGuest);

                    // Check if we have to auto-refresh the results
                    long planned = cursor.getInt(21);
                    // Column 21 is read as seconds and turned into milliseconds to compare with
                    // currentTimeMillis; for example, 1,000,000 s becomes 1,000,000,000 ms.
                    long end = TimeUnit.SECONDS.toMillis(planned);
                    int status = cursor.getInt(8);
                    // This is the same column 8 that fillData shows as progress; a value of 100
                    // sets the flag that, once past the end, stops refreshing.
                    boolean overtime = (status == 100);
                    autorefreshCheck(end, overtime);
                }
                break;
            case LOADER_PEN_HOME:
                ((CursorAdapter) mPenaltyLeft.getAdapter()).swapCursor(cursor);
                // moveToFirst is true only when rows exist. Combining this with the guest flag
                // means penalties count as present if either team has any.
                mIsPenaltyHome=cursor.moveToFirst();
                mFragments.setPenalty(mIsPenaltyHome||mIsPenaltyGuest);
                break;
            case LOADER_PEN_GUEST:
                ((CursorAdapter) mPenaltyRight.getAdapter()).swapCursor(cursor);
                mIsPenaltyGuest=cursor.moveToFirst();
                mFragments.setPenalty(mIsPenaltyHome||mIsPenaltyGuest);
                break;
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    /**
     * Holds a row's title and value views, built once per new row and kept in its tag so bindView
     * does not search again.
     */
    static class ViewHolder {
        @InjectView(R.id.title)
        TextView title;
        @InjectView(R.id.value)
        TextView value;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    static class PenaltyAdapter extends CursorAdapter {

        /**
         * TYPE_LEFT selects the left-hand row layout, and any other value selects the right-hand
         * one.
         */
        private int mType;
        static final int TYPE_LEFT = 1;
        static final int TYPE_RIGHT = 2;

        public PenaltyAdapter(Context context, Cursor c, int type) {
            // Flags of 0 turn off automatic requery, so new data arrives only through swapCursor
            // from the loaders.
            super(context, c, 0);
            mType = type;
        }

        @Override
        public View newView(Context context, Cursor cursor, ViewGroup parent) {
            View v;
            if (mType == TYPE_LEFT) {
                v = LayoutInflater.from(context).inflate(R.layout.list_item_scoreboard_left, parent, false);
            } else {
                v = LayoutInflater.from(context).inflate(R.layout.list_item_scoreboard_right, parent, false);
            }
            // Tag view for convenient access
            v.setTag(new ViewHolder(v));

            return v;
        }

        @Override
        public void bindView(View view, Context context, Cursor cursor) {
            // The tag is set in newView, so every bound view must come from this adapter's
            // newView.
            ViewHolder holder = (ViewHolder) view.getTag();

            // Columns 4 and 6 must match the order of PenaltiesQuery.PROJECTION.
            String name = cursor.getString(4);
            String value = cursor.getString(6);
            // Some penalties duration are given as "0" -- replace with "T"
            if ("0".equals(value))
                value = "T";

            holder.title.setText(name);
            holder.value.setText(value);
        }
    }
}
