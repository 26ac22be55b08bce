/*
 * Builds and posts notifications, optionally with a picture, and tells whether the app is in the
 * foreground. Both showNotificationMessage overloads go through createBuilder, which resolves the
 * sound, registers the matching channel on Android 8 and newer and sets the common fields; the
 * overload adds its style and notify posts the result under the given id. The instance holds only
 * the Context, and the NotificationManager is looked up from it on each use.
 */
package com.dalvaza.android2016.utils;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioAttributes;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.dalvaza.android2016.R;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.List;

/**
 * Push notifications of games and cards. From Android 8 a channel fixes the sound, so each sound
 * gets its own channel, all under the app's name.
 */
public class NotificationUtils {

    private static final String TAG = LogUtils.makeLogTag(NotificationUtils.class);
    /**
     * Prefix of channel ids; the rest of the id is the sound Uri as a string.
     */
    private static final String CHANNEL_PREFIX = "sound:";

    private final Context mContext;

    public NotificationUtils(Context context) {
        mContext = context;
    }

    /**
     * A null sound means the default notification sound.
     */
    public void showNotificationMessage(int id, String title, String message, PendingIntent intent, Uri soundUri) {
        // BigTextStyle lets a long message expand instead of being cut to one line.
        NotificationCompat.Builder builder = createBuilder(title, message, intent, soundUri)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message));
        notify(id, builder);
    }

    /**
     * With an image the notification expands to show it. The image is fetched only off the main
     * thread (push messages arrive on a worker); without it the text style is used.
     */
    public void showNotificationMessage(int id, String title, String message, PendingIntent intent,
                                        String imageUrl, Uri soundUri) {
        NotificationCompat.Builder builder = createBuilder(title, message, intent, soundUri);
        // Null when there is no URL, when called on the main thread, or when loading fails; each
        // of these falls back to the text style below.
        Bitmap image = loadImage(imageUrl);
        if (image != null) {
            builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(image).setSummaryText(message));
        } else {
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
        }
        notify(id, builder);
    }

    /**
     * Plays the default notification sound once.
     */
    public void playNotificationSound() {
        try {
            // getRingtone may return null, and any exception while playing is logged instead of
            // reaching the caller.
            Ringtone ringtone = RingtoneManager.getRingtone(mContext, Settings.System.DEFAULT_NOTIFICATION_URI);
            if (ringtone != null) {
                ringtone.play();
            }
        } catch (Exception e) {
            LogUtils.LOGE(TAG, "Notification sound failed: " + e.getMessage());
        }
    }

    /**
     * True unless one of this app's processes is in the foreground.
     */
    public static boolean isAppIsInBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // With no process list the app is treated as being in the background.
        if (processes == null) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Only IMPORTANCE_FOREGROUND counts, so a process that is merely visible or running a
            // service still leaves the app in the background.
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && process.pkgList != null) {
                for (String pkg : process.pkgList) {
                    if (pkg.equals(context.getPackageName())) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    private NotificationCompat.Builder createBuilder(String title, String message, PendingIntent intent, Uri soundUri) {
        // The sound is resolved before the channel id is made, so a null sound and an explicit
        // default sound share the same channel.
        Uri sound = soundUri != null ? soundUri : Settings.System.DEFAULT_NOTIFICATION_URI;
        // Each distinct sound gives its own id, so two calls with the same sound reuse one
        // channel.
        String channelId = CHANNEL_PREFIX + sound;
        // Channels exist only from Android 8; older versions use the sound set on the builder
        // below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    mContext.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
            channel.setSound(sound, new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
            // Creating a channel whose id already exists does not change its sound, which is why
            // the sound is part of the id.
            getManager().createNotificationChannel(channel);
        }
        // On Android 8 and newer the channel's sound applies and setSound here has effect only on
        // older versions; auto cancel removes the notification once it is tapped.
        return new NotificationCompat.Builder(mContext, channelId)
                .setSmallIcon(R.drawable.img_iihf_logo)
                .setContentTitle(title)
                .setContentText(message)
                .setContentIntent(intent)
                .setSound(sound)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis());
    }

    private Bitmap loadImage(String imageUrl) {
        // Picasso's get() blocks and refuses to run on the main thread, so no download is tried
        // there.
        if (TextUtils.isEmpty(imageUrl) || Looper.myLooper() == Looper.getMainLooper()) {
            return null;
        }
        try {
            // Blocks the calling thread until the image is downloaded and decoded; only
            // IOException is caught here.
            return Picasso.with(mContext).load(imageUrl).get();
        } catch (IOException e) {
            LogUtils.LOGE(TAG, "Notification image not loaded: " + e.getMessage());
            return null;
        }
    }

    private void notify(int id, NotificationCompat.Builder builder) {
        // Posting under an id already shown replaces that notification instead of adding a second
        // one.
        getManager().notify(id, builder.build());
    }

    private NotificationManager getManager() {
        return (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
