/*
 * Shows an AlertDialog with one text field, optionally prefilled. It passes non-empty input,
 * together with the title resource id, to the parent fragment through OnInputListener, so a parent
 * can tell several dialogs apart. The dialog must be shown as a child fragment, because onAttach
 * takes the listener from getParentFragment and throws otherwise. Once the dialog is shown, the OK
 * button's handler is replaced. Empty input then shakes the field and keeps the dialog open
 * instead of closing it.
 */
package com.dalvaza.android2016.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.utils.LogUtils;

/**
 * DialogFragment containing an EditText
 * Implement OnInputListener to receive the result String
 */
public class EditTextDialogFragment extends DialogFragment {

    public static final String TAG = LogUtils.makeLogTag(EditTextDialogFragment.class);
    public static final String DIALOG_TITLE = "dialog_title";
    public static final String DIALOG_TEXT = "dialog_text";

    /**
     * Set in onAttach and not null afterwards, because onAttach throws in that case.
     */
    private EditTextDialogFragment.OnInputListener mListener;

    /**
     * title is a string resource id. It is used as the dialog title and passed back in onInput.
     */
    public static EditTextDialogFragment newInstance(int title, String text){
        EditTextDialogFragment dialog = new EditTextDialogFragment();

        Bundle args = new Bundle();
        args.putInt(DIALOG_TITLE, title);
        args.putString(DIALOG_TEXT, text);

        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Without a text argument, getString returns null in onCreateDialog and the field starts
     * empty.
     */
    public static EditTextDialogFragment newInstance(int title){
        EditTextDialogFragment dialog = new EditTextDialogFragment();

        Bundle args = new Bundle();
        args.putInt(DIALOG_TITLE, title);

        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Fragment instances can register with a OnInputListener
     */
    public interface OnInputListener {
        /**
         * title is the id given to newInstance, and input is never empty.
         */
        void onInput(int title, String input);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // A parent that lacks the interface fails the cast. A missing parent casts to null without
        // error and is caught by the next check.
        try {
            mListener = (OnInputListener) getParentFragment();
        } catch (ClassCastException e) {
            throw new IllegalStateException("Parent fragment must implement OnInputListener");
        }

        if (mListener == null) {
            throw new IllegalStateException("Parent fragment not found");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final int title = getArguments().getInt(DIALOG_TITLE);
        final String text = getArguments().getString(DIALOG_TEXT);

        final View rootView = View.inflate(getActivity(), R.layout.fragment_input_dialog, null);

        final EditText input = (EditText) rootView.findViewById(R.id.edit_dialog_input);

        // The prefill adds a trailing space and places the cursor after it. For example, "abc"
        // becomes "abc " with the cursor at index 4.
        if(text != null){
            input.setText(text.concat(" "));
            input.setSelection(text.length() + 1);
        }

        final AlertDialog mDialog = new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setView(rootView)
                // Set positive and negative button
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    // These empty listeners exist only so the buttons are created. The positive
                    // one is rebound in onShow, while Cancel keeps the default dismiss.
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) { }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) { }
                })
                .create();


        // getButton returns the buttons only once the dialog is showing, so the rebinding happens
        // in this callback.
        mDialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {

                // show keyboard
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                // SHOW_IMPLICIT asks for the keyboard as a hint that the system may ignore.
                imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);

                // Override button click listeners
                Button b = mDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                // A plain View listener bypasses AlertDialog's automatic dismiss, so only the
                // dismiss call below closes the dialog.
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // do something only if input is not empty
                        String dialogInput = input.getText().toString();
                        // isEmpty checks length only, so whitespace-only input and a prefill such
                        // as "abc " both count as input.
                        if (!TextUtils.isEmpty(dialogInput)) {
                            mListener.onInput(title, dialogInput);
                            dismiss();
                        } else {

                            Animation shake = AnimationUtils.loadAnimation(getActivity(), R.anim.shake);
                            input.startAnimation(shake);
                        }
                    }
                });
            }
        });

        return mDialog;
    }
}
