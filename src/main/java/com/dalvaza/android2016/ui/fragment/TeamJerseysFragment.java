/*
 * Shows a team's home and away jersey images. The three-argument factory carries the image URLs
 * directly, so onActivityCreated draws them at once along with the team code label and separator.
 * The one-argument factory carries only the team id, so a cursor loader reads the two URL columns
 * for the current tournament and onLoadFinished passes them on. In both cases showJersey either
 * loads both images with Picasso or swaps in a no-data child fragment.
 */
package com.dalvaza.android2016.ui.fragment;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.provider.IIHFContract;
import com.dalvaza.android2016.utils.EventUtils;
import com.dalvaza.android2016.utils.LogUtils;
import com.dalvaza.android2016.utils.UiUtils;
import com.squareup.picasso.Picasso;

public class TeamJerseysFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {

	@InjectView(R.id.home_jersey) ImageView mHome;
	@InjectView(R.id.away_jersey) ImageView mAway;
	@InjectView(R.id.noc) TextView mNoc;
	@InjectView(R.id.jersey_frame) View mFrame;
	@InjectView(R.id.separator) View mSep;

	public static final String TAG = LogUtils.makeLogTag(TeamJerseysFragment.class);

	private static final int LOADER = 6476;
	private static final String ARG_TEAM = "arg_team";
	private static final String ARG_HOME = "arg_home";
	private static final String ARG_AWAY = "arg_away";

	interface TeamQuery {

		int HOME_JERSEY = 0;
		int AWAY_JERSEY = 1;

		String[] PROJECTION = {
			"team_home_jersey",
			"team_guest_jersey"
		};
	}

	public static Fragment newInstance(String team) {
		Fragment f = new TeamJerseysFragment();
		Bundle b = new Bundle(1);
		b.putString(ARG_TEAM, team);
		f.setArguments(b);
		return f;
	}

	public static Fragment newInstance(String team, String home, String away) {
		Fragment f = new TeamJerseysFragment();
		Bundle b = new Bundle(3);
		b.putString(ARG_TEAM, team);
		b.putString(ARG_HOME, home);
		b.putString(ARG_AWAY, away);
		f.setArguments(b);
		return f;
	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_team_jerseys, container, false);
		ButterKnife.inject(this, view);
		return view;
	}

	@Override public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (UiUtils.isTablet(getActivity())) mFrame.setBackgroundResource(R.drawable.fragment_bubble_bg);
		UiUtils.styleViewPadding(mFrame, getActivity());
		// The presence of the home URL chooses the path. A non-null value means the caller passed
		// URLs, even empty ones, which showJersey then treats as no data; otherwise the arguments
		// are handed to the loader, which reads the team id from them.
		if (getArguments().get(ARG_HOME) != null) {
			mNoc.setText(getArguments().getString(ARG_TEAM));
			showJersey(getArguments().getString(ARG_HOME), getArguments().getString(ARG_AWAY));
			mNoc.setVisibility(View.VISIBLE);
			mSep.setVisibility(View.VISIBLE);

		} else getLoaderManager().initLoader(LOADER, getArguments(), this);
	}

	private void showJersey(String home, String away) {
		// Both URLs must be non-empty. If either is null or empty, the jersey frame is hidden and
		// a no-data fragment is added into R.id.frame instead.
		boolean show = !TextUtils.isEmpty(home) && !TextUtils.isEmpty(away);
		mFrame.setVisibility(show ? View.VISIBLE : View.GONE);
		if (show) {
			UiUtils.removeNoDataFragment(getChildFragmentManager());
			Picasso.with(getActivity()).load(home).placeholder(R.drawable.dress_placeholder).error(R.drawable.dress_placeholder).into(mHome);
			Picasso.with(getActivity()).load(away).placeholder(R.drawable.dress_placeholder).error(R.drawable.dress_placeholder).into(mAway);
		} else UiUtils.addNoDataFragment(getChildFragmentManager(), R.id.frame);
	}

	@Override public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		int tourId = EventUtils.getTournamentId(getActivity());
		String teamID = args.getString(ARG_TEAM);

		// The team URI combines the stored tournament id, turned into a string, with the team id
		// from the arguments.
		Uri teamUri = IIHFContract.Teams.buildTournamentTeamUri(String.valueOf(tourId), teamID);

		return new CursorLoader(getActivity(),
				teamUri,
				TeamQuery.PROJECTION,
				null,
				null,
				null);
	}

	/**
	 * Only the first row is read, with column indexes following TeamQuery's projection order. A
	 * null or empty cursor leaves the views as inflated.
	 */
	@Override public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
		if (cursor != null && cursor.moveToFirst())
			showJersey(cursor.getString(TeamQuery.HOME_JERSEY), cursor.getString(TeamQuery.AWAY_JERSEY));
	}

	@Override public void onLoaderReset(Loader<Cursor> loader) {

	}
}
