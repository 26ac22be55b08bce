/*
 * Hosts TeamResultsFragment inside a frameless, translucent dialog. The factory methods store the
 * team and an optional phase in the arguments. onViewCreated reads them back and places the
 * matching list fragment into R.id.frame through the child fragment manager. A click on the
 * dialog_bg view closes the dialog via close().
 */
package com.dalvaza.android2016.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.utils.LogUtils;

/**
 * Team results dialog fragment. Shows a list of games played by a given team.
 * Can be filtered on a particular tournament phase.
 */
public class TeamResultsDialogFragment extends DialogFragment {

    public static final String TAG = LogUtils.makeLogTag(TeamResultsDialogFragment.class);

    private static final String PARAM_PHASE = "param_phase";

    private static final String PARAM_TEAM = "param_team";

    /**
     * A phase of 0 here is treated the same as no phase when the inner list is chosen.
     */
    public static DialogFragment newInstance(int phase, String team) {
        DialogFragment fragment = new TeamResultsDialogFragment();
        Bundle args = new Bundle(2);
        args.putInt(PARAM_PHASE, phase);
        args.putString(PARAM_TEAM, team);
        fragment.setArguments(args);
        return fragment;
    }

    public static DialogFragment newInstance(String team) {
        DialogFragment fragment = new TeamResultsDialogFragment();
        Bundle args = new Bundle(1);
        args.putString(PARAM_TEAM, team);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate because the dialog is created later, and a style set after that would
        // not apply.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_frame, container, false);
        // Wires the dialog_bg click to close(), so it needs the inflated view to exist first.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getInt returns 0 when the key is absent, so a fragment made by newInstance(team) takes
        // the team-only branch below.
        int phase = getArguments().getInt(PARAM_PHASE);
        String team = getArguments().getString(PARAM_TEAM);

        // Switch fragments based on whether phase is available
        Fragment fragment = phase != 0 ?
                TeamResultsFragment.newInstance(phase, team) :
                TeamResultsFragment.newInstance(team);

        // Add inner list fragment to the container
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.frame, fragment, TeamResultsFragment.TAG)
                .commit();
    }

    @OnClick(R.id.dialog_bg)
    @SuppressWarnings("unused")
    public void close() {
        getDialog().dismiss();
    }
}
