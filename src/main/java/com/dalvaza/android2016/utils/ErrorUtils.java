package com.dalvaza.android2016.utils;

import android.text.TextUtils;

public class ErrorUtils {

    private ErrorUtils() {
    }

    /**
     * The text to show for an error: its message (for the app's exceptions the human readable
     * one), else the message of its cause, else the name of its type.
     */
    public static String getErrorMessage(Throwable throwable) {
        for (Throwable t = throwable; t != null; t = t.getCause()) {
            if (!TextUtils.isEmpty(t.getMessage())) {
                return t.getMessage();
            }
        }
        return throwable.getClass().getSimpleName();
    }
}
