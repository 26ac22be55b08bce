/*
 * Shows a team's summary: a final-ranking line, leaders and stats child fragments placed into the
 * layout's frames, and buttons that open a results dialog or a social stream. onCreate reads the
 * tournament id and team code and, on a fresh start, requests final rankings from ServiceHelper.
 * onActivityCreated starts a loader on the final-ranking URI for that tournament and team.
 * onLoadFinished then shows or hides the ranking frame based on the loaded position. On tablets
 * the content frame gets a bubble background with padding, and the separators are hidden.
 */
package com.dalvaza.android2016.ui.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.io.FinalRankingQuery;
import com.dalvaza.android2016.data.service.legacy.ServiceHelper;
import com.dalvaza.android2016.provider.IIHFContract;
import com.dalvaza.android2016.ui.activity.SocialStreamActivity;
import com.dalvaza.android2016.utils.EventUtils;
import com.dalvaza.android2016.utils.LogUtils;
import com.dalvaza.android2016.utils.UiUtils;

/**
 * Team summary fragment.
 *
 */
public class TeamSummaryFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {
    public static final String TAG = LogUtils.makeLogTag(TeamSummaryFragment.class);
    private static final String ARG_TEAM = "arg_team";

    /**
     * Loader id for the final-ranking cursor; onCreateLoader and onLoadFinished ignore any other
     * id.
     */
    private static final int FINAL_RANKING_LOADER = 26;

    private String mNoc;
    private String mTournamentId;

    @InjectView(R.id.team_summary_ranking_frame)
    View mRankingFrame;
    @InjectView(R.id.team_summary_ranking)
    TextView mRanking;
    @InjectView(R.id.frame)
    View mBg;
    @InjectView(R.id.sep_leaders)
    View mSepLeaders;
    @InjectView(R.id.sep_bottom)
    View mSepBotom;
    @InjectView(R.id.sep_results)
    View mSepRes;

    public TeamSummaryFragment() {
    }

    public static TeamSummaryFragment newInstance(String teamNoc) {
        TeamSummaryFragment fragment = new TeamSummaryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TEAM, teamNoc);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTournamentId = String.valueOf(EventUtils.getTournamentId(getActivity()));
        // The fragment must be created through newInstance, because getArguments returns null when
        // no arguments were set.
        mNoc = getArguments().getString(ARG_TEAM);
        if (savedInstanceState == null) {
            ServiceHelper.getInstance(getActivity()).fetchFinalRankings(Integer.valueOf(mTournamentId));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_team_summary, container, false);
        ButterKnife.inject(this, root);

        // Child fragments are added only on a first creation, because after a recreation the child
        // fragment manager restores them and replacing them again would build fresh instances.
        if (savedInstanceState == null) {
            setupFragments();
        }

        if (UiUtils.isTablet(getActivity())) {
            // wrap container views in a background with padding for tablets
            mBg.setBackgroundResource(R.drawable.fragment_bubble_bg);
            UiUtils.styleViewPadding(mBg, getActivity());

            // hide separators if in bg bubble mode
            mSepLeaders.setVisibility(View.GONE);
            mSepBotom.setVisibility(View.GONE);
        }

        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        getLoaderManager().initLoader(FINAL_RANKING_LOADER, null, this);
    }

    private void setupFragments() {
        // Both children receive the same team code and are registered under their own TAG
        // constants in the child fragment manager.
        Fragment leadersFragment = TeamLeadersFragment.newInstance(mNoc);
        TeamStatsFragment statsFragment = TeamStatsFragment.newInstance(mNoc);

        getChildFragmentManager().beginTransaction()
                .replace(R.id.team_summary_leaders_frame, leadersFragment, TeamLeadersFragment.TAG)
                .replace(R.id.team_summary_stats_frame, statsFragment, TeamStatsFragment.TAG)
                .commit();
    }

    @OnClick(R.id.team_summary_results)
    void showTeamResults() {
        TeamResultsDialogFragment fragment = (TeamResultsDialogFragment) TeamResultsDialogFragment.newInstance(mNoc);
        fragment.show(getChildFragmentManager(), TeamResultsDialogFragment.TAG);
    }

    @OnClick(R.id.team_summary_social)
    void showTeamSocial() {
        // The intent has a null action and an explicit SocialStreamActivity component, and it
        // passes the host activity's intent data URI on as its own data.
        Intent i = new Intent(null, getActivity().getIntent().getData(), getActivity(), SocialStreamActivity.class);
        startActivity(i);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        if (id != FINAL_RANKING_LOADER) {
            return null;
        }
        Uri uri = IIHFContract.FinalRankings.buildFinalRankingsTournamentNocUri(mTournamentId, mNoc);

        return new CursorLoader(getActivity(),
                uri,
                FinalRankingQuery.PROJECTION,
                null,
                null,
                null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        if (getActivity() == null) {
            return;
        }

        if (loader.getId() == FINAL_RANKING_LOADER) {
            // -1 stands for no ranking, so a null or empty cursor ends up hiding the ranking
            // frame.
            int position = -1;
            if (cursor != null && cursor.moveToFirst()) {
                // Column 1 of FinalRankingQuery.PROJECTION holds the position, and any value of
                // zero or less counts as unranked. For example, 0 hides the frame, while 4 is
                // passed through UiUtils.ordinal into the ranking string.
                position = cursor.getInt(1);
                if (position > 0) {
                    mRanking.setText(getString(R.string.team_detail_summary_ranking, UiUtils.ordinal(position)));
                }
            }
            mRankingFrame.setVisibility(position > 0 ? View.VISIBLE : View.GONE);
            // mSepRes is updated only on tablets; on phones it keeps the visibility it already
            // had.
            if (UiUtils.isTablet(getActivity())) {
                mSepRes.setVisibility(position <= 0 ? View.GONE : View.VISIBLE);
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }
}
