/*
 * Hosts the standings screen for one tournament. On creation it reads the tournament's type and
 * id, requests fresh standings (and games unless the type is 1) once, then builds an action-bar
 * spinner menu whose entries depend on that type. Selecting a spinner entry swaps a child fragment
 * into R.id.frame according to the entry's key, not its position. The selected position is kept in
 * mSelected and saved across recreation, so that restoring the same selection does not replace the
 * child fragment again. The host activity must be a HomeActivity, because the menu is installed
 * through its setSpinner.
 */
package com.dalvaza.android2016.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvaza.android2016.App;
import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.bean.legacy.TournamentData;
import com.dalvaza.android2016.data.service.legacy.ServiceHelper;
import com.dalvaza.android2016.ui.activity.HomeActivity;
import com.dalvaza.android2016.ui.adapter.ActionBarSpinnerAdapter;
import com.dalvaza.android2016.utils.EventUtils;
import com.dalvaza.android2016.utils.LogUtils;
import com.dalvaza.android2016.utils.NetUtils;
import com.dalvaza.android2016.utils.Utils;

/**
 * This fragment hosts several possible layouts of the standings view. It will show the
 * tournament phases.
 */
public class StandingsHolderFragment extends Fragment implements ActionBar.OnNavigationListener {

    public static final String TAG = LogUtils.makeLogTag(StandingsHolderFragment.class);

    /**
     * Bundle key under which mSelected survives recreation; it is read back in onActivityCreated
     * only when a saved state exists.
     */
    public static final String SAVE_SELECTED = "save_selected";

    /**
     * Spinner entries for the current tournament type; rebuilt by whichever create...Menu method
     * runs, and read by onNavigationItemSelected to map a position to its key.
     */
    private ActionBarSpinnerAdapter mNaviAdapter;

    private int mTournamentId;

    /**
     * Spinner position last handled, or -1 before any selection; -1 makes activateMenu start at
     * position 0 and guarantees that the first selection counts as a change.
     */
    private int mSelected = -1;

    /**
     * Keys stored with each spinner entry; onNavigationItemSelected switches on these, so the same
     * handler works for menus of different length and order.
     */
    interface StandingsMenuItem {
        int TYPE_ROUND_ROBIN = 1;
        int TYPE_PRELIMINARY = 2;
        int TYPE_RELEGATION = 3;
        int TYPE_PLAYOFF = 4;
        int TYPE_FINAL = 5;
    }

    public static Fragment newInstance() {
        final StandingsHolderFragment f = new StandingsHolderFragment();

        final Bundle args = new Bundle();

        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_standings_holder, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Create views content of child fragment.
        final TournamentData tournamentData = EventUtils.getTournamentData(getActivity());
        mTournamentId = EventUtils.getTournamentId(getActivity());
        // Requests and the offline dialog run only on a fresh start, so recreation with a saved
        // state neither repeats the requests nor shows the dialog again; only the selection is
        // restored.
        if (savedInstanceState == null) {
            // request fresh standings (and games, unless round robin)
            ServiceHelper.getInstance(getActivity()).fetchTeamStandingList(mTournamentId);
            if (tournamentData.getTournamentType() != 1) {
                ServiceHelper.getInstance(getActivity()).fetchGamesList(mTournamentId);
            }

            // check if there is a network connection
            if (!NetUtils.isOnline(getActivity())) {
                new NoConnectionDialogFragment().show(getChildFragmentManager(), NoConnectionDialogFragment.TAG);
            }
        } else {
            mSelected = savedInstanceState.getInt(SAVE_SELECTED);
        }

        // Type 1 gets the two-entry round-robin menu, type 2 the phases menu without relegation,
        // and every other type the phases menu with relegation.
        if (tournamentData.getTournamentType() == 1) {
            createRoundRobinMenu();
        } else if (tournamentData.getTournamentType() == 2) {
            createPhasesMenu(false);
        } else {
            createPhasesMenu(true);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(SAVE_SELECTED, mSelected);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // trigger leak canary watcher
        if (Utils.isLeakCanaryEnabled()) {
            // Hands this fragment to the leak watcher so it is reported if it is still reachable
            // after destruction.
            App.getRefWatcher(getActivity()).watch(this);
        }
    }

    /**
     * Installs the adapter in the activity's spinner, preselecting the saved position or 0, with
     * this fragment as the listener whose onNavigationItemSelected shows the child fragment for a
     * position.
     */
    private void activateMenu() {
        ((HomeActivity) getActivity()).setSpinner(mNaviAdapter, mSelected == -1 ? 0 : mSelected, this);
    }

    private void createRoundRobinMenu() {
        mNaviAdapter = new ActionBarSpinnerAdapter(getActivity());

        mNaviAdapter.addItem(getString(R.string.standings_round_robin), StandingsMenuItem.TYPE_ROUND_ROBIN);
        mNaviAdapter.addItem(getString(R.string.standings_final_ranking), StandingsMenuItem.TYPE_FINAL);

        activateMenu();
    }

    /**
     * Builds preliminary, optional relegation, playoff and final-ranking entries in that order.
     * With relegation the positions run 0 to 3; without it, playoff moves to 1 and final ranking
     * to 2, which is why selection is resolved by key.
     */
    private void createPhasesMenu(boolean relegation) {
        mNaviAdapter = new ActionBarSpinnerAdapter(getActivity());

        mNaviAdapter.addItem(getString(R.string.standings_preliminary), StandingsMenuItem.TYPE_PRELIMINARY);
        if (relegation) {
            mNaviAdapter.addItem(getString(R.string.standings_relegation), StandingsMenuItem.TYPE_RELEGATION);
        }
        mNaviAdapter.addItem(getString(R.string.standings_playoff), StandingsMenuItem.TYPE_PLAYOFF);
        mNaviAdapter.addItem(getString(R.string.standings_final_ranking), StandingsMenuItem.TYPE_FINAL);

        activateMenu();
    }

    /**
     * Each show method replaces the child only when change is true, so reselecting the displayed
     * entry keeps the existing child fragment and its state.
     */
    private void showPreliminaryStandings(boolean change) {
        if (change) {
            showFragment(StandingsPreliminaryFragment.newInstance(), StandingsPreliminaryFragment.TAG);
        }
    }

    private void showRoundRobinStandings(boolean change) {
        if (change) {
            showFragment(StandingsGroupFragment.newInstance(mTournamentId, 9, null), StandingsGroupFragment.TAG);
        }
    }

    private void showRelegationStandings(boolean change) {
        if (change) {
            showFragment(StandingsGroupFragment.newInstance(mTournamentId, 5, null), StandingsGroupFragment.TAG);
        }
    }

    private void showPlayoffFragment(boolean change) {
        if (change) {
            showFragment(StandingsPlayoffFragment.newInstance(), StandingsPlayoffFragment.TAG);
        }
    }

    private void showFinalRankingsFragment(boolean change) {
        if (change) {
            showFragment(FinalRankingFragment.newInstance(mTournamentId), FinalRankingFragment.TAG);
        }
    }

    private void showFragment(Fragment f, String tag) {
        // Replace drops whatever child is in R.id.frame; the commit is applied asynchronously by
        // the child fragment manager.
        getChildFragmentManager().beginTransaction().replace(R.id.frame, f, tag).commit();
    }

    @Override
    public boolean onNavigationItemSelected(int itemPosition, long itemId) {
        // Computed before mSelected is updated below. For example, after recreation with mSelected
        // restored to 2, a callback for position 2 gives change false and the restored child
        // stays, while picking position 1 gives true.
        boolean change = mSelected != itemPosition;

        if (mNaviAdapter != null) {
            ActionBarSpinnerAdapter.MenuItem item = mNaviAdapter.getItem(itemPosition);

            if (item != null) {
                switch (item.key) {
                    case StandingsMenuItem.TYPE_ROUND_ROBIN:
                        showRoundRobinStandings(change);
                        break;
                    case StandingsMenuItem.TYPE_PRELIMINARY:
                        showPreliminaryStandings(change);
                        break;
                    case StandingsMenuItem.TYPE_RELEGATION:
                        showRelegationStandings(change);
                        break;
                    case StandingsMenuItem.TYPE_PLAYOFF:
                        showPlayoffFragment(change);
                        break;
                    case StandingsMenuItem.TYPE_FINAL:
                        showFinalRankingsFragment(change);
                        break;
                }
            }
        }

        // Recorded even when the adapter or item is missing, so a later callback for the same
        // position is treated as no change.
        mSelected = itemPosition;
        return true;
    }
}
