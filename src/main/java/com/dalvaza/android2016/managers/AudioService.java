/*
 * Plays a list of podcast episodes from a started service and keeps a foreground notification in
 * step with playback. onStartCommand takes the episode list and the chosen id from the intent,
 * starts that episode and shows the notification. After that, broadcasts registered in onCreate
 * drive play, pause, next, previous and completion, including those sent by the notification
 * buttons. Each Podcast carries its own MediaPlayer, which is prepared asynchronously once and
 * then marked initialized. The current, stopped and list references are static so other code can
 * read them through the getters.
 */
package com.dalvaza.android2016.managers;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.TextUtils;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.bean.response.podcast.Podcast;
import com.dalvaza.android2016.ui.activity.PodcastActivity;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Class responsible for playing audio on background and displaying notifications.
 */
public class AudioService extends Service {
    /**
     * Used when the intent has no "podcast" extra; it matches only an episode whose id is -1,
     * otherwise findPodcast returns null and nothing plays.
     */
    private static final int DEFAULT_PODCAST_ID = -1;
    private static final String CHANNEL_ID = "AudioNotificationChannel";

    /**
     * Episode currently chosen for playback, whether it is playing, paused or still preparing; it
     * is static so getPlayingPodcast works without a service instance, and onDestroy clears it.
     */
    private static Podcast mPlayingPodcast;
    /**
     * Episode last paused or completed, set by stopPlayingPodcast and onPodcastCompleted; starting
     * another episode does not clear it.
     */
    private static Podcast mStopedPodcast;

    /**
     * Episode list from the latest start intent, in the order that next and previous follow; each
     * onStartCommand replaces it, and onDestroy does not null it.
     */
    private static ArrayList<Podcast> mPodcasts;

    /**
     * Id of the chosen episode; findNextPodcast and findPreviousPodcast move it as well as
     * returning the neighbouring episode.
     */
    private int mPlayingPodcastId;
    /**
     * Handler and runnable of the one-second progress loop; each updateUI call replaces both.
     */
    private Handler mHandler;
    private Runnable mUpdateUiThread;
    private MediaSessionCompat mSession;
    /**
     * Kept from createMediaNotification so updateNotification can swap the middle action and
     * rebuild; it is only set on LOLLIPOP and above.
     */
    private NotificationCompat.Builder mNotificationBuilder;
    private NotificationManager mNotificationManager;

    /**
     * Handles both in-app commands and the notification button broadcasts. "play_new_podcast"
     * switches the id before playing, while "podcast_action_play" plays whatever id is already
     * set.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null) {
                switch (intent.getAction()) {
                    case "play_new_podcast":
                        mPlayingPodcastId = intent.getIntExtra("podcast", DEFAULT_PODCAST_ID);
                        playPodcastAndUpdateNotification();
                        break;
                    case "stop_playing_podcast":
                        stopPlayingPodcastAndUpdateNotification();
                        break;
                    case "podcast_completed":
                        onPodcastCompleted();
                        break;
                    case "podcast_action_previous":
                        playPreviousPodcast();
                        break;
                    case "podcast_action_next":
                        playNextPodcast();
                        break;
                    case "podcast_action_play":
                        playPodcastAndUpdateNotification();
                        break;
                    case "podcast_action_pause":
                        stopPlayingPodcastAndUpdateNotification();
                        break;
                }
            }
        }
    };

    public AudioService() {
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        IntentFilter filter = new IntentFilter();
        filter.addAction("play_new_podcast");
        filter.addAction("stop_playing_podcast");
        filter.addAction("podcast_completed");
        filter.addAction("podcast_action_previous");
        filter.addAction("podcast_action_next");
        filter.addAction("podcast_action_play");
        filter.addAction("podcast_action_pause");
        // Registered once per service instance and unregistered in onDestroy, so commands only
        // arrive while the service exists.
        registerReceiver(broadcastReceiver, filter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent is dereferenced directly; START_NOT_STICKY below means the system does not
        // restart the service with a null intent.
        mPlayingPodcastId = intent.getIntExtra("podcast", DEFAULT_PODCAST_ID);
        mPodcasts = intent.getParcelableArrayListExtra("all_podcasts");

        // A repeated start command replaces the list and id, pauses the current episode and builds
        // a new notification.
        playPodcast();
        setupNotification();

        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        stopForeground(true);

        if (mHandler != null) {
            mHandler.removeCallbacks(mUpdateUiThread);
        }
        if (mSession != null) {
            mSession.release();
        }
        if (mPodcasts != null) {
            for (Podcast podcast : mPodcasts) {
                // Every player in the list is released and marked uninitialized, including players
                // that were never prepared.
                podcast.getMediaPlayer().release();
                podcast.setInitialized(false);
            }
        }
        mPlayingPodcast = null;
        mStopedPodcast = null;

        unregisterReceiver(broadcastReceiver);

        // Id 1 is the same id used by startForeground and by every notify call.
        mNotificationManager.cancel(1);

        super.onDestroy();
    }

    /**
     * The static getters return null before the first start and after destroy; getPodcasts returns
     * null only before the first start.
     */
    public static Podcast getPlayingPodcast() {
        return mPlayingPodcast;
    }

    public static Podcast getStopedPodcast() {
        return mStopedPodcast;
    }

    public static ArrayList<Podcast> getPodcasts() {
        return mPodcasts;
    }

    private void setupNotification() {
        // updateNotification and onDestroy use this manager, so setupNotification must have run
        // before them.
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // On Android Oreo and above a channel is needed to show a notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel();
        }

        // Media notification with controls from LOLLIPOP, simple notification before.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            createMediaSession();
            Notification notification = createMediaNotification();
            // Id 1 ties this foreground notification to later notify calls, which replace it in
            // place.
            startForeground(1, notification);
        } else {
            Notification notification = createSimpleNotification();
            startForeground(1, notification);
        }
    }

    /**
     * This method creates notification channel. Channel creation needed for notifications
     * to appear on OREO and above.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private void createChannel() {
        // The user-visible name of the channel.
        CharSequence name = "IIHF podcast";
        // The user-visible description of the channel.
        String description = "IIHF podcast controls";

        // Low importance with no channel sound, so repeated updates of the playback notification
        // stay silent.
        int importance = NotificationManager.IMPORTANCE_LOW;
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
        channel.setDescription(description);
        channel.setSound(null, null);
        channel.setShowBadge(false);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

        mNotificationManager.createNotificationChannel(channel);
    }

    /**
     * @return Notification that does not have controls.
     */
    @SuppressLint("ServiceCast")
    private Notification createSimpleNotification() {
        Podcast podcast = findPodcast();
        // Title and player come from the episode that matches mPlayingPodcastId; the result is
        // null when no episode matches.
        if (podcast == null) return null;

        Intent notificationIntent = PodcastActivity.createIntent(this);
        // With no flags, an existing matching PendingIntent is returned unchanged.
        PendingIntent intent = PendingIntent.getActivity(this, 0, notificationIntent, 0);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(podcast.getTitle())
                .setContentText(String.format("%s %s", getString(R.string.podcasts_Podcast), getString(R.string.podcasts_episodes)))
                .setSmallIcon(R.drawable.img_iihf_logo)
                .setContentIntent(intent);

        return builder.build();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void createMediaSession() {
        mSession = new MediaSessionCompat(this, "MusicService");
        mSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
    }

    /**
     * Creates MediaStyle notification not available on versions before LOLLIPOP.
     * This notification supports playback controls and is shown on lockscreen via MediaSession.
     *
     * @return notification that has controls.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private Notification createMediaNotification() {
        Podcast podcast = findPodcast();
        if (podcast == null) return null;

        Intent notificationIntent = PodcastActivity.createIntent(this);
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);

        Intent previousIntent = new Intent();
        previousIntent.setAction("podcast_action_previous");
        // Each button is an action-only broadcast caught by broadcastReceiver; the actions differ,
        // so the pending intents stay distinct despite sharing request code 0.
        PendingIntent previousPendingIntent = PendingIntent.getBroadcast(this, 0, previousIntent, 0);

        Intent nextIntent = new Intent();
        nextIntent.setAction("podcast_action_next");
        PendingIntent nextPendingIntent = PendingIntent.getBroadcast(this, 0, nextIntent, 0);

        Intent pauseIntent = new Intent();
        pauseIntent.setAction("podcast_action_pause");
        PendingIntent pausePendingIntent = PendingIntent.getBroadcast(this, 0, pauseIntent, 0);

        mNotificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);

        // Action order matters: updateNotification replaces index 1, the middle Pause/Play button,
        // and setShowActionsInCompactView(0, 1, 2) shows all three buttons.
        mNotificationBuilder.addAction(R.drawable.ic_skip_previous_black_24, "Previous", previousPendingIntent);

        mNotificationBuilder.addAction(R.drawable.ic_pause_black_24, "Pause", pausePendingIntent);

        mNotificationBuilder.addAction(R.drawable.ic_skip_next_black_24, "Next", nextPendingIntent);

        android.support.v4.media.app.NotificationCompat.MediaStyle style = new android.support.v4.media.app.NotificationCompat.MediaStyle();
        mNotificationBuilder.setStyle(
                style.
                        setShowActionsInCompactView(0, 1, 2).
                        setMediaSession(mSession.getSessionToken()))
                .setColor(ContextCompat.getColor(this, R.color.white))
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setContentIntent(contentIntent)
                .setContentTitle(podcast.getTitle())
                .setContentText(String.format("%s %s", getString(R.string.podcasts_Podcast), getString(R.string.podcasts_episodes)))
                .setSmallIcon(R.drawable.img_iihf_logo)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_podcast_logo))
                .setOngoing(true);


        return mNotificationBuilder.build();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void updateNotification() {
        Intent playIntent = new Intent();
        playIntent.setAction("podcast_action_play");
        PendingIntent playPendingIntent = PendingIntent.getBroadcast(this, 0, playIntent, 0);

        Intent pauseIntent = new Intent();
        pauseIntent.setAction("podcast_action_pause");
        PendingIntent pausePendingIntent = PendingIntent.getBroadcast(this, 0, pauseIntent, 0);

        if (mPlayingPodcast != null) {
            mNotificationBuilder.setContentTitle(mPlayingPodcast.getTitle());
        }

        // Play state is read from the player itself, so after a pause or a completion the middle
        // button becomes Play and the notification can be swiped away.
        if (mPlayingPodcast != null && mPlayingPodcast.getMediaPlayer().isPlaying()) {
            // mActions is the builder's action list; set(1, ...) relies on the three actions added
            // in createMediaNotification.
            mNotificationBuilder.mActions.set(1, new NotificationCompat.Action(R.drawable.ic_pause_black_24, "Pause", pausePendingIntent));
            mNotificationBuilder.setOngoing(true);
        } else {
            mNotificationBuilder.mActions.set(1, new NotificationCompat.Action(R.drawable.ic_play_arrow_black_24, "Play", playPendingIntent));
            mNotificationBuilder.setOngoing(false);
        }

        mNotificationManager.notify(1, mNotificationBuilder.build());
    }

    /**
     * Method responsible for playing current podcast.
     */
    private void playPodcast() {
        // Pausing first keeps at most one episode playing; when the same episode is chosen again,
        // it is paused and then resumed by startPodcast.
        stopPlayingPodcast();
        mPlayingPodcast = findPodcast();

        if (mPlayingPodcast == null)
            return;

        // Preparation runs only once per podcast, in the background; later plays resume the same
        // MediaPlayer without preparing again.
        startPodcast(mPlayingPodcast);

        Intent intent = new Intent();
        intent.setAction("podcast_update_icon");
        sendBroadcast(intent);
    }

    private void playPodcastAndUpdateNotification() {
        playPodcast();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            updateNotification();
        }
    }

    /**
     * Method responsible for playing next podcast.
     */
    private void playNextPodcast() {
        // The id is moved before the current episode is paused; at the last episode the method
        // returns null and nothing changes.
        Podcast nextPodcast = findNextPodcast();

        if (nextPodcast == null)
            return;

        // The old episode is paused rather than reset, so returning to it resumes where it
        // stopped.
        stopPlayingPodcast();
        mPlayingPodcast = nextPodcast;
        startPodcast(mPlayingPodcast);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            updateNotification();
        }

        Intent intent = new Intent();
        intent.setAction("podcast_update_icon");
        sendBroadcast(intent);
    }

    /**
     * Method responsible for playing previous podcast.
     */
    private void playPreviousPodcast() {
        Podcast previousPodcast = findPreviousPodcast();

        if (previousPodcast == null)
            return;

        stopPlayingPodcast();

        mPlayingPodcast = previousPodcast;
        startPodcast(mPlayingPodcast);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            updateNotification();
        }

        Intent intent = new Intent();
        intent.setAction("podcast_update_icon");
        sendBroadcast(intent);
    }

    /**
     * Method responsible for stopping current podcast.
     */
    private void stopPlayingPodcast() {
        if (mPlayingPodcast == null)
            return;

        // Only a playing episode is paused and recorded as stopped, but the icon broadcast below
        // is sent in every non-null case.
        if (mPlayingPodcast.getMediaPlayer().isPlaying()) {
            mPlayingPodcast.getMediaPlayer().pause();
            mHandler.removeCallbacks(mUpdateUiThread);
            mStopedPodcast = mPlayingPodcast;
            // The "update_not_playing_podcast_episode" broadcast is posted 300 ms later on a
            // Handler for the calling thread's looper.
            new Handler().postDelayed(() -> {
                Intent intent = new Intent();
                intent.setAction("update_not_playing_podcast_episode");
                sendBroadcast(intent);
            }, 300);
        } else if (!mPlayingPodcast.isInitialized()) {
            // Still preparing: it is marked prepared when ready, but not started.
            Podcast preparing = mPlayingPodcast;
            // Replacing the listener drops the auto-start set in startPodcast; a later
            // startPodcast sees the initialized flag and calls start directly.
            preparing.getMediaPlayer().setOnPreparedListener(mp -> preparing.setInitialized(true));
        }

        Intent intent = new Intent();
        intent.setAction("podcast_update_icon");
        sendBroadcast(intent);
    }

    private void startPodcast(Podcast podcast) {
        // A player that is already prepared resumes from its current position without being
        // prepared again.
        if (podcast.isInitialized()) {
            podcast.getMediaPlayer().start();
            updateUI();
            return;
        }
        podcast.getMediaPlayer().setOnPreparedListener(mp -> {
            podcast.setInitialized(true);
            // If another episode was chosen while this one was preparing, it is only marked
            // prepared and left silent.
            if (podcast != mPlayingPodcast) return;
            mp.start();
            updateUI();
            // The null check skips the update before LOLLIPOP, where createMediaNotification never
            // runs.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && mNotificationBuilder != null) {
                updateNotification();
            }
            Intent intent = new Intent();
            intent.setAction("podcast_update_icon");
            sendBroadcast(intent);
        });
        try {
            podcast.getMediaPlayer().prepareAsync();
        } catch (IllegalStateException e) {
            // Already preparing; the prepared listener starts playback.
            e.printStackTrace();
        }
    }

    private void stopPlayingPodcastAndUpdateNotification() {
        stopPlayingPodcast();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            updateNotification();
        }
    }

    private void onPodcastCompleted() {
        // Completion stops the progress loop and records the finished episode as stopped but keeps
        // it as mPlayingPodcast, so play starts it again from the beginning.
        mHandler.removeCallbacks(mUpdateUiThread);
        mStopedPodcast = mPlayingPodcast;

        new Handler().postDelayed(() -> {
            Intent intent = new Intent();
            intent.setAction("update_not_playing_podcast_episode");
            sendBroadcast(intent);
        }, 300);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            updateNotification();
        }

        Intent intent = new Intent();
        intent.setAction("podcast_update_icon");
        sendBroadcast(intent);
    }

    /**
     * Finds the episode with mPlayingPodcastId and gives its player the URL once, when its data
     * source is empty; on IOException the trace is printed and the episode is still returned.
     */
    private Podcast findPodcast() {
        for (Podcast podcast : mPodcasts) {
            if (podcast.getId() == mPlayingPodcastId) {
                if (TextUtils.isEmpty(podcast.getMediaPlayer().getDataSource())) {
                    try {
                        podcast.getMediaPlayer().setDataSource(podcast.getUrl());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                return podcast;
            }
        }
        return null;
    }

    private Podcast findNextPodcast() {
        // Linear search by id, where the first match wins; null is returned when the id is absent
        // or the episode is last.
        for (int i = 0; i < mPodcasts.size(); i++) {
            if (mPodcasts.get(i).getId() == mPlayingPodcastId) {
                if (i == mPodcasts.size() - 1) {
                    return null;
                }
                // Moving the id here means the next findPodcast or play action uses the new
                // episode.
                mPlayingPodcastId = mPodcasts.get(i + 1).getId();
                if (TextUtils.isEmpty(mPodcasts.get(i + 1).getMediaPlayer().getDataSource())) {
                    try {
                        mPodcasts.get(i + 1).getMediaPlayer().setDataSource(mPodcasts.get(i + 1).getUrl());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                return mPodcasts.get(i + 1);
            }
        }
        return null;
    }

    private Podcast findPreviousPodcast() {
        for (int i = 0; i < mPodcasts.size(); i++) {
            if (mPodcasts.get(i).getId() == mPlayingPodcastId) {
                // The first episode has no previous one, so the id stays unchanged.
                if (i == 0) {
                    return null;
                }
                mPlayingPodcastId = mPodcasts.get(i - 1).getId();
                if (TextUtils.isEmpty(mPodcasts.get(i - 1).getMediaPlayer().getDataSource())) {
                    try {
                        mPodcasts.get(i - 1).getMediaPlayer().setDataSource(mPodcasts.get(i - 1).getUrl());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                return mPodcasts.get(i - 1);
            }
        }
        return null;
    }

    private void updateUI() {
        // Each call replaces mHandler and mUpdateUiThread, and stopPlayingPodcast and
        // onPodcastCompleted stop the loop through these fields.
        mHandler = new Handler();
        mUpdateUiThread = new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                intent.setAction("update_podcast_episode");
                sendBroadcast(intent);
                // Reposts itself every 1000 ms until removed; the initial 0 ms delay gives an
                // immediate first update.
                mHandler.postDelayed(this, 1000);
            }
        };

        mHandler.postDelayed(mUpdateUiThread, 0);
    }
}
