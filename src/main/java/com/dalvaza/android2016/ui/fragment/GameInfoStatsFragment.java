/*
 * Shows three home-versus-guest statistics rows for a game: scoring efficiency, penalty killing
 * and goalkeeping. newInstance stores the two team codes as arguments. onActivityCreated starts
 * six cursor loaders, three per team, and each queries one statistics table of the current
 * tournament for that team's efficiency. onCreateLoader maps a loader id to its table, and
 * onLoadFinished maps the same id back to a row and a side, putting the home value on the left and
 * the guest value on the right. Each side is filled on its own as its loader finishes, so the six
 * results may arrive in any order.
 */
package com.dalvaza.android2016.ui.fragment;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.provider.IIHFContract;
import com.dalvaza.android2016.utils.EventUtils;
import com.dalvaza.android2016.utils.LogUtils;

/**
 * Screen with 3 attributes of a Game info details screen.
 */
public class GameInfoStatsFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {

    public static final String TAG = LogUtils.makeLogTag(GameInfoStatsFragment.class);

    /**
     * Argument keys; ARG_NOC holds the single team code a loader filters on.
     */
    private static final String ARG_HOME = "arg_home";
    private static final String ARG_GUEST = "arg_guest";

    /**
     * Loader ids, one per team and table. They only need to be distinct: the home and guest
     * loaders of a row share a URI, so onLoadFinished can tell the six results apart only by id.
     */
    private static final int LOADER_STAT_H1 = 200;
    private static final int LOADER_STAT_H2 = 211;
    private static final int LOADER_STAT_H3 = 213;
    private static final int LOADER_STAT_G1 = 232342;
    private static final int LOADER_STAT_G2 = 8786;
    private static final int LOADER_STAT_G3 = 9146;

    private static final String ARG_NOC = "arg_noc";

    @InjectView(R.id.offense)
    View mOffense;

    @InjectView(R.id.defense)
    View mDefense;

    @InjectView(R.id.goal)
    View mGoalkeeping;

    /**
     * The only projected column, so each result cursor has exactly this one column, read as index
     * 0.
     */
    private static final String COLUMN_EFF = "efficiency";

    /**
     * home and guest are stored as given; onActivityCreated later reads them back as the noc
     * values for the two sets of loaders.
     */
    public static Fragment newInstance(String home, String guest) {
        Fragment fragment = new GameInfoStatsFragment();
        Bundle arguments = new Bundle(2);
        arguments.putString(ARG_HOME, home);
        arguments.putString(ARG_GUEST, guest);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game_statistics, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        String home = getArguments().getString(ARG_HOME);
        String guest = getArguments().getString(ARG_GUEST);

        // A single bundle holds the noc value. It is set to home for the three home loaders, then
        // overwritten with guest for the three guest loaders.
        Bundle loadArgs = new Bundle(1);
        loadArgs.putString(ARG_NOC, home);
        // initLoader reuses an existing loader with the same id, so after a configuration change
        // these calls reconnect to earlier loads instead of starting new ones.
        getLoaderManager().initLoader(LOADER_STAT_H1, loadArgs, this);
        getLoaderManager().initLoader(LOADER_STAT_H2, loadArgs, this);
        getLoaderManager().initLoader(LOADER_STAT_H3, loadArgs, this);

        loadArgs.putString(ARG_NOC, guest);
        getLoaderManager().initLoader(LOADER_STAT_G1, loadArgs, this);
        getLoaderManager().initLoader(LOADER_STAT_G2, loadArgs, this);
        getLoaderManager().initLoader(LOADER_STAT_G3, loadArgs, this);
    }

    /**
     * A negative value leaves that side untouched, which lets one call fill only the home
     * side (right = -1) or only the guest side (left = -1) of the same row. Example: left 42,
     * right -1 sets the left bar to 42 and its label to "42%".
     */
    private void fillProgress(View v, int left, int right, int title) {
        if (left >= 0) {
            ((ProgressBar) ButterKnife.findById(v, R.id.progress_left)).setProgress(left);
            ((TextView) ButterKnife.findById(v, R.id.left)).setText(left + "%");
        }
        if (right >= 0) {
            ((ProgressBar) ButterKnife.findById(v, R.id.progress_right)).setProgress(right);
            ((TextView) ButterKnife.findById(v, R.id.right)).setText(right + "%");
        }
        ((TextView) ButterKnife.findById(v, R.id.title)).setText(title);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        Uri uri;
        String selection;
        String[] arguments;

        // Every query is scoped to the tournament id that EventUtils returns for the activity,
        // converted to a string for the URI builders.
        String tournamentId = String.valueOf(EventUtils.getTournamentId(getActivity()));
        // Each loader filters by the noc value from its own args bundle, bound to the selection's
        // placeholder.
        arguments = new String[]{args.getString(ARG_NOC)};

        // Ids that differ only in H or G build the same URI and query, and only the noc argument
        // differs. For example, LOADER_STAT_H2 and LOADER_STAT_G2 both use the StatisticsPK
        // tournament URI.
        switch (id) {
            case LOADER_STAT_H1:
                uri = IIHFContract.StatisticsSe.buildStatisticsSeTournamentUri(tournamentId);
                selection = "noc=?";
                return new CursorLoader(getActivity(), uri,
                        new String[]{COLUMN_EFF},
                        selection, arguments, null);
            case LOADER_STAT_H2:
                uri = IIHFContract.StatisticsPK.buildStatisticsPKTournamentUri(tournamentId);
                selection = "noc=?";
                return new CursorLoader(getActivity(), uri,
                        new String[]{COLUMN_EFF},
                        selection, arguments, null);
            case LOADER_STAT_H3:
                uri = IIHFContract.StatisticsGK.buildStatisticsGKTournamentUri(tournamentId);
                selection = "noc=?";
                return new CursorLoader(getActivity(), uri,
                        new String[]{COLUMN_EFF},
                        selection, arguments, null);
            case LOADER_STAT_G1:
                uri = IIHFContract.StatisticsSe.buildStatisticsSeTournamentUri(tournamentId);
                selection = "noc=?";
                return new CursorLoader(getActivity(), uri,
                        new String[]{COLUMN_EFF},
                        selection, arguments, null);
            case LOADER_STAT_G2:
                uri = IIHFContract.StatisticsPK.buildStatisticsPKTournamentUri(tournamentId);
                selection = "noc=?";
                return new CursorLoader(getActivity(), uri,
                        new String[]{COLUMN_EFF},
                        selection, arguments, null);
            case LOADER_STAT_G3:
                uri = IIHFContract.StatisticsGK.buildStatisticsGKTournamentUri(tournamentId);
                selection = "noc=?";
                return new CursorLoader(getActivity(), uri,
                        new String[]{COLUMN_EFF},
                        selection, arguments, null);
            // An unknown id yields no loader.
            default:
                return null;
        }
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // A detached fragment, a null cursor or an empty result leaves the row unchanged. Only the
        // first row is read.
        if (getActivity() != null && data != null && data.moveToFirst()) {
            switch (loader.getId()) {
                case LOADER_STAT_H1:
                    // Column 0 is the efficiency column. The value becomes both the bar's progress
                    // and its percent label, e.g. 42 gives "42%".
                    int value = data.getInt(0);
                    // Passing -1 for right leaves the guest side of the offense row untouched.
                    fillProgress(mOffense, value, -1, R.string.statistics_scoring_efficiency);
                    break;
                case LOADER_STAT_H2:
                    value = data.getInt(0);
                    fillProgress(mDefense, value, -1, R.string.statistics_penalty_killing);
                    break;
                case LOADER_STAT_H3:
                    value = data.getInt(0);
                    fillProgress(mGoalkeeping, value, -1, R.string.statistics_goalkeeping);
                    break;
                case LOADER_STAT_G1:
                    value = data.getInt(0);
                    // Guest results fill the right side of the same row views whose left side the
                    // home results fill.
                    fillProgress(mOffense, -1, value, R.string.statistics_scoring_efficiency);
                    break;
                case LOADER_STAT_G2:
                    value = data.getInt(0);
                    fillProgress(mDefense, -1, value, R.string.statistics_penalty_killing);
                    break;
                case LOADER_STAT_G3:
                    value = data.getInt(0);
                    fillProgress(mGoalkeeping, -1, value, R.string.statistics_goalkeeping);
                    break;
            }
        }
    }

    /**
     * No cursor is kept outside onLoadFinished, so there is nothing to release here.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }
}
