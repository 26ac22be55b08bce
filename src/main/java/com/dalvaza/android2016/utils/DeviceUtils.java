package com.dalvaza.android2016.utils;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

public class DeviceUtils {

    private static final String KEY_DEVICE_ID = "device_id";

    private DeviceUtils() {
    }

    /**
     * The id the guessing server knows this device by: ANDROID_ID, or where the system gives none,
     * a random id made once and kept in preferences, so it stays the same between calls.
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        id = PrefUtils.getSharedPrefs(context).getString(KEY_DEVICE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            PrefUtils.editSharedPrefs(context).putString(KEY_DEVICE_ID, id).commit();
        }
        return id;
    }
}
