// Stand-in for Firebase Cloud Messaging's message (not served here): a push message read from the
// extras of the Intent that delivers it. Extras "gcm.notification.title" / "gcm.notification.body"
// make the notification part; every other String extra is a data entry.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private static final String KEY_TITLE = "gcm.notification.title";
    private static final String KEY_BODY = "gcm.notification.body";

    private final Map<String, String> mData = new HashMap<>();
    private final Notification mNotification;

    public RemoteMessage(Bundle extras) {
        String title = null;
        String body = null;
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (!(value instanceof String)) {
                continue;
            }
            if (KEY_TITLE.equals(key)) {
                title = (String) value;
            } else if (KEY_BODY.equals(key)) {
                body = (String) value;
            } else {
                mData.put(key, (String) value);
            }
        }
        mNotification = title != null || body != null ? new Notification(title, body) : null;
    }

    /** The data payload; empty, never null, when there is none. */
    public Map<String, String> getData() {
        return Collections.unmodifiableMap(mData);
    }

    /** The notification payload, or null when the message has none. */
    public Notification getNotification() {
        return mNotification;
    }

    public static class Notification {
        private final String mTitle;
        private final String mBody;

        Notification(String title, String body) {
            mTitle = title;
            mBody = body;
        }

        public String getTitle() {
            return mTitle;
        }

        public String getBody() {
            return mBody;
        }
    }
}
