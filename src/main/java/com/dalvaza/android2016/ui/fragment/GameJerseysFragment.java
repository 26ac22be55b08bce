/*
 * Shows the jerseys of both teams in one game. newInstance stores the game Uri, onActivityCreated
 * starts a CursorLoader on it, and onLoadFinished reads the first row. For each side whose data is
 * complete, it puts a TeamJerseysFragment into that side's container. Along the way mSep and
 * mFrame are toggled, and the frame stays visible only if at least one side was drawn.
 */
package com.dalvaza.android2016.ui.fragment;

import android.app.Activity;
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

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.ui.adapter.GamePagerAdapter;
import com.dalvaza.android2016.utils.LogUtils;
import com.dalvaza.android2016.utils.UiUtils;

public class GameJerseysFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor>, GamePagerAdapter.DataRefreshInterface {
    public static final String TAG = LogUtils.makeLogTag(GameJerseysFragment.class);

    private static final String ARG_GAME = "arg_game";

    @InjectView(R.id.separator)
    View mSep;

    @InjectView(R.id.frame)
    View mFrame;

    /**
     * The Uri stored here is the fragment's only input. onActivityCreated hands the whole
     * arguments bundle to the loader, and onCreateLoader reads the Uri back under ARG_GAME.
     */
    public static Fragment newInstance(Uri game) {
        Fragment fragment = new GameJerseysFragment();
        Bundle arguments = new Bundle(1);
        arguments.putParcelable(ARG_GAME, game);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void refreshData() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_game_jerseys, container, false);
        ButterKnife.inject(this, root);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreateView, so mSep and mFrame are injected before onLoadFinished can
        // touch them. The arguments bundle doubles as the loader args.
        getLoaderManager().initLoader(123, getArguments(), this);
    }

    private void showHome(String team, String home, String guest) {
        Fragment fragment = TeamJerseysFragment.newInstance(team, home, guest);
        // Replacing the child in R.id.home means a repeated load swaps the team fragment instead
        // of stacking another one. showGuest does the same in R.id.guest.
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.home, fragment, TeamJerseysFragment.TAG)
                .commit();
    }

    private void showGuest(String team, String home, String guest) {
        Fragment fragment = TeamJerseysFragment.newInstance(team, home, guest);
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.guest, fragment, TeamJerseysFragment.TAG)
                .commit();
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        Uri uri = args.getParcelable(ARG_GAME);
        // There is no selection or sort, so the Uri alone picks the game. Columns come back in
        // PROJECTION order, which the GameQuery indices rely on.
        return new CursorLoader(getActivity(), uri, GameQuery.PROJECTION, null, null, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        Activity activity = getActivity();
        // Results can arrive after the fragment is detached, and then nothing is shown.
        if (activity == null) return;

        // Only the first row is read. An empty cursor leaves data false, which just hides the
        // frame.
        boolean data = cursor.moveToFirst();
        if (data) {
            UiUtils.removeNoDataFragment(getChildFragmentManager());
            String home = cursor.getString(GameQuery.HOME_TEAM);
            String homeHome = cursor.getString(GameQuery.JERSEY_HOME_HOME);
            String homeAway = cursor.getString(GameQuery.JERSEY_HOME_AWAY);

            String guest = cursor.getString(GameQuery.GUEST_TEAM);
            String guestHome = cursor.getString(GameQuery.JERSEY_GUESS_HOME);
            String guestAway = cursor.getString(GameQuery.JERSEY_GUESS_AWAY);

            // A side counts only if its team and both jerseys are non-empty. For example, home "A"
            // with an empty away jersey gives dataHome false, and nothing is put into the home
            // container.
            boolean dataHome = !(TextUtils.isEmpty(home) || TextUtils.isEmpty(homeHome) || TextUtils.isEmpty(homeAway));
            boolean dataGuest = !(TextUtils.isEmpty(guest) || TextUtils.isEmpty(guestHome) || TextUtils.isEmpty(guestAway));

            if (dataHome) {
                showHome(home, homeHome, homeAway);
                boolean isTablet = UiUtils.isTablet(getActivity());
                // The separator is shown on phones only when the home side is drawn. A missing
                // guest side hides it below, overriding this.
                mSep.setVisibility(isTablet ? View.GONE : View.VISIBLE);
            }

            if (dataGuest) {
                showGuest(guest, guestHome, guestAway);
            } else {
                mSep.setVisibility(View.GONE);
            }

            data = dataHome || dataGuest;
        }

        // The frame is visible if at least one side was complete. With both sides incomplete it is
        // hidden, the same as with an empty cursor.
        mFrame.setVisibility(data ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    interface GameQuery {
        final String[] PROJECTION = new String[]{
                "game_home_team",
                "game_guest_team",
                "TM1.team_home_jersey",
                "TM1.team_guest_jersey",
                "TM2.team_home_jersey",
                "TM2.team_guest_jersey",
        };

        /**
         * Each constant is a position in PROJECTION. Positions 2 and 3 are the TM1 jersey columns
         * used for the home side, and 4 and 5 are the TM2 ones used for the guest side.
         */
        int HOME_TEAM = 0;
        int GUEST_TEAM = 1;
        int JERSEY_HOME_HOME = 2;
        int JERSEY_HOME_AWAY = 3;
        int JERSEY_GUESS_HOME = 4;
        int JERSEY_GUESS_AWAY = 5;

    }
}
