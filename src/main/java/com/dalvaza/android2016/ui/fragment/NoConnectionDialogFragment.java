/*
 * Builds a message-only alert dialog with a single OK button when the DialogFragment asks for its
 * dialog; the fragment keeps no state of its own.
 */
package com.dalvaza.android2016.ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.utils.LogUtils;

/**
 * Tells the user that the device is offline; OK only closes it.
 */
public class NoConnectionDialogFragment extends DialogFragment {

    public static final String TAG = LogUtils.makeLogTag(NoConnectionDialogFragment.class);

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // No click listener is needed: an alert dialog dismisses itself when its positive button
        // is pressed.
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.no_connection_message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
