/*
 * Receives push messages from Firebase Cloud Messaging and turns them into local notifications.
 * onMessageReceived checks two parts of each message. A notification payload only plays a sound
 * while the app is in the foreground. The "data" entry of a data payload is parsed with Gson into
 * NotificationData. A message with a card id posts a notification that opens the cards screen and
 * sends a local "refresh_screen" broadcast; otherwise the type field selects either an image
 * notification that opens a video URL or a game notification whose sound depends on the type.
 */
package com.dalvaza.android2016.gcm;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.TaskStackBuilder;
import android.support.v4.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.bean.entity.NotificationData;
import com.dalvaza.android2016.provider.IIHFContract;
import com.dalvaza.android2016.ui.activity.GameActivity;
import com.dalvaza.android2016.ui.activity.HomeActivity;
import com.dalvaza.android2016.ui.fragment.NavigationFragment;
import com.dalvaza.android2016.utils.NotificationUtils;
import com.dalvaza.android2016.utils.Utils;

@SuppressWarnings({"unused", "WeakerAccess"})
public class AppFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = AppFirebaseMessagingService.class.getName();
    // Extra key under which refreshScreen puts the card id in the "refresh_screen" broadcast, so
    // receivers must read it with this same key.
    public static final String EXTRA_CARD_ID = "card_id";
    // Type value in the data payload that selects the video branch of handleDataMessage; every
    // other type goes through getSoundID instead.
    public static final String EXTRA_VIDEO = "6";
    // Holds the NotificationUtils from the latest show call; each show method replaces it with a
    // new instance.
    private NotificationUtils notificationUtils;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            // Only the body text is passed on, and handleNotification ignores it; one message can
            // carry both payloads, and then both branches run.
            handleNotification(remoteMessage.getNotification().getBody());
        }

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            // Only the value under the "data" key is parsed; any other keys in the data map are
            // ignored.
            handleDataMessage(remoteMessage.getData().get("data"));
        }
    }

    private void handleNotification(String message) {
        // Only plays the notification sound while the app is in the foreground;
        // otherwise the system handles the notification.
        if (!NotificationUtils.isAppIsInBackground(getApplicationContext())) {
            NotificationUtils notificationUtils1 = new NotificationUtils(getApplicationContext());
            notificationUtils1.playNotificationSound();
        }
    }

    private void handleDataMessage(String json) {
        Gson gson = new Gson();
        NotificationData notificationData = gson.fromJson(json, NotificationData.class);
        String cardId = notificationData.getCardId();
        String cardMessage = notificationData.getText();

        // A non-null card id takes the card path and uses only the text besides it. The id, parsed
        // with Integer.valueOf, must be a decimal integer string and doubles as the notification
        // id, so a later message for the same card replaces the earlier notification.
        if (cardId != null) {
            showNotificationMessage(getApplicationContext(), Integer.valueOf(cardId), getString(R.string.app_name), cardMessage, getCardsPendingIntent(), Settings.System.DEFAULT_NOTIFICATION_URI);
            refreshScreen(cardId);
        } else {
            String title = notificationData.getTitle();
            String message = notificationData.getText();
            String tournamentId = notificationData.getTournamentId();
            String gameNumber = notificationData.getGameNumber();
            String type = notificationData.getType();
            String imageUrl = notificationData.getImageUrl();
            String videoUrl = notificationData.getVideoUrl();
            String soundName = notificationData.getSoundName();

            // type is dereferenced here, so a message without a card id must carry a type.
            if (type.equals(AppFirebaseMessagingService.EXTRA_VIDEO)) {
                // The game number becomes the notification id, so a newer message for the same
                // game replaces the older notification; no custom sound is passed for video
                // notifications.
                showNotificationMessageWithImage(getApplicationContext(), Integer.valueOf(gameNumber), title, message, getVideoPendingIntent(videoUrl), imageUrl, null);

            } else {
                // getSoundID returns 0 for types it does not map, and 0 keeps the system default
                // notification sound.
                int soundID = getSoundID(type, soundName);
                Uri soundUri = Settings.System.DEFAULT_NOTIFICATION_URI;
                if(soundID != 0) {
                    soundUri = Utils.getSoundUriById(getApplicationContext(), soundID);
                }
                // For example, type "2" with a sound name asks Utils for a goal sound resource,
                // and a nonzero id is turned into a URI by Utils.getSoundUriById before the
                // notification is shown.
                showNotificationMessage(getApplicationContext(), Integer.valueOf(gameNumber), title, message, getGamePendingIntent(tournamentId, gameNumber), soundUri);
            }
        }
    }

    private void showNotificationMessage(Context context, int id, String title, String message, PendingIntent pendingIntent, Uri soundPath) {
        notificationUtils = new NotificationUtils(context);
        notificationUtils.showNotificationMessage(id, title, message, pendingIntent, soundPath);
    }

    private void showNotificationMessageWithImage(Context context, int id, String title, String message, PendingIntent intent, String imageUrl, Uri soundPath) {
        notificationUtils = new NotificationUtils(context);
        notificationUtils.showNotificationMessage(id, title, message, intent, imageUrl, soundPath);
    }

    private PendingIntent getGamePendingIntent(String tournamentId, String gameNumber) {
        Intent intent = GameActivity.createIntent(this, IIHFContract.Games.buildGameDetailUri(tournamentId, String.valueOf(gameNumber)));
        Intent parentIntent = new Intent(this, HomeActivity.class);
        parentIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // HomeActivity sits below GameActivity in the built stack, so Back from the game screen
        // returns to home instead of leaving the app.
        TaskStackBuilder taskStack = TaskStackBuilder.create(this);
        taskStack.addNextIntent(parentIntent);
        taskStack.addNextIntent(intent);

        // All three builders use request code 0; FLAG_UPDATE_CURRENT lets a newer notification
        // refresh the extras of a matching pending intent created earlier.
        return taskStack.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private PendingIntent getVideoPendingIntent(String videoUrl) {
        // ACTION_VIEW with the parsed URL lets whichever app handles that URI open the video, with
        // HomeActivity stacked beneath it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(videoUrl));
        Intent parentIntent = new Intent(this, HomeActivity.class);
        parentIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        TaskStackBuilder taskStack = TaskStackBuilder.create(this);
        taskStack.addNextIntent(parentIntent);
        taskStack.addNextIntent(intent);

        return taskStack.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private PendingIntent getCardsPendingIntent() {
        // Opens HomeActivity with the cards menu item selected; no other screen is stacked.
        Intent parentIntent = HomeActivity.createIntentAndSelectMenuItem(this, NavigationFragment.CARDS);

        TaskStackBuilder taskStack = TaskStackBuilder.create(this);
        taskStack.addNextIntent(parentIntent);

        return taskStack.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private void refreshScreen(String cardId) {
        Intent refreshIntent = new Intent("refresh_screen");
        refreshIntent.putExtra(EXTRA_CARD_ID, cardId);
        // A local broadcast reaches only receivers registered with LocalBroadcastManager in this
        // process.
        LocalBroadcastManager.getInstance(this).sendBroadcast(refreshIntent);
    }

    // Maps type codes "1" to "5" to sound resource ids from Utils, and only type "2" uses the
    // sound name from the message. Any other type, including "6", leaves the result at 0.
    private int getSoundID(String type, String goalSoundName) {
        int soundID=0;
        switch (type) {
            case "1":
                soundID = Utils.getGameReminderSound(this);
                break;
            case "2":
                soundID = Utils.getGoalReminderSound(this, goalSoundName);
                break;
            case "3":
                soundID = Utils.getPeriodReminderSound(this);
                break;
            case "4":
                soundID = Utils.getGameSummarySound(this);
                break;
            case "5":
                soundID = Utils.getPenaltySound(this);
                break;
        }
        return soundID;
    }
}
