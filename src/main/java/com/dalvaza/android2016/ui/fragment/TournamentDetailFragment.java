/*
 * Shows one tournament's logo, title, venue and dates from an EventItem passed as a parcelable
 * argument. On first creation it also asks ServiceHelper to fetch that event's team list. The
 * theme for the current tournament is applied in onCreate, before onCreateView inflates the
 * layout.
 */
package com.dalvaza.android2016.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.bean.legacy.EventItem;
import com.dalvaza.android2016.data.service.legacy.ServiceHelper;
import com.dalvaza.android2016.utils.LogUtils;
import com.dalvaza.android2016.utils.UiUtils;
import com.squareup.picasso.Picasso;

public class TournamentDetailFragment extends Fragment {
    public static final String TAG = LogUtils.makeLogTag(TournamentDetailFragment.class);
    /**
     * Bundle key under which newInstance stores the EventItem and onCreateView reads it back.
     */
    public static final String ARG_EVENT = "arg_event";

    //@formatter:off
    @InjectView(R.id.imageEvent)
    ImageView mFlag;

    @InjectView(R.id.divisionName)
    TextView mDivision;

    @InjectView(R.id.venue)
    TextView mVenue;

    @InjectView(R.id.dates)
    TextView mDates;
    //@formatter:on

    public static Fragment newInstance(EventItem event) {
        Fragment fragment = new TournamentDetailFragment();
        // Sized for the single entry it holds.
        Bundle args = new Bundle(1);
        args.putParcelable(ARG_EVENT, event);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied here so the layout inflated later in onCreateView uses the tournament theme.
        UiUtils.setThemeByTournament(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assumes the fragment was built by newInstance. Otherwise getArguments() returns null.
        final EventItem event = getArguments().getParcelable(ARG_EVENT);

        // A null state means first creation, so a recreated fragment does not fetch again. Events
        // whose id is -1 are skipped.
        if (savedInstanceState==null) {
            if (event.eventId !=-1) {
                ServiceHelper.getInstance(getActivity()).fetchTeamsList(event.eventId);
            }
        }

        View view = inflater.inflate(R.layout.fragment_event_info, container, false);
        ButterKnife.inject(this, view);

        // With an empty logo the image keeps its layout default. Otherwise the same drawable
        // serves as placeholder while loading and as fallback on error.
        if (!TextUtils.isEmpty(event.logo)) {
            Picasso.with(getActivity()).load(event.logo).placeholder(R.drawable.iihf_dark_logo).error(R.drawable.iihf_dark_logo).into(mFlag);
        }

        // Uppercased with the default locale.
        mDivision.setText(event.eventTitle.toUpperCase());
        mVenue.setText(event.getVenueString(getActivity()));
        mDates.setText(event.datesString);

        return view;
    }
}
