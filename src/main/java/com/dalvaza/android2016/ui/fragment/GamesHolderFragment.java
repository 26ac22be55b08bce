/*
 * Hosts a tabbed pager with one games list per tournament phase, and works out which phase and
 * scroll offset those lists should open at. onCreateView binds the pager and tabs, which
 * onActivityCreated then needs: it loads the tournament data, builds the adapter from the phase
 * string and, on a fresh start only, computes the autoscroll target from content-provider queries.
 * While attached or resumed it listens to ServiceHelper for games-list results. onResume starts a
 * fetch, and each finished fetch recomputes the target. The child lists call back through the
 * listener methods at the end to ask about phase selection and autoscroll, and to broadcast filter
 * changes.
 */
package com.dalvaza.android2016.ui.fragment;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalvaza.android2016.App;
import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.bean.legacy.TournamentData;
import com.dalvaza.android2016.data.service.legacy.ServiceHelper;
import com.dalvaza.android2016.provider.IIHFContract;
import com.dalvaza.android2016.ui.adapter.GamesPagerAdapter;
import com.dalvaza.android2016.utils.EventUtils;
import com.dalvaza.android2016.utils.LogUtils;
import com.dalvaza.android2016.utils.Utils;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.concurrent.TimeUnit;

public class GamesHolderFragment extends Fragment implements ViewPager.OnPageChangeListener,
        GamesListFragment.MenuFilterListener, GamesListFragment.PhaseSelectedListener {

    /* Logging */
    public static final String TAG = LogUtils.makeLogTag(GamesHolderFragment.class);

    /**
     * The arguments bundle is always empty; the fragment reads no arguments.
     */
    public static Fragment newInstance(){
        Fragment f = new GamesHolderFragment();
        final Bundle args = new Bundle(1);
        f.setArguments(args);
        return f;
    }

    private GamesPagerAdapter mAdapter;
    @InjectView(R.id.tab_layout) TabLayout mTabLayout;
    @InjectView(R.id.pager) ViewPager mPager;

    /* State */
    private boolean mIsAutoscrollBlocked = false;
    /**
     * When false, isPhaseSelected and shouldAutoscroll answer true for every phase id.
     */
    private boolean mIsMultiPhase = false;
    private int mTournamentId = -1;
    /**
     * Holds a phase id, not a page index; recomputeAutoscroll maps it to a page through
     * getPositionByPhase.
     */
    private int mCurrentSelectedPhase;

    private int mFilterType = 0;
    private String mFilterValue = null;
    /**
     * Bundle keys for the filter pair, written in onSaveInstanceState and read back in
     * onActivityCreated.
     */
    private String BUNDLE_FILTER_TYPE = "filter_type";
    private String BUNDLE_FILTER_VALUE = "filter_value";

    /**
     * mAutoscrollPosition is the game count handed to child lists by getAutoscrollPosition.
     * mAutoscrollOriginPhase is the phase that count was taken from, and in multi-phase mode only
     * that phase's list may autoscroll.
     */
    private int mAutoscrollPosition;
    private int mAutoscrollOriginPhase;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        this.setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View root = inflater.inflate(R.layout.pager_layout, container, false);
        root.setBackgroundResource(R.color.bg_app_dim);
        // Fills mTabLayout and mPager, which processTournamentPhases uses later in
        // onActivityCreated.
        ButterKnife.inject(this, root);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);

        TournamentData data = EventUtils.getTournamentData(getActivity());
        mTournamentId = EventUtils.getTournamentId(getActivity());

        // If no tournament data is stored yet, it is initialised and read again; the lines below
        // use it without a null check.
        if(data == null){
            EventUtils.initTournamentData(getActivity());
            data = EventUtils.getTournamentData(getActivity());
        }

        mIsMultiPhase = data.isMultiPhase();

        processTournamentPhases(data.getTournamnetPhases());

        // After a restore, the saved filter is reloaded and autoscroll is blocked, so
        // shouldAutoscroll returns false and recomputeAutoscroll does nothing for the rest of this
        // instance.
        if(savedInstanceState == null){
            recomputeAutoscroll();
        } else {
            mFilterType = savedInstanceState.getInt(BUNDLE_FILTER_TYPE);
            mFilterValue = savedInstanceState.getString(BUNDLE_FILTER_VALUE);
            mIsAutoscrollBlocked = true;
        }
    }

    @Override
    public void onAttach(Activity activity){
        super.onAttach(activity);
        //Register for service responses
        ServiceHelper.getInstance(activity.getApplicationContext()).registerListener(mServiceListener, ServiceHelper.GAMES_LIST);
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        if(Utils.isLeakCanaryEnabled()) {
            App.getRefWatcher(getActivity()).watch(this);
        }
    }

    /**
     * Does nothing while autoscroll is blocked or the tournament id is still -1. In multi-phase
     * mode it also moves the pager to the page of the phase that computeAutoscrollPosition
     * selected.
     */
    private void recomputeAutoscroll(){
        if(!mIsAutoscrollBlocked){
            if(mTournamentId != -1){
                mAutoscrollPosition = computeAutoscrollPosition();
                if(mIsMultiPhase){
                    int pos = mAdapter.getPositionByPhase(mCurrentSelectedPhase);
                    mPager.setCurrentItem(pos);
                }
            }
        }
    }

    /**
     * Picks the phase to show and returns how many games that phase has. If the next game falls
     * today, its phase is used. Otherwise (no next game, or it starts after today's 23:59:59) the
     * phase of the last game is used. If neither query returns a row, the phase becomes 0 and the
     * position is 0.
     */
    private int computeAutoscrollPosition() {
        //get next game
        Uri uri = IIHFContract.Games.buildNextGameUri(String.valueOf(mTournamentId));
        Cursor cursor = getActivity().getContentResolver().query(uri, new String[]{"game_tournament_phase", "game_date"}, null, null, "game_date ASC");
        //check if next game is later than today
        if(cursor != null && cursor.moveToFirst()){
            // The date is compared against a value in seconds, built from the end of the current
            // day in local time.
            long nextGameDate = cursor.getInt(1);
            Calendar calendar = new GregorianCalendar();
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);
            long currentTimestamp = TimeUnit.MILLISECONDS.toSeconds(calendar.getTimeInMillis());

            // Example: a next game starting tomorrow has a timestamp above tonight's 23:59:59, so
            // this cursor is dropped and the last-game query below is used instead.
            if(nextGameDate > currentTimestamp) {
                cursor.close();
                cursor = null;
            }
        }
        int pos = 0;
        if(cursor == null || !cursor.moveToFirst()){
            //if there are no games in future, display last day and autoscroll to last game
            if(cursor != null){
                cursor.close();
            }
            Uri uriLastGame = IIHFContract.Games.buildLastGameUri(String.valueOf(mTournamentId));
            cursor = getActivity().getContentResolver().query(uriLastGame, new String[]{"game_tournament_phase"}, null, null, "game_date DESC");
            if(cursor != null && cursor.moveToFirst()){
                pos = getGamesCount(cursor);
            } else {
                mCurrentSelectedPhase = 0;
                mAutoscrollOriginPhase = 0;
            }
        } else {
            //Count games of the same phase
            pos = getGamesCount(cursor);
        }
        if(cursor != null){
            cursor.close();
        }

        // Runs after every path. An empty result, or a row whose phase is 0, leaves 9 as the
        // selected phase while mAutoscrollOriginPhase stays as it was set.
        if(mCurrentSelectedPhase == 0){
            mCurrentSelectedPhase = 9;
        }

        return pos;
    }

    /**
     * Reads the phase from column 0 of the caller's cursor, which is still on its first row, and
     * sets both phase fields from it. It then counts that phase's games with a separate query. The
     * parameter is reassigned, so the caller's own cursor is left for the caller to close.
     * Example: phase 3 with 5 matching games returns 5.
     */
    private int getGamesCount(Cursor cursor) {
        int pos;
        mCurrentSelectedPhase = cursor.getInt(0);
        mAutoscrollOriginPhase = mCurrentSelectedPhase;
        String [] selectionArgs = {String.valueOf(mCurrentSelectedPhase)};
        Uri uriPhase = IIHFContract.Games.buildLastGameUri(String.valueOf(mTournamentId));
        cursor = getActivity().getContentResolver().query(uriPhase, new String[]{"count(*)"}, "game_tournament_phase =?", selectionArgs, "game_date DESC");
        if(cursor != null && cursor.moveToFirst()){
            pos = cursor.getInt(0);
            cursor.close();
        } else {
            pos = 0;
            if(cursor != null){
                cursor.close();
            }
        }
        return pos;
    }

    @Override
    public void onSaveInstanceState(Bundle outState){
        outState.putInt(BUNDLE_FILTER_TYPE, mFilterType);
        outState.putString(BUNDLE_FILTER_VALUE, mFilterValue);
        super.onSaveInstanceState(outState);
    }

    /**
     * Registers again and starts a fetch each time the fragment becomes visible; the result comes
     * back through mServiceListener.
     */
    @Override
    public void onResume(){
        super.onResume();
        ServiceHelper.getInstance(getActivity().getApplicationContext()).registerListener(mServiceListener, ServiceHelper.GAMES_LIST);
        triggerRefresh();
    }

    @Override
    public void onPause(){
        // Unregisters so that no service callback reaches this fragment while it is paused.
        ServiceHelper.getInstance(getActivity()).unregisterListener(mServiceListener, ServiceHelper.GAMES_LIST);
        super.onPause();
    }

    private void processTournamentPhases(String phases){
        if(!TextUtils.isEmpty(phases)){
            // With an empty phase string no adapter is built, and mAdapter stays null; the methods
            // that check mAdapter for null skip their work in that case.
            mAdapter = new GamesPagerAdapter(getChildFragmentManager(), phases, String.valueOf(mTournamentId), getActivity());
            mPager.setAdapter(mAdapter);
            mPager.setOnPageChangeListener(this);
            // Keeps up to three pages on each side of the current one alive, so their list
            // fragments survive swiping.
            mPager.setOffscreenPageLimit(3);
            mTabLayout.setupWithViewPager(mPager);

            // Defaults the selected phase to the first page's phase if nothing has set it yet.
            if(mCurrentSelectedPhase == 0) mCurrentSelectedPhase = mAdapter.getPhaseId(0);

            // With fewer than two phases the tabs are hidden.
            if(mAdapter.getPhasesCount() < 2){
                mTabLayout.setVisibility(View.GONE);
            }
        }
    }


    /*********************************************************************************
     *                               ServiceHelper
     *********************************************************************************/

    private void setRefreshing(boolean isRefreshing){
        // Only an already created fragment for the current page is updated; none is created just
        // to show the refresh state.
        if(mAdapter == null) return;
        GamesListFragment fragment = (GamesListFragment) mAdapter.getExistingFragment(mPager, mPager.getCurrentItem());
        if(fragment != null){
            fragment.setRefreshing(isRefreshing);
        }
    }

    /**
     * A finished fetch stops the spinner and recomputes the autoscroll target from the new data.
     * An error only stops the spinner. A lost connection shows a dialog and leaves the spinner as
     * it is.
     */
    private ServiceHelper.ServiceHelperListener mServiceListener = new ServiceHelper.ServiceHelperListener(){
        @Override
        public void onServiceStarted(){ }

        @Override
        public void onServiceFinished(){
            setRefreshing(false);
            recomputeAutoscroll();
        }

        @Override
        public void onServiceError(String error){
            setRefreshing(false);
        }

        @Override
        public void onNoConnection(){
            new NoConnectionDialogFragment().show(getFragmentManager(), NoConnectionDialogFragment.TAG);
        }
    };

    /*********************************************************************************
     *                               DATA
     *********************************************************************************/

    private void triggerRefresh(){
        setRefreshing(true);
        fetchData();
    }

    /**
     * Takes the tournament id set in onActivityCreated; calling it earlier passes -1.
     */
    public void fetchData(){
        ServiceHelper.getInstance(getActivity().getApplicationContext()).fetchGamesList(mTournamentId);
    }

    /*********************************************************************************
     *                               EVENTS
     *********************************************************************************/

    @Override
    public void onPageScrolled(int i, float v, int i1) { }

    /**
     * Keeps mCurrentSelectedPhase in step with the visible page, and refreshes that page's filter
     * menu if its fragment already exists.
     */
    @Override
    public void onPageSelected(int position) {
        if(mAdapter != null){
            mCurrentSelectedPhase = mAdapter.getPhaseId(position);
            GamesListFragment f = (GamesListFragment) mAdapter.getExistingFragment(mPager, position);
            if(f != null){
                f.refreshFilterListMenu();
            }
        }

    }

    @Override
    public void onPageScrollStateChanged(int i) {}

    /*********************************************************************************
     *                               FILTER LISTENER
     *********************************************************************************/
    @Override
    public void filterChanged(int filterType, String filterValue, int phase){
        // Passes the change on to the adapter; the mFilterType and mFilterValue fields are not
        // touched here.
        if(mAdapter != null){
            mAdapter.filterChangedBroadcast(filterType, filterValue, phase);
        }
    }

    /*********************************************************************************
     *                               PHASE SELECTION LISTENER
     *********************************************************************************/
    @Override
    public boolean isPhaseSelected(int phaseId){
        // In single-phase mode every phase counts as selected.
        if(mIsMultiPhase){
            return this.mCurrentSelectedPhase == phaseId;
        }
        return true;
    }

    @Override
    public boolean shouldAutoscroll(int phaseId){
        // Once blocked, no list autoscrolls, whatever its phase.
        if(mIsAutoscrollBlocked) return false;
        if(mIsMultiPhase) {
            return mAutoscrollOriginPhase == phaseId;
        } else {
            return true;
        }
    }

    @Override
    public int getAutoscrollPosition(){
        return mAutoscrollPosition;
    }

    /**
     * Nothing in this class clears the flag, so the block lasts as long as this instance.
     */
    @Override
    public void blockAutoscroling(){
        mIsAutoscrollBlocked = true;
    }

}
