/*
 * Hosts group standings made of three child fragments, a header, a list and a legend, placed into
 * their frames when the activity is first created. newInstance stores tournament id, phase and
 * group in the arguments, and only the list child receives them. setEmpty covers the screen with a
 * NoDataFragment or removes one found by its tag.
 */
package com.dalvaza.android2016.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.utils.LogUtils;

/**
 * Fragment to display group standings
 */
public class StandingsGroupFragment extends Fragment {

    public static final String TAG = LogUtils.makeLogTag(StandingsGroupFragment.class);
    public static final String PARAM_TOURNAMENT_ID = "tournament_id";
    public static final String PARAM_PHASE = "param_phase";
    public static final String PARAM_GROUP = "param_group";

    public StandingsGroupFragment() {
    }

    public static Fragment newInstance(int tournamentId, int phase, String group) {
        Fragment fr = new StandingsGroupFragment();
        // The capacity of 3 only presizes the Bundle for the entries put next; phase goes in as an
        // int and group as a string.
        Bundle args = new Bundle(3);
        args.putInt(PARAM_TOURNAMENT_ID, tournamentId);
        args.putInt(PARAM_PHASE, phase);
        args.putString(PARAM_GROUP, group);
        fr.setArguments(args);
        return fr;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_standings_group, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // On restore the child fragment manager brings the children back itself, so they are only
        // built on a first start.
        if (savedInstanceState == null) {
            // Build fragments
            Fragment msl = new StandingsListFragment();
            Fragment msmh = new StandingsHeaderFragment();
            // Only the list gets arguments below, so it alone can read tournament id, phase and
            // group under the PARAM_ keys; header and legend get none.
            Fragment msll = new StandingsLegendFragment();

            // Set tournament id with arguments
            msl.setArguments(getArguments());

            // Add them
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.fr_top, msmh, StandingsHeaderFragment.TAG)
                    .replace(R.id.fr_bottom, msll, StandingsLegendFragment.TAG)
                    .replace(R.id.standings_list, msl, StandingsListFragment.TAG)
                    .commit();
        }
    }

    // Set and show empty view
    public void setEmpty(boolean empty) {
        if (empty) {
            // Each true call replaces whatever sits in R.id.frame with a new NoDataFragment, so
            // repeated calls do not pile up copies.
            Fragment fr = new NoDataFragment();
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.frame, fr, NoDataFragment.TAG)
                    .commit();
        } else {
            // The tag finds the fragment placed by an earlier setEmpty(true); with none present, a
            // false call changes nothing.
            Fragment previousNoDataFragment = getChildFragmentManager().findFragmentByTag(NoDataFragment.TAG);
            if (previousNoDataFragment != null) {
                getChildFragmentManager().beginTransaction().remove(previousNoDataFragment).commit();
            }
        }

    }
}
