/*
 * Runs a rotating scoreboard panel that swaps one page at a time into a given container view every
 * five seconds and reports each page's title to a listener. Pages are built by index. The
 * constructor creates pages 0 and 1, setTeams adds the team-statistics pages 2 to 5 once both team
 * names are known, and setPenalty adds or drops page 6. Each page gets a Bundle with the
 * tournament id, game number and team names, then loads its own rows from the content provider
 * through a CursorLoader. Those rows fill either six text views, seven three-column rows or a
 * list. Calls are expected on the thread that built the object, since the Handler posts to that
 * thread's looper.
 */
package com.dalvaza.android2016.ui.fragment;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.ListFragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.widget.CursorAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.io.PenaltiesQuery;
import com.dalvaza.android2016.data.io.ScoreboardQuery;
import com.dalvaza.android2016.provider.IIHFContract;
import com.dalvaza.android2016.ui.adapter.PenaltiesCursorAdapter;
import com.dalvaza.android2016.utils.EventUtils;
import com.dalvaza.android2016.utils.LogUtils;
import com.dalvaza.android2016.utils.UiUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ScoreboardInfoFragments {
    /**
     * Bundle keys shared by newInstance and every page class. All four values are stored as
     * strings, including the numeric tournament id and game number.
     */
    private static final String ARG_TID = "arg_tid";
    private static final String ARG_GAME = "arg_game";
    private static final String ARG_HOME = "arg_home";
    private static final String ARG_GUEST = "arg_guest";

    /**
     * Milliseconds between two page switches in mSwitchContent.
     */
    private static final int DELAY = 5000;
    /**
     * Used only as the initial capacity of mFragments, sized for pages 0 to 5 before the optional
     * page 6.
     */
    private static final int COUNT = 6;

    /**
     * Index i holds the page newInstance(i) built, so getTag and getTitle can be looked up with
     * the same index as the list.
     */
    private ArrayList<Fragment> mFragments;
    private Context mCtx;
    private Handler mHandler;
    private FragmentManager mFragmentManager;
    private OnChangedListener mListener;
    private int mGameNum;
    private int mViewId;
    /**
     * Index of the page shown last. startCycle sets it one below the wanted page, so the first run
     * lands on that page.
     */
    private int mPos;
    private String mGuest;
    private String mHome;

    /**
     * Task that reschedules itself: each run shows the next page and posts itself again after
     * DELAY. The chain runs until stopCycle or startCycle removes the pending post.
     */
    private Runnable mSwitchContent = new Runnable() {
        @Override
        public void run() {
            // Example: with pages 0 to 5 present and mPos at 5, this asks for 6, which
            // switchFragment wraps to 0.
            switchFragment(mPos + 1);
            mHandler.postDelayed(mSwitchContent, DELAY);
        }
    };

    /**
     * startPos only seeds mPos, and nothing is shown until startCycle posts the task. mHome and
     * mGuest are still null here.
     */
    ScoreboardInfoFragments(FragmentManager fm, Context ctx, int viewId, int gameNum, int startPos) {
        mFragmentManager = fm;
        mViewId = viewId;
        mFragments = new ArrayList<>(COUNT);
        mHandler = new Handler();

        mPos = startPos;
        mCtx = ctx;
        mGameNum = gameNum;

        // Only the two pages that need no team names are created now. Their arguments therefore
        // carry null home and guest values.
        for (int i = 0; i < 2; i++){
            mFragments.add(newInstance(i));
        }
    }

    /**
     * Positions past the end or below zero wrap to page 0, so the rotation loops over whatever
     * pages exist at that moment. Example: two pages and nextPos 2 gives 0.
     */
    private void switchFragment(int nextPos) {
        if (nextPos >= mFragments.size() || nextPos < 0){
            mPos = 0;
        } else {
            mPos = nextPos;
        }

        // Replace keeps a single page in the container at a time. The tag from getTag names the
        // page now shown.
        mFragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .replace(mViewId, mFragments.get(mPos), getTag(mPos))
                .commit();

        // The title uses the same index, so the listener gets the heading of the page just
        // committed.
        if (mListener != null){
            mListener.OnNewTitle(getTitle(mCtx, mPos));
        }
    }

    /**
     * Builds a fresh page for an index, with arguments copied from the current fields. Home and
     * guest are whatever setTeams last stored, or null before that.
     */
    private Fragment newInstance(int pos){
        int tid = EventUtils.getTournamentId(mCtx);
        Fragment f ;

        Bundle args = new Bundle(4);
        args.putString(ARG_TID, String.valueOf(tid));
        args.putString(ARG_GAME, String.valueOf(mGameNum));
        args.putString(ARG_HOME, mHome);
        args.putString(ARG_GUEST, mGuest);

        switch (pos) {
            case 0:
                f = new PoweredBy();
                break;
            case 1:
                f = new GameStats();
                break;
            case 2:
                f = new ScoringEff();
                break;
            case 3:
                f = new Goalkeeping();
                break;
            case 4:
                f = new PenaltyKilling();
                break;
            case 5:
                f = new Powerplay();
                break;
            case 6:
                f = new Penalties();
                break;
            // Indexes outside 0 to 6 yield an empty plain Fragment, matching the empty tag and
            // title that getTag and getTitle return for them.
            default:
                f = new Fragment();
                break;
        }
        f.setArguments(args);
        return f;
    }

    private static String getTag(int pos){
        switch (pos){
            case 0:
                return PoweredBy.TAG;
            case 1:
                return GameStats.TAG;
            case 2:
                return ScoringEff.TAG;
            case 3:
                return Goalkeeping.TAG;
            case 4:
                return PenaltyKilling.TAG;
            case 5:
                return Powerplay.TAG;
            case 6:
                return Penalties.TAG;
            default:
                return "";
        }
    }

    private static String getTitle(Context ctx, int pos){
        switch (pos) {
            case 0:
                return ctx.getString(R.string.scoreboard_powerd_by);
            case 1:
                return ctx.getString(R.string.scoreboard_game_stats);
            case 2:
                return ctx.getString(R.string.statistics_scoring_efficiency);
            case 3:
                return ctx.getString(R.string.statistics_goalkeeping);
            case 4:
                return ctx.getString(R.string.statistics_penalty_killing);
            case 5:
                return ctx.getString(R.string.statistics_power_play);
            case 6:
                return ctx.getString(R.string.statistics_penalties);
            default:
                return "";
        }
    }

    /**
     * Pages 2 to 5 are added once. The list must still hold exactly two pages and both names must
     * be non-empty. Later calls, or calls with a blank name, change nothing, and that includes the
     * stored names.
     */
    public void setTeams(String home, String guest){
        if (mFragments != null && mFragments.size() == 2 && !TextUtils.isEmpty(home) && !TextUtils.isEmpty(guest)){
            mHome = home;
            mGuest = guest;
            // The names are stored above before this loop, so newInstance copies them into each
            // new page's arguments.
            for (int i = 2; i < 6; i++){
                mFragments.add(newInstance(i));
            }
        }
    }

    /**
     * Removing any pending post first keeps a second chain from running alongside. Posting at once
     * makes the first switch show startFrag, because run adds one to mPos. Example: startFrag 3
     * sets mPos to 2, so run shows page 3, then 4 and 5 at five-second steps.
     */
    public void startCycle(int startFrag){
        mPos = startFrag - 1;
        mHandler.removeCallbacks(mSwitchContent);
        mHandler.post(mSwitchContent);
    }

    public void stopCycle(){
        mHandler.removeCallbacks(mSwitchContent);
    }

    /**
     * Index 6 is the penalties page's slot. It is added only while the list holds just pages 0 to
     * 5 and removed only when the list is longer than 6, so repeated calls with the same flag do
     * nothing further.
     */
    public void setPenalty(boolean show){
        if (show && mFragments.size() == 6){
            // With pages 0 to 5 present, inserting at 6 appends the page, so its index matches the
            // penalties tag and title.
            mFragments.add(6, newInstance(6));
        } else if (!show && mFragments.size() > 6){
            mFragments.remove(6);
        }
    }

    /**
     * Returns the index shown last. Right after startCycle and before its first run, it is
     * startFrag minus one.
     */
    public int getCurrent(){
        return mPos;
    }

    public void setOnChangedListener(OnChangedListener listener){
        mListener = listener;
    }

    /**
     * Called with the new page's title each time a switch is committed.
     */
    interface OnChangedListener {
        void OnNewTitle(String newTitle);
    }

    /**
     * Scoring-efficiency page. It queries tournament statistics rows for the two teams and writes
     * each team's values into the left or right column of the shared stats layout.
     */
    public static class ScoringEff extends Fragment implements LoaderManager.LoaderCallbacks<Cursor>{
        static final String TAG = LogUtils.makeLogTag(ScoringEff.class);
        @InjectView(R.id.value_left1) TextView mValueLeft1;
        @InjectView(R.id.value_left2) TextView mValueLeft2;
        @InjectView(R.id.value_left3) TextView mValueLeft3;
        @InjectView(R.id.value_right1) TextView mValueRight1;
        @InjectView(R.id.value_right2) TextView mValueRight2;
        @InjectView(R.id.value_right3) TextView mValueRight3;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_scoreboard_stats, container, false);
            ButterKnife.inject(this, rootView);
            return rootView;
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            // Loader id 0 belongs to this fragment's own LoaderManager, so the other pages that
            // also use 0 do not share it.
            getLoaderManager().initLoader(0, getArguments(), this);
        }

        /**
         * A row whose first column equals the home name fills the left column, and any other row
         * fills the right. Columns 4, 2 and 1 go through the efficiency, shots and goals format
         * strings.
         */
        private void fillData(Cursor cursor){
            String home = getArguments().getString(ARG_HOME);
            String noc = cursor.getString(0);
            String eff = cursor.getString(4);
            String sot = cursor.getString(2);
            String goals = cursor.getString(1);
            if (home.equals(noc)){
                mValueLeft1.setText(getString(R.string.stats_eff_val, eff));
                mValueLeft2.setText(getString(R.string.scoreboard_stat_shots, sot));
                mValueLeft3.setText(getString(R.string.scoreboard_stat_goals, goals));
            } else {
                mValueRight1.setText(getString(R.string.stats_eff_val, eff));
                mValueRight2.setText(getString(R.string.scoreboard_stat_shots, sot));
                mValueRight3.setText(getString(R.string.scoreboard_stat_goals, goals));
            }
        }

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            String tid = getArguments().getString(ARG_TID);
            String home = getArguments().getString(ARG_HOME);
            String guest = getArguments().getString(ARG_GUEST);

            Uri uri = IIHFContract.StatisticsSe.buildStatisticsSeTournamentUri(tid);

            // The filter keeps only the two teams' rows. No sort order is given, so fillData picks
            // the side per row rather than by position.
            return new CursorLoader(getActivity(), uri, TeamStatisticFragment.StatisticsSeQuery.PROJECTION, "noc IN (?, ?)", new String[]{home, guest}, null);
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
            // Results that arrive after the fragment has left its activity are dropped.
            if (getActivity() == null || cursor == null) return;

            // At most two rows are read. An empty cursor leaves the views untouched, and any third
            // row is ignored.
            if (cursor.moveToFirst()){
                fillData(cursor);
                if (cursor.moveToNext()){
                    fillData(cursor);
                }
            }
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {

        }
    }

    public static class PoweredBy extends Fragment {
        static final String TAG = LogUtils.makeLogTag(PoweredBy.class);
        @InjectView(R.id.logo) ImageView mLogo;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_scoreboard_powered_by, container, false);
            ButterKnife.inject(this, rootView);

            // The logo depends on the tournament check, and Picasso loads the chosen drawable into
            // the injected ImageView.
            int logo = EventUtils.isSkodaTournament(getActivity()) ? R.drawable.skoda_logo_big : R.drawable.iihf_logo_big;
            Picasso.with(getActivity()).load(logo).into(mLogo);
            return rootView;
        }
    }

    /**
     * Follows the same flow and layout as ScoringEff but reads the penalty-killing statistics.
     * Column 2 is shown through the disadvantage format.
     */
    public static class PenaltyKilling extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {
        static final String TAG = LogUtils.makeLogTag(PenaltyKilling.class);
        @InjectView(R.id.value_left1) TextView mValueLeft1;
        @InjectView(R.id.value_left2) TextView mValueLeft2;
        @InjectView(R.id.value_left3) TextView mValueLeft3;
        @InjectView(R.id.value_right1) TextView mValueRight1;
        @InjectView(R.id.value_right2) TextView mValueRight2;
        @InjectView(R.id.value_right3) TextView mValueRight3;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_scoreboard_stats, container, false);
            ButterKnife.inject(this, rootView);
            return rootView;
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            getLoaderManager().initLoader(0, getArguments(), this);
        }

        /**
         * Same side rule as ScoringEff: the home team's row goes left and the other row goes
         * right. Columns 4, 2 and 1 feed the three lines.
         */
        private void fillData(Cursor cursor){
            String home = getArguments().getString(ARG_HOME);
            String noc = cursor.getString(0);
            String eff = cursor.getString(4);
            String dis = cursor.getString(2);
            String goals = cursor.getString(1);
            if (home.equals(noc)){
                mValueLeft1.setText(getString(R.string.stats_eff_val, eff));
                mValueLeft2.setText(getString(R.string.scoreboard_stat_disadvantage, dis));
                mValueLeft3.setText(getString(R.string.scoreboard_stat_goals, goals));
            } else {
                mValueRight1.setText(getString(R.string.stats_eff_val, eff));
                mValueRight2.setText(getString(R.string.scoreboard_stat_disadvantage, dis));
                mValueRight3.setText(getString(R.string.scoreboard_stat_goals, goals));
            }
        }

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            String tid = getArguments().getString(ARG_TID);
            String home = getArguments().getString(ARG_HOME);
            String guest = getArguments().getString(ARG_GUEST);

            Uri uri = IIHFContract.StatisticsPK.buildStatisticsPKTournamentUri(tid);

            return new CursorLoader(getActivity(), uri, TeamStatisticFragment.StatisticsPKQuery.PROJECTION, "noc IN (?, ?)", new String[]{home, guest}, null);
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
            if (getActivity() == null || cursor == null) return;

            // Reads at most two rows, one per team, and leaves the views unchanged when the cursor
            // is empty.
            if (cursor.moveToFirst()){
                fillData(cursor);
                if (cursor.moveToNext()){
                    fillData(cursor);
                }
            }
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {

        }
    }

    /**
     * Follows the same flow and layout as ScoringEff but reads the powerplay statistics. Column 2
     * is shown through the advantage format.
     */
    public static class Powerplay extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {
        static final String TAG = LogUtils.makeLogTag(Powerplay.class);
        @InjectView(R.id.value_left1) TextView mValueLeft1;
        @InjectView(R.id.value_left2) TextView mValueLeft2;
        @InjectView(R.id.value_left3) TextView mValueLeft3;
        @InjectView(R.id.value_right1) TextView mValueRight1;
        @InjectView(R.id.value_right2) TextView mValueRight2;
        @InjectView(R.id.value_right3) TextView mValueRight3;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_scoreboard_stats, container, false);
            ButterKnife.inject(this, rootView);
            return rootView;
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            getLoaderManager().initLoader(0, getArguments(), this);
        }

        /**
         * The home team's row goes left and the other row goes right. Columns 4, 2 and 1 feed the
         * efficiency, advantage and goals lines.
         */
        private void fillData(Cursor cursor){
            String home = getArguments().getString(ARG_HOME);
            String noc = cursor.getString(0);
            String eff = cursor.getString(4);
            String adv = cursor.getString(2);
            String goals = cursor.getString(1);
            if (home.equals(noc)){
                mValueLeft1.setText(getString(R.string.stats_eff_val, eff));
                mValueLeft2.setText(getString(R.string.scoreboard_stat_advantage, adv));
                mValueLeft3.setText(getString(R.string.scoreboard_stat_goals, goals));
            } else {
                mValueRight1.setText(getString(R.string.stats_eff_val, eff));
                mValueRight2.setText(getString(R.string.scoreboard_stat_advantage, adv));
                mValueRight3.setText(getString(R.string.scoreboard_stat_goals, goals));
            }
        }

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            String tid = getArguments().getString(ARG_TID);
            String home = getArguments().getString(ARG_HOME);
            String guest = getArguments().getString(ARG_GUEST);

            Uri uri = IIHFContract.StatisticsPP.buildStatisticsPPTournamentUri(tid);

            return new CursorLoader(getActivity(), uri, TeamStatisticFragment.StatisticsPPQuery.PROJECTION, "noc IN (?, ?)", new String[]{home, guest}, null);
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
            if (getActivity() == null || cursor == null) return;

            if (cursor.moveToFirst()){
                fillData(cursor);
                if (cursor.moveToNext()){
                    fillData(cursor);
                }
            }
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {

        }
    }

    /**
     * Follows the same flow and layout as ScoringEff but reads the goalkeeping statistics.
     */
    public static class Goalkeeping extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {
        static final String TAG = LogUtils.makeLogTag(Goalkeeping.class);
        @InjectView(R.id.value_left1) TextView mValueLeft1;
        @InjectView(R.id.value_left2) TextView mValueLeft2;
        @InjectView(R.id.value_left3) TextView mValueLeft3;
        @InjectView(R.id.value_right1) TextView mValueRight1;
        @InjectView(R.id.value_right2) TextView mValueRight2;
        @InjectView(R.id.value_right3) TextView mValueRight3;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_scoreboard_stats, container, false);
            ButterKnife.inject(this, rootView);
            return rootView;
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            getLoaderManager().initLoader(0, getArguments(), this);
        }

        /**
         * Columns 4, 2 and 5 feed the efficiency, shots and saves lines. The side is chosen by
         * comparing column 0 with the home name.
         */
        private void fillData(Cursor cursor){
            String home = getArguments().getString(ARG_HOME);
            String noc = cursor.getString(0);
            String eff = cursor.getString(4);
            String sot = cursor.getString(2);
            String svs = cursor.getString(5);
            if (home.equals(noc)){
                mValueLeft1.setText(getString(R.string.stats_eff_val, eff));
                mValueLeft2.setText(getString(R.string.scoreboard_stat_shots, sot));
                mValueLeft3.setText(getString(R.string.scoreboard_stat_saves, svs));
            } else {
                mValueRight1.setText(getString(R.string.stats_eff_val, eff));
                mValueRight2.setText(getString(R.string.scoreboard_stat_shots, sot));
                mValueRight3.setText(getString(R.string.scoreboard_stat_saves, svs));
            }
        }

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            String tid = getArguments().getString(ARG_TID);
            String home = getArguments().getString(ARG_HOME);
            String guest = getArguments().getString(ARG_GUEST);

            Uri uri = IIHFContract.StatisticsGK.buildStatisticsGKTournamentUri(tid);

            return new CursorLoader(getActivity(), uri, TeamStatisticFragment.StatisticsGKQuery.PROJECTION, "noc IN (?, ?)", new String[]{home, guest}, null);
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
            if (getActivity() == null || cursor == null) return;

            // Reads at most two rows, one per team. An empty cursor changes nothing.
            if (cursor.moveToFirst()){
                fillData(cursor);
                if (cursor.moveToNext()){
                    fillData(cursor);
                }
            }
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {

        }
    }

    /**
     * List page for one game's penalties. Rows come from a loader keyed by tournament and game,
     * and are handed to the list's cursor adapter.
     */
    public static class Penalties extends ListFragment implements LoaderManager.LoaderCallbacks<Cursor>  {
        static final String TAG = LogUtils.makeLogTag(Penalties.class);

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);

            // getListView works here because the ListFragment's own view already exists by this
            // callback.
            UiUtils.styleListFragment(getListView(), getActivity());

            String home = getArguments().getString(ARG_HOME);
            getListView().setHorizontalFadingEdgeEnabled(false);
            getListView().setVerticalFadingEdgeEnabled(false);
            getListView().setOverScrollMode(View.OVER_SCROLL_NEVER);

            // The home name goes to the adapter. Rows reach it later through swapCursor in
            // onLoadFinished.
            setListAdapter(new PenaltiesCursorAdapter(getActivity(), home));
            // Shows the list at once instead of the loading indicator, even before any rows have
            // arrived.
            setListShown(true);

            getLoaderManager().initLoader(0, getArguments(), this);
        }

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            Uri uri = IIHFContract.Penalties.buildPenaltiesGameUri(getArguments().getString(ARG_TID), getArguments().getString(ARG_GAME));
            // No selection is passed, so every row for the game comes back, ordered by the sort
            // column.
            return new CursorLoader(getActivity(), uri, PenaltiesQuery.PROJECTION, null, null, "sort");
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
            // Drops results that arrive after detaching. Otherwise the new cursor replaces the
            // adapter's current one.
            if (getActivity() == null || cursor == null) return;

            ((CursorAdapter)getListAdapter()).swapCursor(cursor);
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {

        }
    }

    /**
     * Game statistics page. It loads this game's scoreboard row and fills seven rows, each showing
     * a home value, a title and a guest value.
     */
    public static class GameStats extends Fragment implements LoaderManager.LoaderCallbacks<Cursor>{
        static final String TAG = LogUtils.makeLogTag(GameStats.class);
        @InjectView(R.id.goalsStat) View mGoals;
        @InjectView(R.id.ssgStat) View mSaves;
        @InjectView(R.id.sogStat) View mShots;
        @InjectView(R.id.pimStat) View mPenalty;
        @InjectView(R.id.tppStat) View mPowerplayTime;
        @InjectView(R.id.ppgStat) View mPowerplayGoals;
        @InjectView(R.id.shgStat) View mShortGoals;

        /**
         * Both loader callbacks check this id. Any other id gets no loader and no fill.
         */
        private static final int LOADER = 23121;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_scoreboard_game_stat, container, false);
            ButterKnife.inject(this, rootView);
            return rootView;
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);

            getLoaderManager().initLoader(LOADER, getArguments(), this);
        }

        // each row shows the home value, the stat title and the guest value
        private void fillData(Cursor cursor) {
            // Home and guest values come from paired columns, e.g. saves read 11 and 17 and shots
            // read 9 and 15. Only the cursor's current row is used.
            fillItem(mGoals, cursor.getString(4), R.string.game_detail_stat_score, cursor.getString(6));
            fillItem(mSaves, cursor.getString(11), R.string.game_detail_stat_ssg, cursor.getString(17));
            fillItem(mShots, cursor.getString(9), R.string.game_detail_stat_sog, cursor.getString(15));
            fillItem(mPenalty, cursor.getString(12), R.string.game_detail_stat_pim, cursor.getString(18));
            fillItem(mPowerplayTime, cursor.getString(14), R.string.game_detail_stat_tpp, cursor.getString(20));
            fillItem(mPowerplayGoals, cursor.getString(13), R.string.game_detail_stat_ppg, cursor.getString(19));
            fillItem(mShortGoals, cursor.getString(10), R.string.game_detail_stat_shg, cursor.getString(16));

            // Three of the seven rows get the lighter background, and it is set again on every
            // load.
            mSaves.setBackgroundResource(R.color.lighten_list);
            mPenalty.setBackgroundResource(R.color.lighten_list);
            mPowerplayGoals.setBackgroundResource(R.color.lighten_list);
        }

        /**
         * Each stat view holds textLeft, textCenter and textRight. The title is set from a string
         * resource id, while the two sides take raw strings.
         */
        private void fillItem(View view, String left, int titleRes, String right){
            TextView leftView = ButterKnife.findById(view, R.id.textLeft);
            leftView.setText(left);

            TextView title = ButterKnife.findById(view, R.id.textCenter);
            title.setText(titleRes);

            TextView rightView = ButterKnife.findById(view, R.id.textRight);
            rightView.setText(right);
        }

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            // args is the Bundle given to initLoader, which is this fragment's arguments.
            String tid = args.getString(ARG_TID);
            String game = args.getString(ARG_GAME);

            switch (id){
                case LOADER:
                    Uri uri = IIHFContract.Scoreboards.buildScoreboardGameUri(tid, game);
                    // Loads the scoreboard for this tournament and game with no selection and an
                    // empty sort order.
                    return new CursorLoader(getActivity(), uri, ScoreboardQuery.PROJECTION, null, null, "");
            }

            // Ids other than LOADER get no loader.
            return null;
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
            if (getActivity() == null || cursor == null) return;

            switch (loader.getId()){
                case LOADER:
                    // Only the first row is shown. An empty cursor leaves the rows as the layout
                    // drew them.
                    if (cursor.moveToFirst()){
                        fillData(cursor);
                    }
                    break;
            }
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {

        }
    }
}
