/*
 * Shows the tournament division and participants for one event by placing a
 * TournamentDetailFragment and a ParticipantsFragment into two frames of its own layout. It also
 * offers an action button that activates the tournament. The event comes in as a parcelable
 * argument through newInstance and is read back on view creation and on click. As with the detail
 * page, mIsDialog is set only by show(), survives recreation through saved state, and decides
 * whether onCreateView adds 24 dp padding and the dialog background. The action runs the same
 * required-version check as the detail page before it calls activateTournament.
 */
package com.dalvaza.android2016.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.bean.legacy.EventItem;
import com.dalvaza.android2016.utils.EventUtils;
import com.dalvaza.android2016.utils.LogUtils;
import com.dalvaza.android2016.utils.Utils;

public class EventDetailInfoFragment extends DialogFragment {

    public static final String TAG = LogUtils.makeLogTag(EventsDialogFragment.class);

    public static final String ARG_EVENT = "arg_event";
    public static final String ARG_FEAT = "arg_feat";

    public static final String SAVE_DIALOG = "save_is_dialog";

    /**
     * True only after show(). It is restored from SAVE_DIALOG in onCreate.
     */
    private boolean mIsDialog;

    public static DialogFragment newInstance(EventItem event) {
        DialogFragment f = new EventDetailInfoFragment();
        Bundle args = new Bundle(2); // we only need one argument listed below
        args.putParcelable(ARG_EVENT, event);
        f.setArguments(args);
        return f;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing on first creation, so the flag keeps its default of false.
        if (savedInstanceState != null) {
            mIsDialog = savedInstanceState.getBoolean(SAVE_DIALOG);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Set before super.show so the dialog it creates uses the frameless translucent theme.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar);
        super.show(manager, tag);
        mIsDialog = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_event_detail_info, container, false);
        ButterKnife.inject(this, root);

        // get the event passed as an argument
        EventItem event = getArguments().getParcelable(ARG_EVENT);

        // Both children are built from the same event. The participants list gets only the event
        // id.
        Fragment divisionFragment = TournamentDetailFragment.newInstance(event);
        Fragment participantsFragment = ParticipantsFragment.newInstance(event.eventId);
        // replace swaps out whatever already sits in each frame, so recreating the view does not
        // stack duplicate children.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.division_frame, divisionFragment, TournamentDetailFragment.TAG)
                .replace(R.id.participants_frame, participantsFragment, ParticipantsFragment.TAG)
                .commit();

        // Only a dialog gets the padding and background. For example, 24 dp at density 1.5 gives
        // 36 px.
        if (mIsDialog) {
            // padding
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                    getResources().getDisplayMetrics());
            root.setPadding(padding, padding, padding, padding);

            // styling
            root.setBackgroundResource(R.color.bg_dialog);
        }

        return root;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(SAVE_DIALOG, mIsDialog);
    }

    @OnClick(R.id.action)
    void action() {
        EventItem event = getArguments().getParcelable(ARG_EVENT);

        // check for app update
        int currentVersion = Utils.getVersionCode(getActivity());
        // -1 on either side means the version is unknown and the check is skipped. Only a known
        // current version below a known required one opens the update dialog and stops activation.
        if (currentVersion != -1
                && event.versionRequired != -1
                && currentVersion < event.versionRequired) {
            UpdateAppDialogFragment dialog = new UpdateAppDialogFragment();
            dialog.show(getChildFragmentManager(), UpdateAppDialogFragment.TAG);
            return;
        }

        // activate tournament
        EventUtils.activateTournament(getActivity(), event.eventId);
    }
}
