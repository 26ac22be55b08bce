package com.dalvaza.android2016.utils;

import android.util.Log;

public class LogUtils {

    /**
     * Log tags longer than this are rejected by older Log.isLoggable implementations.
     */
    private static final int MAX_LOG_TAG_LENGTH = 23;

    private LogUtils() {
    }

    /**
     * The class's simple name, cut to 23 characters. Some callers also use the result as a
     * fragment tag, so it must stay stable for a class.
     */
    public static String makeLogTag(Class<?> cls) {
        String name = cls.getSimpleName();
        return name.length() > MAX_LOG_TAG_LENGTH ? name.substring(0, MAX_LOG_TAG_LENGTH) : name;
    }

    public static void LOGD(final String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void LOGE(final String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
