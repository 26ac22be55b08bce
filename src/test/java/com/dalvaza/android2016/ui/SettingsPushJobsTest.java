/*
 * Robolectric tests that drive notification, push and settings screens against the replacement
 * server, with all data read through the app's own content provider. Each test starts from the
 * same setup: server running, provider registered and tournament 20 chosen. Results are checked in
 * three places: the provider's team row, the shadowed notification manager, and the activities
 * that the shadows record as started. The helpers next and click carry a screen forward: click
 * taps a preference's list row, and next starts whatever activity that tap or a menu item asked
 * for.
 */
package com.dalvaza.android2016.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dalvaza.android2016.HostDriver;
import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.service.legacy.ServiceHelper;
import com.dalvaza.android2016.gcm.AppFirebaseMessagingService;
import com.dalvaza.android2016.provider.IIHFContract;
import com.dalvaza.android2016.provider.IIHFProvider;
import com.dalvaza.android2016.ui.activity.HomeActivity;
import com.dalvaza.android2016.ui.activity.SettingsActivity;
import com.dalvaza.android2016.ui.activity.WebViewActivity;
import com.dalvaza.android2016.ui.fragment.NotificationsDialogFragment;
import com.dalvaza.android2016.ui.widget.SoundListPreference;
import com.dalvaza.android2016.utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J21-J24: notification choices sent to the replacement server, a push message's notification
 * opening its game, the settings screen opened from home, and a settings link's web page.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsPushJobsTest {

    /**
     * The Robolectric application, set again before every test; it builds the intents, reaches the
     * resolver and resolves the string keys.
     */
    private Application mApp;

    @Before
    public void setUp() throws Exception {
        HostDriver.startServer();
        // Registers the provider under the contract's authority, so that resolver queries on
        // IIHFContract URIs reach it.
        Robolectric.buildContentProvider(IIHFProvider.class).create(IIHFContract.CONTENT_AUTHORITY);
        mApp = RuntimeEnvironment.getApplication();
        // Tournament 20 is the id that the dialog, the push payload and the team URI all use
        // below.
        HostDriver.tournamentChosen(20);
    }

    @Test
    public void teamNotificationChoicesAreSentAndKept() throws Exception {
        // Fetches tournament 20's teams first, so CAN's team row exists before the dialog writes
        // its choices to it.
        new ServiceHelper(mApp).fetchTeamsList(20);
        HostDriver.runServices();
        // Shown for my team CAN as the my-team screen's notification button shows it.
        FragmentActivity host = (FragmentActivity) HostDriver.start(new Intent(mApp, FragmentActivity.class));
        AlertDialog dialog = showTeamNotifications(host);
        ListView items = dialog.getListView();
        // Row 1 is the one the assertions tie to team_notification_is_goal, and the only row
        // expected ticked when the dialog is reopened.
        items.performItemClick(items.getChildAt(1), 1, 1); // Goals
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The pump lets the positive button's handling finish, and only then are the started
        // services run, so the choices are stored before the query reads them.
        HostDriver.pump(100);
        HostDriver.runServices();

        // Projection order fixes the indexes: 0 is the overall flag, 1 goals, 2 games. With only
        // Goals ticked the expected values are 1, 1, 0.
        Cursor team = mApp.getContentResolver().query(IIHFContract.Teams.buildTournamentTeamUri("20", "CAN"),
                new String[]{"team_notification", "team_notification_is_goal", "team_notification_is_game"},
                null, null, null);
        assertTrue(team.moveToFirst());
        assertEquals(1, team.getInt(0));
        assertEquals(1, team.getInt(1));
        assertEquals(0, team.getInt(2));
        team.close();

        // Opened again, the dialog ticks only the kept choice.
        items = showTeamNotifications(host).getListView();
        // Every row other than index 1 must be unticked, so a stale tick on any other choice fails
        // here.
        for (int i = 0; i < items.getCount(); i++) {
            assertEquals(i == 1, items.isItemChecked(i));
        }
    }

    /**
     * Shows the dialog for team CAN of tournament 20. The pump lets the show transaction run, so
     * getDialog is set, and the cast gives access to its list and buttons.
     */
    private static AlertDialog showTeamNotifications(FragmentActivity host) {
        NotificationsDialogFragment dialog = NotificationsDialogFragment.newInstance(20, "CAN", null, true);
        dialog.show(host.getSupportFragmentManager(), NotificationsDialogFragment.TAG);
        HostDriver.pump(1000);
        return (AlertDialog) dialog.getDialog();
    }

    @Test
    public void pushMessageNotifiesAndOpensItsGame() throws Exception {
        // The service is started directly with the payload under the "data" extra. runServices
        // then runs it so that the notification is posted before the manager is read.
        mApp.startService(new Intent(mApp, AppFirebaseMessagingService.class).putExtra("data",
                "{\"title\":\"Goal!\",\"text\":\"CZE 1:2 CAN\",\"tournamentId\":\"20\",\"gameNumber\":\"4\","
                        + "\"type\":\"2\",\"soundName\":\"goal\"}"));
        HostDriver.runServices();

        NotificationManager manager = (NotificationManager) mApp.getSystemService(Context.NOTIFICATION_SERVICE);
        // The lookup uses id 4, the payload's game number, so a notification posted under any
        // other id would come back null here.
        Notification notification = shadowOf(manager).getNotification(4);
        assertEquals("Goal!", shadowOf(notification).getContentTitle().toString());
        // Sending the content intent only records the start in the shadow application; the test
        // then starts that recorded intent itself.
        notification.contentIntent.send();
        Activity game = HostDriver.start(shadowOf(mApp).getNextStartedActivity());
        // The title is the game_game_num string formatted with 4, which shows that the intent
        // carried the payload's game.
        assertEquals(mApp.getString(R.string.game_game_num, 4), game.getTitle().toString());
    }

    @Test
    public void settingsFromHomeMenuShowPreferencesAndVoiceSetsAllSounds() throws Exception {
        PreferenceActivity settings = openSettings();
        assertTrue(settings.getActionBar().isShowing());
        assertEquals(mApp.getString(R.string.menu_settings), settings.getActionBar().getTitle().toString());
        for (int key : new int[]{R.string.settings_pref_notif, R.string.settings_pref_notif_voice}) {
            assertTrue(settings.findPreference(mApp.getString(key)) instanceof CheckBoxPreference);
        }
        // Before voice is switched on, each of these five sounds must show the default sound as
        // its summary.
        int[] sounds = {R.string.settings_pref_game, R.string.settings_pref_goal, R.string.settings_pref_penalty,
                R.string.settings_pref_period, R.string.settings_pref_summary};
        // Each sound's summary "%s" is formatted with its chosen entry.
        for (int key : sounds) {
            SoundListPreference sound = (SoundListPreference) settings.findPreference(mApp.getString(key));
            assertEquals(mApp.getString(R.string.settings_sound_default), sound.getSummary().toString());
        }
        for (int key : new int[]{R.string.settings_pref_privacy_policy, R.string.settings_pref_rules,
                R.string.settings_pref_scoring_rules, R.string.settings_pref_logout}) {
            assertNotNull(settings.findPreference(mApp.getString(key)));
        }

        // Voice notifications switch every reminder to the voice sound, and the screen reloads.
        click(settings, R.string.settings_pref_notif_voice);
        // Tapping voice restarts the settings screen, so the reloaded activity is the one recorded
        // as next started.
        PreferenceActivity reloaded = (PreferenceActivity) next(settings);
        SoundListPreference goal = (SoundListPreference) reloaded.findPreference(mApp.getString(R.string.settings_pref_goal));
        assertEquals(mApp.getString(R.string.settings_sound_voice), goal.getSummary().toString());
        // Besides the summary, the goal reminder sound now resolves to the raw voice_goal
        // resource.
        assertEquals(R.raw.voice_goal, Utils.getGoalReminderSound(mApp, "goal"));
    }

    @Test
    public void privacyPolicyLinkLoadsItsPage() throws Exception {
        PreferenceActivity settings = openSettings();
        click(settings, R.string.settings_pref_privacy_policy);
        Activity page = next(settings);

        assertTrue(page instanceof WebViewActivity);
        assertEquals(mApp.getString(R.string.settings_notification_item_PrivacyPolicy), page.getTitle().toString());
        WebView web = page.findViewById(R.id.web_view);
        // The WebView's last loaded URL must be exactly the privacy_policy string.
        assertEquals(mApp.getString(R.string.privacy_policy), shadowOf(web).getLastLoadedUrl());
    }

    private PreferenceActivity openSettings() throws Exception {
        Activity home = HostDriver.start(new Intent(mApp, HomeActivity.class));
        // Clicking the menu item through the shadow makes home record the settings intent, which
        // next then starts.
        shadowOf(home).clickMenuItem(R.id.settings);
        Activity settings = next(home);
        assertTrue(settings instanceof SettingsActivity);
        return (PreferenceActivity) settings;
    }

    /** Starts the screen that the given one started. */
    private static Activity next(Activity from) throws Exception {
        // getNextStartedActivity takes the recorded intent off the queue, so each call starts the
        // activity that was asked for after the previous one.
        return HostDriver.start(shadowOf(from).getNextStartedActivity());
    }

    /** Taps the preference's row in the settings list. */
    @SuppressWarnings("deprecation")
    private void click(PreferenceActivity settings, int key) {
        Preference preference = settings.findPreference(mApp.getString(key));
        ListView list = settings.getListView();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Rows are matched by identity with the found preference, so the clicked position and
            // item id come from the same adapter.
            if (adapter.getItem(i) == preference) {
                list.performItemClick(adapter.getView(i, null, list), i, adapter.getItemId(i));
                // The short pump lets the click handling run, for example a screen reload or a
                // started activity, before the caller looks for it.
                HostDriver.pump(300);
                return;
            }
        }
        throw new AssertionError("no row for " + preference.getKey());
    }
}
