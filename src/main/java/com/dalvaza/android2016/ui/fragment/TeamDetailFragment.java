/*
 * Shows one team's detail screen as child fragments: a roster built from a team-members URI for
 * the current tournament and the team id in the arguments, plus a team summary in landscape only.
 * The children are added on first creation; after recreation the child fragment manager restores
 * them itself and only the summary is added or removed to suit the orientation. empty() lets a
 * caller place a NoDataFragment over R.id.frame or remove it again.
 */
package com.dalvaza.android2016.ui.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.provider.IIHFContract;
import com.dalvaza.android2016.utils.EventUtils;
import com.dalvaza.android2016.utils.LogUtils;
import com.dalvaza.android2016.utils.UiUtils;

public class TeamDetailFragment extends Fragment {

    public static final String TAG = LogUtils.makeLogTag(TeamDetailFragment.class);

    /**
     * Key under which newInstance stores the team id string that initFragments reads back.
     */
    public static final String ARG_TEAM = "args_team";

    public static final String ARG_NAME = "args_name";

    public TeamDetailFragment() {
        // Required empty constructor
    }

    public static Fragment newInstance(String team) {
        final Fragment f = new TeamDetailFragment();

        final Bundle args = new Bundle(1);
        args.putString(ARG_TEAM, team);
        f.setArguments(args);

        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_team_detail, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Adding the children again on recreation would put new instances on top of the restored
        // ones.
        if (savedInstanceState == null) {
            initFragments();
        } else {
            syncSummary();
        }
    }

    private void syncSummary() {
        Fragment summary = getChildFragmentManager().findFragmentByTag(TeamSummaryFragment.TAG);
        boolean land = UiUtils.isLand(getActivity());
        if (land && summary == null) {
            getChildFragmentManager().beginTransaction().replace(R.id.team_summary,
                    TeamSummaryFragment.newInstance(getArguments().getString(ARG_TEAM)), TeamSummaryFragment.TAG).commit();
        } else if (!land && summary != null) {
            getChildFragmentManager().beginTransaction().remove(summary).commit();
            getChildFragmentManager().executePendingTransactions();
        }
    }

    private void initFragments() {
        int tournamentId = EventUtils.getTournamentId(getActivity());

        String teamId = getArguments().getString(ARG_TEAM);

        // load roster for team
        Uri teamRosterUri2 = IIHFContract.TeamMembers.buildTeamMemberForTeamUri(String.valueOf(tournamentId), teamId);
        Fragment roster = TeamRosterFragment.newFromTeamUri(teamRosterUri2);

        FragmentTransaction trans = getChildFragmentManager().beginTransaction();
        // The summary and the roster go into one transaction that is committed once, so in
        // landscape both children appear together.
        if (UiUtils.isLand(getActivity())) {
            // team summary (landscape only)
            trans.replace(R.id.team_summary, TeamSummaryFragment.newInstance(teamId), TeamSummaryFragment.TAG);
        }
        trans.replace(R.id.team_roster, roster, TeamRosterFragment.TAG).commit();
    }

    /**
     * Each true call adds another NoDataFragment with add, not replace, so it sits over R.id.frame
     * without removing other children. A false call removes only the one that findFragmentByTag
     * returns.
     */
    public void empty(boolean shouldEmpty) {
        if (shouldEmpty) {
            Fragment empty = new NoDataFragment();
            getChildFragmentManager().beginTransaction().add(R.id.frame, empty, NoDataFragment.TAG).commit();
        } else {
            Fragment empty = getChildFragmentManager().findFragmentByTag(NoDataFragment.TAG);
            if (empty != null) {
                getChildFragmentManager().beginTransaction().remove(empty).commit();
            }
        }
    }

}
