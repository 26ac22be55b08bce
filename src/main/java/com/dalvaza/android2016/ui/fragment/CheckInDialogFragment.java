/*
 * Asks for check-in text in an alert dialog and hands it to the parent fragment. newInstance
 * stores the default text in the arguments, and onAttach takes the parent as OnCheckInListener.
 * onCreateDialog injects the views and prefills the input. The positive button passes the current
 * text to the listener and dismisses; the negative button just closes.
 */
package com.dalvaza.android2016.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.utils.LogUtils;

public class CheckInDialogFragment extends DialogFragment {

    public static final String TAG = LogUtils.makeLogTag(CheckInDialogFragment.class);

    private static final String DEFAULT_TEXT_BUNDLE_URI = "default_text";

    @InjectView(R.id.checkin_input_text)
    EditText mInputText;

    @InjectView(R.id.checkin_subtitle)
    TextView mSubtitle;

    private OnCheckInListener mListener;

    /**
     * The framework recreates fragments through this empty constructor, so all input has to travel
     * in the arguments.
     */
    public CheckInDialogFragment() {
    }

    public static CheckInDialogFragment newInstance(String defaultText) {
        CheckInDialogFragment fragment = new CheckInDialogFragment();
        Bundle args = new Bundle();
        args.putString(DEFAULT_TEXT_BUNDLE_URI, defaultText);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Covers two failures: a parent of another type fails the cast, and a missing parent
            // casts to null and is caught by the check below.
            mListener = (OnCheckInListener) getParentFragment();
        } catch (ClassCastException e) {
            throw new IllegalStateException("Parent fragment must implement OnInputListener");
        }

        if (mListener == null) {
            throw new IllegalStateException("Parent fragment not found");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // getArguments is null for an instance made without newInstance, which would throw here.
        String defaultText = getArguments().getString(DEFAULT_TEXT_BUNDLE_URI);

        View view = View.inflate(getActivity(), R.layout.fragment_checkin_dialog, null);

        ButterKnife.inject(this, view);

        mInputText.setText(defaultText);

        mSubtitle.setText(getString(R.string.checkin_dialog_subtitle));

        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.checkin_dialog_checkin)
                .setView(view)
                .setPositiveButton(R.string.checkin_dialog_checkin,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                String text = mInputText.getText().toString();

                                // The text is passed as typed, so it may be empty or untrimmed.
                                mListener.onCheckIn(text);

                                dismiss();

                            }
                        })
                .setNegativeButton(android.R.string.cancel, null).create();

    }

    /**
     * Callback for fragments that require text input.
     */
    public interface OnCheckInListener {
        public void onCheckIn(String text);
    }

}
