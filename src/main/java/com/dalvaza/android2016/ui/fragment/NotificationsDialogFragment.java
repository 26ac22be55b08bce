/*
 * A dialog with five checkboxes chooses which notifications a team or a single game should send,
 * and hands the choice to ServiceHelper. The factory methods put the tournament, team names, mode
 * and, for games, the game URI into the arguments. onCreateDialog builds the list with every box
 * unchecked. onActivityCreated resolves the URI and starts a loader, whose result overwrites the
 * five boolean flags and ticks the matching rows. Checkbox clicks update the same flags, and OK
 * sends them, so the loader, the clicks and the OK button all share those five fields.
 */
package com.dalvaza.android2016.ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.service.legacy.ServiceHelper;
import com.dalvaza.android2016.provider.IIHFContract;
import com.dalvaza.android2016.utils.EventUtils;
import com.dalvaza.android2016.utils.LogUtils;
import com.dalvaza.android2016.utils.Utils;

/**
 * Dialog for choosing notifications
 * Can be used for team or game url
 */
public class NotificationsDialogFragment extends DialogFragment implements LoaderManager.LoaderCallbacks<Cursor> {
    public static final String TAG = LogUtils.makeLogTag(NotificationsDialogFragment.class);
    private static final String PARAM_TOURNAMENT_ID = "tournament_id";
    private static final String PARAM_HOME_TEAM = "home_team";
    private static final String PARAM_GUEST_TEAM = "guest_team";
    private static final String PARAM_GAME_URI = "game_uri";
    private static final String PARAM_IS_TEAM_NOTIFICATION = "is_team_notification";

    private static final int NOTIFICATIONS_FLAGS_LOADER = 115;
    private static final int INDEX_IS_GAME_REMINDER = 0;
    private static final int INDEX_IS_GOAL = 1;
    private static final int INDEX_IS_PENALTY = 2;
    private static final int INDEX_IS_PERIOD = 3;
    private static final int INDEX_IS_GAME_SUMMARY = 4;
    private Uri mUri;
    private String guestTeam;
    private String homeTeam;
    private int tournamentId;
    private boolean isTeamNotification;

    private boolean isNotificationReminder;
    private boolean isNotificationGoal;
    private boolean isNotificationPenalty;
    private boolean isNotificationPeriod;
    private boolean isNotificationGameSummary;

    /**
     * This variant stores a game URI, which onActivityCreated uses when teamNotifications is
     * false.
     */
    public static NotificationsDialogFragment newInstance(Uri uri, int tournamentId, String homeTeam, String guestTeam, boolean teamNotifications) {
        Bundle args = new Bundle();
        args.putParcelable(PARAM_GAME_URI, uri);
        return createFragmentWithBundle(args, tournamentId, homeTeam, guestTeam, teamNotifications);
    }

    /**
     * No game URI is stored here. In team mode onActivityCreated builds the URI from the
     * tournament id and home team instead.
     */
    public static NotificationsDialogFragment newInstance(int tournamentId, String homeTeam, String guestTeam, boolean teamNotifications) {
        Bundle args = new Bundle();
        return createFragmentWithBundle(args, tournamentId, homeTeam, guestTeam, teamNotifications);
    }

    private static NotificationsDialogFragment createFragmentWithBundle(Bundle args, int tournamentId, String homeTeam, String guestTeam, boolean teamNotifications) {
        NotificationsDialogFragment fragment = new NotificationsDialogFragment();
        args.putInt(PARAM_TOURNAMENT_ID, tournamentId);
        args.putString(PARAM_HOME_TEAM, homeTeam);
        // The guest team is stored only when one is given. The team title uses only the home team.
        if (guestTeam != null) {
            args.putString(PARAM_GUEST_TEAM, guestTeam);
        }
        args.putBoolean(PARAM_IS_TEAM_NOTIFICATION, teamNotifications);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isTeamNotification = getArguments().getBoolean(PARAM_IS_TEAM_NOTIFICATION);
        homeTeam = getArguments().getString(PARAM_HOME_TEAM);
        tournamentId = getArguments().getInt(PARAM_TOURNAMENT_ID);
        // A negative id, for example -1, is replaced by the tournament id that EventUtils returns
        // for the activity.
        if (tournamentId<0){
        	tournamentId = EventUtils.getTournamentId(getActivity());
        }
        if (isTeamNotification) {
            mUri = IIHFContract.Teams.buildTournamentTeamUri(String.valueOf(tournamentId), homeTeam);
        } else {
            mUri = getArguments().getParcelable(PARAM_GAME_URI);
        }
        // The loader reads mUri and isTeamNotification, so it may start only after both are set
        // above.
        getLoaderManager().initLoader(NOTIFICATIONS_FLAGS_LOADER, null, this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The arguments are read again here because getTitle needs homeTeam, guestTeam and the
        // mode while the dialog is being built, independently of onActivityCreated.
        homeTeam = getArguments().getString(PARAM_HOME_TEAM);
        guestTeam = getArguments().getString(PARAM_GUEST_TEAM);
        isTeamNotification = getArguments().getBoolean(PARAM_IS_TEAM_NOTIFICATION);

        Resources res = getResources();
        // The order of these labels fixes the which index passed to checkboxClicked and the INDEX_
        // constants: 0 reminder, 1 goal, 2 penalty, 3 period, 4 game summary.
        String[] chbList = new String[]{
                res.getString(R.string.notification_gameReminderText),
                res.getString(R.string.notification_goalReminderText),
                res.getString(R.string.settings_notification_item_penalty_title_Penalty),
                res.getString(R.string.notification_periodSummaryText),
                res.getString(R.string.notification_gameSummaryText)
        };

        // All boxes start unchecked. onLoadFinished later ticks the ones whose stored flag is set.
        boolean[] boolCheckList = new boolean[]{
                false, false, false, false, false
        };

        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(getTitle())
                .setMultiChoiceItems(chbList, boolCheckList, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which, boolean isChecked) {
                        checkboxClicked(which, isChecked);
                    }
                })
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        callRegisterNotificationService();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                }).create();
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    private String getTitle(){
        Resources res = this.getResources();
        if(isTeamNotification){
            // The team title resolves the home team code through Utils.getStringByName. The game
            // title shows both codes as given, in the form "title HOME : GUEST".
            return res.getString(R.string.notification_teamReminderTitle) + " " + Utils.getStringByName(getActivity(), homeTeam, true);
        } else {
            return res.getString(R.string.notification_gameReminderTitle) + " " + homeTeam + " : " + guestTeam;
        }
    }

    /**
     * The index follows the chbList order. Any index outside 0 to 4 is ignored.
     */
    private void checkboxClicked(int index, boolean isChecked) {
        switch (index) {
            case 0:
                isNotificationReminder = isChecked;
                break;
            case 1:
                isNotificationGoal = isChecked;
                break;
            case 2:
                isNotificationPenalty = isChecked;
                break;
            case 3:
                isNotificationPeriod = isChecked;
                break;
            case 4:
                isNotificationGameSummary = isChecked;
                break;
        }
    }

    private void callRegisterNotificationService() {
        if (isTeamNotification) {
            // The flags are passed in the order goal, period, game summary, penalty, reminder,
            // which differs from the checkbox order.
            ServiceHelper.getInstance(getActivity()).registerTeamNotification(tournamentId, homeTeam, isNotificationGoal, isNotificationPeriod, isNotificationGameSummary, isNotificationPenalty, isNotificationReminder);
        } else {
            // The game number is taken from the game URI. It must be a decimal integer, otherwise
            // Integer.valueOf throws NumberFormatException.
            String gameNumberText = IIHFContract.Games.getGameNumber(mUri);
            int gameNumber = Integer.valueOf(gameNumberText);
            ServiceHelper.getInstance(getActivity()).registerGameNotification(tournamentId, gameNumber, isNotificationGoal, isNotificationPeriod, isNotificationGameSummary, isNotificationPenalty, isNotificationReminder);
        }
    }

    //	Load boolean flags from DB
    @Override
    public Loader<Cursor> onCreateLoader(int loaderId, Bundle arg1) {
        CursorLoader loader;
        // The projection is chosen by mode, and both projections list their columns in the same
        // order, so the NotificationsFlagsQuery indices work for either one.
        loader = new CursorLoader(getActivity().getApplicationContext(), mUri, isTeamNotification ? NotificationsFlagsQuery.PROJECTION_TEAM : NotificationsFlagsQuery.PROJECTION_GAME, null, null, null);
        return loader;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // Without a dialog there are no rows to tick, so the result is ignored.
        if(getDialog()==null){
            return;
        }
        // A flag counts as on for any positive stored value, so 1 gives true and 0 gives false.
        // The rows are then ticked through the INDEX_ positions, which keeps the dialog's list in
        // line with the fields that OK sends.
        if (data != null && data.moveToFirst()) {
            isNotificationReminder = data.getInt(NotificationsFlagsQuery.NOTIFICATION_GAME_REMINDER) > 0;
            isNotificationGoal = data.getInt(NotificationsFlagsQuery.NOTIFICATION_IS_GOAL) > 0;
            isNotificationPenalty = data.getInt(NotificationsFlagsQuery.NOTIFICATION_IS_PENALTY) > 0;
            isNotificationPeriod = data.getInt(NotificationsFlagsQuery.NOTIFICATION_IS_PERIOD) > 0;
            isNotificationGameSummary = data.getInt(NotificationsFlagsQuery.NOTIFICATION_IS_GAME_SUMMARY) > 0;

            ((AlertDialog) getDialog()).getListView().setItemChecked(INDEX_IS_GAME_SUMMARY, isNotificationGameSummary);
            ((AlertDialog) getDialog()).getListView().setItemChecked(INDEX_IS_GOAL, isNotificationGoal);
            ((AlertDialog) getDialog()).getListView().setItemChecked(INDEX_IS_PENALTY, isNotificationPenalty);
            ((AlertDialog) getDialog()).getListView().setItemChecked(INDEX_IS_PERIOD, isNotificationPeriod);
            ((AlertDialog) getDialog()).getListView().setItemChecked(INDEX_IS_GAME_REMINDER, isNotificationReminder);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> arg0) {
    }

    /**
     * NOTIFICATION_IS_GAME_SUMMARY reads column 0, the is_game column, and
     * NOTIFICATION_GAME_REMINDER reads column 4, the local column. The other three indices match
     * their column names.
     */
    private interface NotificationsFlagsQuery {
        String[] PROJECTION_GAME = {
                "game_notification_is_game",
                "game_notification_is_goal",
                "game_notification_is_penalty",
                "game_notification_is_period",
                "game_notification_local"
        };
        String[] PROJECTION_TEAM = {
                "team_notification_is_game",
                "team_notification_is_goal",
                "team_notification_is_penalty",
                "team_notification_is_period",
                "team_notification_local"
        };

        int NOTIFICATION_IS_GAME_SUMMARY = 0;
        int NOTIFICATION_IS_GOAL = 1;
        int NOTIFICATION_IS_PENALTY = 2;
        int NOTIFICATION_IS_PERIOD = 3;
        int NOTIFICATION_GAME_REMINDER = 4;
    }
}
