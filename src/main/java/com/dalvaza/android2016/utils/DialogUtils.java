package com.dalvaza.android2016.utils;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.dalvaza.android2016.ui.dialog.AlertDialogFragment;

public class DialogUtils {

    private DialogUtils() {
    }

    /**
     * Shows the message in an OK dialog; while one is still shown a second one is not added.
     */
    public static void showErrorDialog(Context context, FragmentManager fragmentManager, String message) {
        AlertDialogFragment.newInstance(message).show(fragmentManager, AlertDialogFragment.TAG);
    }
}
