/*
 * Shows a non-cancelable alert with an optional title, a message, an OK button and, on request, a
 * Cancel button, and reports button presses to a parent fragment. A factory method packs the text
 * and the negative-button flag into the argument bundle. onCreate copies them into fields and
 * picks up the listener, and onCreateDialog builds the dialog from those fields. Because the
 * values travel in the arguments, they are available again when the framework recreates the
 * fragment.
 */
package com.dalvaza.android2016.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;

import com.dalvaza.android2016.utils.LogUtils;

public class AlertDialogFragment extends BaseDialogFragment {

    public static final String TAG = LogUtils.makeLogTag(AlertDialogFragment.class);

    private static final String MESSAGE = "message";
    private static final String TITLE = "title";
    private static final String SHOW_NEGATIVE_BUTTON = "show_negative_button";

    private String mTitle;
    private String mMessage;
    private boolean mShowNegativeButton;

    private AlertDialogListener mListener;

    /**
     * Stores no button flag, so onCreate's default of false keeps the Cancel button hidden.
     */
    public static AlertDialogFragment newInstance(String title, String message) {
        AlertDialogFragment alertDialogFragment = new AlertDialogFragment();

        Bundle args = new Bundle();
        args.putString(TITLE, title);
        args.putString(MESSAGE, message);
        alertDialogFragment.setArguments(args);

        return alertDialogFragment;
    }

    /**
     * With no title stored, mTitle stays null and onCreateDialog sets no title.
     */
    public static AlertDialogFragment newInstance(String message) {
        AlertDialogFragment alertDialogFragment = new AlertDialogFragment();

        Bundle args = new Bundle();
        args.putString(MESSAGE, message);
        alertDialogFragment.setArguments(args);

        return alertDialogFragment;
    }

    public static AlertDialogFragment newInstance(String message, boolean showNegativeButton) {
        AlertDialogFragment alertDialogFragment = new AlertDialogFragment();

        Bundle args = new Bundle();
        args.putString(MESSAGE, message);
        args.putBoolean(SHOW_NEGATIVE_BUTTON, showNegativeButton);
        alertDialogFragment.setArguments(args);

        return alertDialogFragment;
    }

    /**
     * Shows nothing when the manager already holds a fragment under this tag, so two quick calls
     * with one tag give one dialog instead of two stacked copies.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        //If there's no fragment with the provided tag, then show new instance of this fragment
        if (manager.findFragmentByTag(tag) == null) {
            super.show(manager, tag);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();

        if (bundle != null) {
            mTitle = bundle.getString(TITLE);
            mMessage = bundle.getString(MESSAGE);
            // A missing key reads as false, which covers the two factories that never store the
            // flag.
            mShowNegativeButton = getArguments().getBoolean(SHOW_NEGATIVE_BUTTON, false);
        }

        // The listener only comes from a parent fragment that implements the interface. When the
        // dialog is shown from an activity, it has no listener and the buttons only close it.
        if (getParentFragment() instanceof AlertDialogListener) {
            mListener = getParentFragmentListener(AlertDialogListener.class);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        if (mTitle != null) {
            builder.setTitle(mTitle).setMessage(mMessage);
        } else {
            builder.setMessage(mMessage);
        }

        // The OK button is always added; the listener call is skipped when there is no listener.
        builder.setPositiveButton(android.R.string.ok, (dialog, id) -> {
            if (mListener != null) {
                mListener.onAlertDialogConfirmClick();
            }
        });

        if (mShowNegativeButton) {
            builder.setNegativeButton(android.R.string.cancel, (dialog, id) -> {
                if (mListener != null) {
                    mListener.onAlertDialogCancelClick();
                }
            });
        }

        // The builder flag covers the dialog itself, and the fragment flag makes DialogFragment
        // apply the same setting to the dialog it shows. Back presses and outside touches then
        // leave it open, so only the buttons close it.
        builder.setCancelable(false);
        setCancelable(false);

        return builder.create();
    }

    /**
     * onAlertDialogCancelClick fires only when the dialog was created with the negative button
     * enabled.
     */
    public interface AlertDialogListener {
        void onAlertDialogConfirmClick();

        void onAlertDialogCancelClick();
    }
}
