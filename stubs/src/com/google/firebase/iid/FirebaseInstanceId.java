// Stand-in for Firebase instance id (not served here): a random token for this app install, kept
// in the app's SharedPreferences until deleteInstanceId() drops it (the next getToken() then makes
// a new one). Nothing is sent to a server.
package com.google.firebase.iid;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.UUID;

public class FirebaseInstanceId {
    private static final String PREFS_NAME = "com.google.firebase.iid";
    private static final String KEY_TOKEN = "token";
    private static FirebaseInstanceId sInstance;

    private final SharedPreferences mPrefs;

    private FirebaseInstanceId(Context context) {
        mPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** Uses the running application's context, as the real library does, so callers pass none. */
    public static synchronized FirebaseInstanceId getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseInstanceId(currentApplication());
        }
        return sInstance;
    }

    public synchronized String getToken() {
        String token = mPrefs.getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            mPrefs.edit().putString(KEY_TOKEN, token).commit();
        }
        return token;
    }

    public synchronized void deleteInstanceId() throws IOException {
        if (!mPrefs.edit().remove(KEY_TOKEN).commit()) {
            throw new IOException("Could not delete the instance id");
        }
    }

    private static Application currentApplication() {
        try {
            Application app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            if (app != null) {
                return app;
            }
        } catch (ReflectiveOperationException ignored) {
            // reported below
        }
        throw new IllegalStateException("No running application to keep the instance id in");
    }
}
