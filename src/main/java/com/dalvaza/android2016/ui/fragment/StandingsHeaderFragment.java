package com.dalvaza.android2016.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.utils.LogUtils;
import com.dalvaza.android2016.utils.UiUtils;

/**
 * Column titles above a group's standings list. The won, overtime, lost and goal columns exist
 * only in the landscape rows of StandingsListFragment, so their titles are hidden in portrait.
 */
public class StandingsHeaderFragment extends Fragment {

    public static final String TAG = LogUtils.makeLogTag(StandingsHeaderFragment.class);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_standings_header, container, false);
        view.findViewById(R.id.standings_header_land_columns)
                .setVisibility(UiUtils.isLand(getActivity()) ? View.VISIBLE : View.GONE);
        return view;
    }
}
