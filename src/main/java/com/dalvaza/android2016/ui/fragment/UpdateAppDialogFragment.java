/*
 * Builds a cancelable alert telling the user the app version is wrong. Cancel only dismisses it,
 * and the update button tries to open the app's page in a store app.
 */
package com.dalvaza.android2016.ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.utils.LogUtils;

public class UpdateAppDialogFragment extends DialogFragment {

    public static final String TAG = LogUtils.makeLogTag(UpdateAppDialogFragment.class);

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.wrong_version_title)
                .setMessage(R.string.wrong_version_message)
                .setCancelable(true)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.update_button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // The market: scheme needs an installed app that handles it. If none does,
                        // startActivity throws ActivityNotFoundException, which is caught below.
                        intent.setData(Uri.parse("market://details?id=com.dalvaza.android2016"));
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // No app can open the store page; the dialog just closes.
                        }
                    }
                });
        // Create the AlertDialog object and return it
        return builder.create();
    }
}
