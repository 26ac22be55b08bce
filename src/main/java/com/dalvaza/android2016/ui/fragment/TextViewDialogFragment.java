/*
 * Shows an OK/Cancel dialog with a title and an optional subtitle. OK calls the parent fragment's
 * onConfirm and then dismisses, while Cancel only closes. It must be shown as a child fragment
 * whose parent implements OnConfirmListener, and onAttach checks this.
 */
package com.dalvaza.android2016.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.utils.LogUtils;

/**
 * A dialog used to show a subtitle text that the parent fragment can confirm.
 */
public class TextViewDialogFragment extends DialogFragment {

    public static final String TAG = LogUtils.makeLogTag(TextViewDialogFragment.class);

    public static final String DIALOG_TITLE = "dialog_title";
    public static final String DIALOG_SUBTITLE = "dialog_subtitle";

    public interface OnConfirmListener {
        public void onConfirm();
    }

    private OnConfirmListener mListener;

    /**
     * Both arguments are string resource ids.
     */
    public static TextViewDialogFragment newInstance(int title, int subtitle) {
        TextViewDialogFragment frag = new TextViewDialogFragment();
        Bundle args = new Bundle();
        args.putInt(DIALOG_TITLE, title);
        args.putInt(DIALOG_SUBTITLE, subtitle);
        frag.setArguments(args);
        return frag;
    }

    /**
     * Leaves the subtitle key unset, so onCreateDialog reads it as 0 and shows no subtitle.
     */
    public static TextViewDialogFragment newInstance(int title) {
        TextViewDialogFragment frag = new TextViewDialogFragment();
        Bundle args = new Bundle();
        args.putInt(DIALOG_TITLE, title);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // A null parent casts without error, so the null case is checked separately below.
            mListener = (OnConfirmListener) getParentFragment();
        } catch (ClassCastException e) {
            // Raised when the parent fragment does not implement OnConfirmListener.
            throw new IllegalStateException("Parent fragment must implement OnInputListener");
        }

        if (mListener == null) {
            throw new IllegalStateException("Parent fragment not found");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int title = getArguments().getInt(DIALOG_TITLE);
        // getInt returns 0 when the key is absent.
        int subtitle = getArguments().getInt(DIALOG_SUBTITLE);

        View v = View.inflate(getActivity(), R.layout.fragment_dialog_textview, null);
        TextView message = (TextView) ButterKnife.findById(v, R.id.dialog_subtitle);
        // no subtitle resource was given when only the title is set
        if (subtitle != 0 && !TextUtils.isEmpty(getResources().getString(subtitle))) {
            message.setText(getResources().getString(subtitle));
        }

        final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setView(v)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {}
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {}
                })
                .create();

        // AlertDialog buttons exist only after the dialog is shown, so the positive button is
        // rewired here.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                Button b = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                // Setting the button's own click listener replaces the dialog's default handling,
                // so the listener is notified first and then dismiss() closes the dialog.
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mListener.onConfirm();
                        dismiss();
                    }
                });
            }
        });

        return dialog;
    }

}
