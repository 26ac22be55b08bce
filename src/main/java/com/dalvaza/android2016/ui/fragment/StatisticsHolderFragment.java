/*
 * Hosts the statistics screens. An action-bar spinner lists team and player statistics, and each
 * selection swaps a TeamStatisticsFragmentNew or PlayersStatisticsFragment child into R.id.frame,
 * asks ServiceHelper to fetch that statistic for the current tournament, and moves the service
 * listener to the matching service id. mSelected, the spinner position, is the shared state:
 * getServiceId and triggerRefresh both map it through the adapter item's key, and it survives
 * recreation through saved state. The listener is registered in onResume and removed in onPause
 * for the current mSelected, so every change of mSelected must unregister the old id first.
 */
package com.dalvaza.android2016.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalvaza.android2016.App;
import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.service.legacy.ServiceHelper;
import com.dalvaza.android2016.ui.activity.HomeActivity;
import com.dalvaza.android2016.ui.adapter.ActionBarSpinnerAdapter;
import com.dalvaza.android2016.utils.EventUtils;
import com.dalvaza.android2016.utils.LogUtils;
import com.dalvaza.android2016.utils.Utils;

/**
 * This fragment manages the statistics items.
 */
public class StatisticsHolderFragment extends Fragment implements ActionBar.OnNavigationListener {

    public static final String TAG = LogUtils.makeLogTag(StatisticsHolderFragment.class);

    /**
     * Spinner entries; mSelected stores a position in this adapter, and each item's key is one of
     * the StatisticsMenuItem types or 0 for a heading.
     */
    private ActionBarSpinnerAdapter mNaviAdapter;

    @InjectView(R.id.frame)
    FrameLayout mFrameView;

    public static final String SAVE_SELECTED = "save_selected";

    /**
     * Tag under which mServiceListener shows the no-connection dialog.
     */
    protected static final String NO_CONN_DIALOG = "no_conn_dialog";

    /**
     * True only on a first creation. onResume then fetches once and clears it, so a restored
     * fragment does not fetch from onResume.
     */
    private boolean shouldTriggerRefresh = false;

    /**
     * Spinner position of the current selection. -1 means nothing is selected yet, which
     * getServiceId and triggerRefresh treat as no service.
     */
    private int mSelected = -1;

    public static Fragment newInstance() {
        final Fragment f = new StatisticsHolderFragment();

        final Bundle args = new Bundle();
        f.setArguments(args);

        return f;
    }

    public StatisticsHolderFragment() {
        // Required empty constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        shouldTriggerRefresh = (savedInstanceState == null);

        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_statistics_holder, container, false);
        ButterKnife.inject(this, view);

        final TypedValue tv = new TypedValue();
        getActivity().getTheme().resolveAttribute(R.attr.dynamicTextColor, tv, true);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // restore
        if (savedInstanceState != null) {
            // Restored before createNavigationMenu runs, so activateMenu preselects the saved
            // position instead of the default.
            mSelected = savedInstanceState.getInt(SAVE_SELECTED);
        }

        createNavigationMenu();
    }

    @Override
    public void onResume() {
        super.onResume();

        ServiceHelper helper = ServiceHelper.getInstance(getActivity());
        // register error handling
        int serviceId = getServiceId(mSelected);
        if (serviceId != -1) {
            helper.registerListener(mServiceListener, serviceId);
        }

        // On a first creation mSelected is usually still -1, and triggerRefresh then does nothing;
        // the fetch comes from onNavigationItemSelected instead.
        if (shouldTriggerRefresh) {
            triggerRefresh();
            shouldTriggerRefresh = false;
        }
    }

    @Override
    public void onPause() {
        // Uses the same mapping as onResume, so the listener registered there is the one removed,
        // provided mSelected has not changed in between.
        int serviceId = getServiceId(mSelected);
        if (serviceId != -1) {
            ServiceHelper.getInstance(getActivity()).unregisterListener(mServiceListener, serviceId);
        }

        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt(SAVE_SELECTED, mSelected);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fragment is handed to the app's RefWatcher only when Utils.isLeakCanaryEnabled()
        // returns true.
        if (Utils.isLeakCanaryEnabled()) {
            App.getRefWatcher(getActivity()).watch(this);
        }
    }

    /**
     * Accepts the call but changes nothing.
     */
    public void enableRefresh(boolean enable) {
        // No-op
    }

    /**
     * Installs the spinner in HomeActivity with this fragment as listener. With no saved selection
     * it preselects position 1, the Goalkeeping entry right after the Teams heading. The host
     * activity must be a HomeActivity, or the cast fails.
     */
    private void activateMenu() {
        ((HomeActivity) getActivity()).setSpinner(mNaviAdapter, mSelected == -1 ? 1 : mSelected, this);
    }

    /**
     * The order of entries fixes the spinner positions: 0 is the Teams heading, 1 to 5 the team
     * statistics, 6 the Players heading and 7 to 14 the player statistics. Both headings use key
     * 0, which matches no StatisticsMenuItem type, so picking one opens no child and maps to no
     * service.
     */
    private void createNavigationMenu() {
        mNaviAdapter = new ActionBarSpinnerAdapter(getActivity());

        final int TEAM_STATISTICS_KEY = 0;
        mNaviAdapter.addItem(getString(R.string.sidemenu_item_title_Teams), TEAM_STATISTICS_KEY);
        mNaviAdapter.addItem(getString(R.string.statistics_filter_Goalkeeping), StatisticsMenuItem.TYPE_GK);
        mNaviAdapter.addItem(getString(R.string.statistics_filter_Penalties), StatisticsMenuItem.TYPE_PEN);
        mNaviAdapter.addItem(getString(R.string.statistics_filter_Scoring_efficiency), StatisticsMenuItem.TYPE_SE);
        mNaviAdapter.addItem(getString(R.string.statistics_filter_Power_play), StatisticsMenuItem.TYPE_PP);
        mNaviAdapter.addItem(getString(R.string.statistics_filter_Penalty_killing), StatisticsMenuItem.TYPE_PK);

        final int PLAYER_STATISTICS_KEY = 0;
        mNaviAdapter.addItem(getString(R.string.statistics_player), PLAYER_STATISTICS_KEY);

        mNaviAdapter.addItem(getString(R.string.statistics_filter_Scoring_leaders), StatisticsMenuItem.TYPE_POINTS);
        mNaviAdapter.addItem(getString(R.string.statistics_filter_Goal_scoring_leaders), StatisticsMenuItem.TYPE_GOALS);
        mNaviAdapter.addItem(getString(R.string.statistics_filter_Assist_leaders), StatisticsMenuItem.TYPE_ASSISTS);
        mNaviAdapter.addItem(getString(R.string.statistics_filter_Face_off_leaders), StatisticsMenuItem.TYPE_FACEOFF);
        mNaviAdapter.addItem(getString(R.string.statistics_filter_Plus_Minus_leaders), StatisticsMenuItem.TYPE_PLUSMINUS);
        mNaviAdapter.addItem(getString(R.string.statistics_filter_Most_Penalised_Players), StatisticsMenuItem.TYPE_PENALTIES);
        mNaviAdapter.addItem(getString(R.string.statistics_filter_Goalkeepers), StatisticsMenuItem.TYPE_SAVES);
        mNaviAdapter.addItem(getString(R.string.statistics_filter_Defencemen_scoring_leaders), StatisticsMenuItem.TYPE_DEFENSE);

        activateMenu();
    }

    /**
     * A new TeamStatisticsFragmentNew is created for the page index only when forceRefresh is
     * true; reselecting the current entry keeps the existing child.
     */
    private void showTeamStats(boolean forceRefresh, int position) {
        if (forceRefresh) {
            Fragment f = TeamStatisticsFragmentNew.newInstance(position);
            String tag = TeamStatisticsFragmentNew.TAG;
            showFragment(f, tag);
        }
    }

    /**
     * Same rule as showTeamStats, for the player statistics child.
     */
    private void showPlayerStats(boolean forceRefresh, int position) {
        if (forceRefresh) {
            Fragment f = PlayersStatisticsFragment.newInstance(position);
            String tag = PlayersStatisticsFragment.TAG;
            showFragment(f, tag);
        }
    }

    /**
     * replace removes whatever child is already in R.id.frame, so only one statistics child exists
     * at a time.
     */
    private void showFragment(Fragment fragment, String tag) {
        getChildFragmentManager().beginTransaction().replace(R.id.frame, fragment, tag).commit();
    }

    // maps the selected menu item to the id of the service that fetches its data
    private int getServiceId(int navIdentifier) {
        // A negative position, meaning no selection, gives -1, which every caller reads as no
        // listener to register; headings fall through to the default case and also give -1. For
        // example, position 1 has key TYPE_GK and yields 32.
        if (navIdentifier < 0) {
            return -1;
        } else {
            switch (mNaviAdapter.getItem(navIdentifier).key) {
            case StatisticsMenuItem.TYPE_GK:
                return 32;
            case StatisticsMenuItem.TYPE_PEN:
                return 33;
            case StatisticsMenuItem.TYPE_SE:
                return 29;
            case StatisticsMenuItem.TYPE_PP:
                return 30;
            case StatisticsMenuItem.TYPE_PK:
                return 31;
            case StatisticsMenuItem.TYPE_POINTS:
                return 34;
            case StatisticsMenuItem.TYPE_GOALS:
                return 35;
            case StatisticsMenuItem.TYPE_ASSISTS:
                return 50;
            case StatisticsMenuItem.TYPE_FACEOFF:
                return 51;
            case StatisticsMenuItem.TYPE_PLUSMINUS:
                return 52;
            case StatisticsMenuItem.TYPE_PENALTIES:
                return 53;
            case StatisticsMenuItem.TYPE_SAVES:
                return 49;
            case StatisticsMenuItem.TYPE_DEFENSE:
                return 54;
            default:
                return -1;
            }
        }
    }

    /**
     * Fetches only the statistic of the current selection. Nothing happens for -1 or a heading,
     * because neither matches a case. The tournament id is read again from EventUtils on every
     * call.
     */
    private void triggerRefresh() {
        ServiceHelper helper = ServiceHelper.getInstance(getActivity().getApplicationContext());
        int tournamentId = EventUtils.getTournamentId(getActivity());
        if (mSelected >= 0) {
            switch (mNaviAdapter.getItem(mSelected).key) {
            case StatisticsMenuItem.TYPE_GK:
                helper.fetchStatisticsGK(tournamentId);
                break;
            case StatisticsMenuItem.TYPE_PEN:
                helper.fetchStatisticsPEN(tournamentId);
                break;
            case StatisticsMenuItem.TYPE_SE:
                helper.fetchStatisticsSe(tournamentId);
                break;
            case StatisticsMenuItem.TYPE_PP:
                helper.fetchStatisticsPP(tournamentId);
                break;
            case StatisticsMenuItem.TYPE_PK:
                helper.fetchStatisticsPK(tournamentId);
                break;
            case StatisticsMenuItem.TYPE_POINTS:
                helper.fetchStatisticsPoints(tournamentId);
                break;
            case StatisticsMenuItem.TYPE_GOALS:
                helper.fetchStatisticsGoals(tournamentId);
                break;
            case StatisticsMenuItem.TYPE_ASSISTS:
                helper.fetchStatisticsAssists(tournamentId);
                break;
            case StatisticsMenuItem.TYPE_FACEOFF:
                helper.fetchStatisticsFaceOff(tournamentId);
                break;
            case StatisticsMenuItem.TYPE_PLUSMINUS:
                helper.fetchStatisticsPlusMinus(tournamentId);
                break;
            case StatisticsMenuItem.TYPE_PENALTIES:
                helper.fetchStatisticsPenalties(tournamentId);
                break;
            case StatisticsMenuItem.TYPE_SAVES:
                helper.fetchStatisticsSaves(tournamentId);
                break;
            case StatisticsMenuItem.TYPE_DEFENSE:
                helper.fetchStatisticsDefense(tournamentId);
                break;
            }
        }
    }

    /**
     * Only onNoConnection acts: it shows a NoConnectionDialogFragment in the parent fragment
     * manager under NO_CONN_DIALOG. Start, finish and error events are ignored.
     */
    private ServiceHelper.ServiceHelperListener mServiceListener = new ServiceHelper.ServiceHelperListener() {

        @Override
        public void onServiceStarted() {
        }

        @Override
        public void onServiceFinished() {
        }

        @Override
        public void onServiceError(String action) {
            // do nothing
        }

        @Override
        public void onNoConnection() {
            NoConnectionDialogFragment f = new NoConnectionDialogFragment();
            f.show(getFragmentManager(), NO_CONN_DIALOG);
        }

    };

    @Override
    public boolean onNavigationItemSelected(int selected, long id) {
        // A new child is created only when the position changed. Reselecting position 3, for
        // instance, keeps the current child, but the code below still re-registers the listener
        // and fetches again.
        boolean reload = mSelected != selected;

        // The second argument is the page index given to the child fragment. Scoring efficiency at
        // spinner position 3 opens team page 0, and Goalkeeping at position 1 opens team page 3.
        switch (mNaviAdapter.getItem(selected).key) {
        case StatisticsMenuItem.TYPE_GK:
            showTeamStats(reload, 3);
            break;
        case StatisticsMenuItem.TYPE_PEN:
            showTeamStats(reload, 4);
            break;
        case StatisticsMenuItem.TYPE_SE:
            showTeamStats(reload, 0);
            break;
        case StatisticsMenuItem.TYPE_PP:
            showTeamStats(reload, 1);
            break;
        case StatisticsMenuItem.TYPE_PK:
            showTeamStats(reload, 2);
            break;
        case StatisticsMenuItem.TYPE_POINTS:
            showPlayerStats(reload, 0);
            break;
        case StatisticsMenuItem.TYPE_GOALS:
            showPlayerStats(reload, 1);
            break;
        case StatisticsMenuItem.TYPE_SAVES:
            showPlayerStats(reload, 2);
            break;
        case StatisticsMenuItem.TYPE_ASSISTS:
            showPlayerStats(reload, 3);
            break;
        case StatisticsMenuItem.TYPE_FACEOFF:
            showPlayerStats(reload, 4);
            break;
        case StatisticsMenuItem.TYPE_PLUSMINUS:
            showPlayerStats(reload, 5);
            break;
        case StatisticsMenuItem.TYPE_PENALTIES:
            showPlayerStats(reload, 6);
            break;
        case StatisticsMenuItem.TYPE_DEFENSE:
            showPlayerStats(reload, 7);
            break;
        }

        // The listener is taken off the old id before mSelected changes, because getServiceId can
        // only compute the old id from the old position.
        int oldServiceId = getServiceId(mSelected);
        if (oldServiceId != -1) {
            ServiceHelper.getInstance(getActivity()).unregisterListener(mServiceListener, oldServiceId);
        }

        mSelected = selected;

        int newServiceId = getServiceId(mSelected);
        ServiceHelper helper = ServiceHelper.getInstance(getActivity());
        if (newServiceId != -1) {
            helper.registerListener(mServiceListener, newServiceId);
        }

        // always trigger refresh on every select
        triggerRefresh();

        // Returning true reports the selection as handled.
        return true;
    }

    /**
     * Keys stored in the spinner adapter and switched on throughout; 6 is not used, and headings
     * carry 0.
     */
    interface StatisticsMenuItem {

        int TYPE_GK = 1;
        int TYPE_PEN = 2;
        int TYPE_SE = 3;
        int TYPE_PP = 4;
        int TYPE_PK = 5;
        int TYPE_POINTS = 7;
        int TYPE_GOALS = 8;
        int TYPE_SAVES = 9;
        int TYPE_ASSISTS = 10;
        int TYPE_FACEOFF = 11;
        int TYPE_PLUSMINUS = 12;
        int TYPE_PENALTIES = 13;
        int TYPE_DEFENSE = 14;

    }
}
