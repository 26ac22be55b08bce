/*
 * Supplies one text view, built in code with no layout file, as the fragment's whole view, with
 * the legend text taken from a string resource.
 */
package com.dalvaza.android2016.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.utils.LogUtils;
import com.dalvaza.android2016.utils.Utils;

/**
 * Explains the column abbreviations under a group's standings list.
 */
public class StandingsLegendFragment extends Fragment {

    public static final String TAG = LogUtils.makeLogTag(StandingsLegendFragment.class);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new view is built on each onCreateView call, so nothing from an earlier view is
        // reused.
        TextView legend = new TextView(getActivity());
        int padding = Utils.getDp(getActivity(), 8);
        // The same value on all four sides gives the text an even margin.
        legend.setPadding(padding, padding, padding, padding);
        legend.setTextAppearance(getActivity(), android.R.style.TextAppearance_Small);
        legend.setText(R.string.standings_legend);
        return legend;
    }
}
