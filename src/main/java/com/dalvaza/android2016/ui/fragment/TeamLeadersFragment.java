/*
 * Shows a short leaderboard either for one team or for a tournament-wide points or goals
 * statistic, with the arguments deciding the mode and the loader. onCreateView builds the list
 * widget in code: a vertical ListView for statistics on landscape tablets and a horizontal
 * TwoWayView otherwise. LeadersAdapter trims loaded rows to the top three places and notifies only
 * when the entries change. Each notification makes the list jump to its end and scroll back, and
 * tapping an entry opens that member by URI.
 */
package com.dalvaza.android2016.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.io.TeamRosterQuery;
import com.dalvaza.android2016.provider.IIHFContract;
import com.dalvaza.android2016.ui.widget.TwoWayView;
import com.dalvaza.android2016.utils.EventUtils;
import com.dalvaza.android2016.utils.LogUtils;
import com.dalvaza.android2016.utils.UiUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class TeamLeadersFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {

	public static final String TAG = LogUtils.makeLogTag(TeamLeadersFragment.class);

	private static final String ARG_TEAM = "arg_team";
	private static final String ARG_TYPE = "arg_type";

	private static final int LOADER = 7570;
	private static final int LOADER_STATS = 71230;

	@InjectView(R.id.list_frame) LinearLayout mFrame;
	@Optional @InjectView(R.id.padding) View mPadding;
	@InjectView(R.id.header) View mHead;
	/**
	 * Built in onCreateView rather than bound, since its concrete class depends on device and
	 * mode.
	 */
	AdapterView<ListAdapter> mList;
	private boolean mIsStat;

	public static Fragment newInstance(String team) {
		Fragment fragment = new TeamLeadersFragment();
		Bundle b = new Bundle(1);
		b.putString(ARG_TEAM, team);
		fragment.setArguments(b);
		return fragment;
	}

	public static Fragment newInstance(int type) {
		Fragment fragment = new TeamLeadersFragment();
		Bundle b = new Bundle(1);
		b.putInt(ARG_TYPE, type);
		fragment.setArguments(b);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_team_leaders, container, false);
		ButterKnife.inject(this, view);
		// Statistics mode is any argument set without a team id, which is what the int-type
		// factory produces.
		mIsStat = getArguments().getString(ARG_TEAM) == null;
		if (UiUtils.isTabletLand(getActivity()) && mIsStat) {
			mList = new ListView(getActivity());
			mList.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
			UiUtils.styleListPadding(mList, getActivity());
			((ListView) mList).setDividerHeight((int) getResources().getDimension(R.dimen.padding_4));
			mFrame.setBackgroundResource(0);
		} else {
			mList = new TwoWayView(getActivity());
			((TwoWayView) mList).setOrientation(TwoWayView.Orientation.HORIZONTAL);
			((TwoWayView) mList).setSelector(android.R.color.transparent);

			mList.setOverScrollMode(ListView.OVER_SCROLL_NEVER);
			mList.setHorizontalScrollBarEnabled(false);

			mList.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, getListHeight()));
			if (mIsStat) mPadding.setVisibility(View.VISIBLE);
		}
		LeadersAdapter adapter = new LeadersAdapter(getActivity());
		mList.setAdapter(adapter);
		mFrame.addView(mList);

		mList.setOnItemClickListener((parent, view1, position, id) -> showTeamMember(((Leader) mList.getAdapter().
                getItem(position)).id));
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The header is shown only in team mode; statistics mode hides it.
		if (!mIsStat) {
			getLoaderManager().initLoader(LOADER, getArguments(), this);
		} else {
			getLoaderManager().initLoader(LOADER_STATS, getArguments(), this);
			mHead.setVisibility(View.GONE);
		}
		// Each dataset change selects the last entry, then after two seconds scrolls back toward
		// the top, so the list sweeps through the leaders. Since both adapter setters notify only
		// when the list differs, a reload with equal data does not replay this.
		mList.getAdapter().registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				// jump to end of list
				// and back to first
				mList.setSelection(mList.getAdapter().getCount() - 1);
				mList.postDelayed(new Runnable() {
					@Override public void run() {
						if (mList instanceof TwoWayView) ((TwoWayView) mList).scrollToFirst(5000, mList.getFirstVisiblePosition() + 1);
						if (mList instanceof ListView) ((ListView) mList).smoothScrollToPosition(0);
					}
				}, 2000);
			}
		});
	}

	private void showTeamMember(String idTeamMember) {
		Uri uri = IIHFContract.TeamMembers.buildTeamMemberUri(idTeamMember);
		getActivity().startActivity(new Intent(Intent.ACTION_VIEW, uri));
	}

	/**
	 * Gives the horizontal strip's height in pixels; here height holds the screen width and width
	 * the screen height. When the screen is taller than wide, the result is a third of the padded
	 * width plus 28 dp and 24 sp. For example, on a 1080 by 1920 phone with both densities at 3:
	 * (1080 - 72) / 3 + 0.5 = 336.5, cut to 336. Then 336 + 84 + 72 + 0.5 = 492.5, giving 492.
	 */
	private int getListHeight() {
		DisplayMetrics metrics = new DisplayMetrics();

		getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

		float height = metrics.widthPixels;
		float width = metrics.heightPixels;
		float padding = 24;

		if (UiUtils.isTablet(getActivity())) {
			padding = 56;
			if (mIsStat)
				height = (int) (height - getResources().getDimension(R.dimen.menu_navigation_width));
		}

		if (width > height)
			return (int) ((int) ((height - padding * metrics.density) / 3 + 0.5f) + 28 * metrics.density + 24 * metrics.scaledDensity + 0.5f);
		else return (int) getResources().getDimension(R.dimen.leaders_heigth_land);
	}

	/**
	 * Maps the stat type to its tournament-scoped URI: 0 is points, 1 is goals, and any other
	 * value yields null.
	 */
	private Uri createUriFromType(int type) {

		int idTournament = EventUtils.getTournamentId(getActivity());

		switch (type) {
		case 0:
			return IIHFContract.StatisticsPoints.buildStatisticsPointsTournamentUri(String.valueOf(idTournament));
		case 1:
			return IIHFContract.StatisticsGoals.buildStatisticsGoalsTournamentUri(String.valueOf(idTournament));
		}

		return null;
	}

	private String[] getProjectionFromType(int type) {

		switch (type) {
		case 0:
			return PlayersStatisticFragment.StatisticsPointsQuery.PROJECTION;
		case 1:
			return PlayersStatisticFragment.StatisticsGoalsQuery.PROJECTION;
		}

		return null;
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		switch (id) {
		case LOADER:
			int idTournament = EventUtils.getTournamentId(getActivity());
			String idTeam = args.getString(ARG_TEAM);

			// Goalkeepers and members with statistics order 0 are left out. The sort puts the
			// highest statistics order first and breaks ties by family name, then given name.
			String where = "member_position !=? AND member_statistics_order !=?";
			String[] whereArg = {"GK", "0"};

			Uri uri = IIHFContract.TeamMembers.buildTeamMemberForTeamUri(String.valueOf(idTournament), idTeam);

			return new CursorLoader(getActivity(),
					uri,
					TeamRosterQuery.PROJECTION,
					where,
					whereArg, "member_statistics_order DESC,member_family_name ASC,member_given_name ASC");
		case LOADER_STATS:

			int type = args.getInt(ARG_TYPE);
			// Rows come back ordered by rank ascending, which setItemsStat relies on to stop at
			// the first rank above three.
			String sortString = type == 0 ? "statistics_points.rank ASC, member_family_name ASC, member_given_name ASC"
					: "statistics_goals.rank ASC, member_family_name ASC, member_given_name ASC";

			return new CursorLoader(getActivity(), createUriFromType(type), getProjectionFromType(type), null, null, sortString);
		}

		return null;
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
		// Returns early when the fragment has no activity, leaving the adapter and child fragments
		// untouched.
		if (getActivity() == null) return;

		switch (loader.getId()) {
		case LOADER:
			if (cursor != null && cursor.moveToFirst()) {
				((LeadersAdapter) mList.getAdapter()).setItems(cursor);
				// A no-data fragment left from an earlier empty load is removed, and the list,
				// which was taken out at that time, is added back.
				Fragment f = getChildFragmentManager().findFragmentByTag(NoDataFragment.TAG);
				if (f != null) {
					getChildFragmentManager().beginTransaction().remove(f).commit();
					mFrame.addView(mList);
				}
			} else {
				// With no rows the list is taken out of the frame. The no-data fragment replaces
				// it unless the parent is a PlayersStatisticFragment.
				mFrame.removeView(mList);
				if (getParentFragment() == null || !(getParentFragment() instanceof PlayersStatisticFragment))
					getChildFragmentManager().beginTransaction().replace(R.id.list_frame, new NoDataFragment(), NoDataFragment.TAG).commit();
			}
			break;
		case LOADER_STATS:
			if (cursor != null && cursor.moveToFirst()) {
				int type = getArguments().getInt(ARG_TYPE);
				((LeadersAdapter) mList.getAdapter()).setItemsStat(cursor, type == 1);
			}
			// The count is reported even when the cursor is empty, in which case it is the
			// adapter's previous count.
			if (getParentFragment() instanceof PlayersStatisticFragment)
				((PlayersStatisticFragment) getParentFragment()).setCount(mList.getAdapter().getCount());
			break;
		}
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {

	}

	/**
	 * One leaderboard entry. equals compares every field, which lets the adapter's list comparison
	 * skip a refresh when a reload yields the same entries.
	 */
	private static class Leader {
		String first;
		String last;
		String pts;
		String url;
		String id;
		String noc;
		String rank;

		private Leader(String first, String last, String pts, String url, String id, String noc, String rank) {
			this.first = first;
			this.last = last;
			this.pts = pts;
			this.url = url;
			this.id = id;
			this.noc = noc;
			this.rank = rank;
		}

		/**
		 * Team-mode constructor: noc and rank stay null, which getView reads as the horizontal row
		 * layout.
		 */
		private Leader(String first, String last, String pts, String url, String id) {
			this.first = first;
			this.last = last;
			this.pts = pts;
			this.url = url;
			this.id = id;
		}

		@Override public boolean equals(Object o) {
			if (this == o) return true;
			if (o == null || getClass() != o.getClass()) return false;

			Leader leader = (Leader) o;

			if (first != null ? !first.equals(leader.first) : leader.first != null) return false;
			if (id != null ? !id.equals(leader.id) : leader.id != null) return false;
			if (last != null ? !last.equals(leader.last) : leader.last != null) return false;
			if (noc != null ? !noc.equals(leader.noc) : leader.noc != null) return false;
			if (pts != null ? !pts.equals(leader.pts) : leader.pts != null) return false;
			if (rank != null ? !rank.equals(leader.rank) : leader.rank != null) return false;
			if (url != null ? !url.equals(leader.url) : leader.url != null) return false;

			return true;
		}
	}

	static class LeadersAdapter extends BaseAdapter {

		/**
		 * Limit on points changes in setItems, and the highest rank kept in setItemsStat.
		 */
		private static final int MAX_POSITIONS = 3;
		private Context mContext;
		private ArrayList<Leader> mList;
		private int mShowNext;
		private boolean mIsGoals = false;

		public LeadersAdapter(Context context) {
			mContext = context;
			mList = new ArrayList<>();
		}

		@Override public int getCount() {
			return mList.size();
		}

		@Override public Object getItem(int position) {
			if (getCount() > position) return mList.get(position);
			else return null;
		}

		@Override public long getItemId(int position) {
			return 0;
		}

		@Override public View getView(int position, View convertView, ViewGroup parent) {
			Leader item = mList.get(position);
			// Entries with a team code come from statistics mode and get the rank-based text; team
			// entries do not.
			boolean vertical = item.noc != null;
			ViewHolder holder;

			if (convertView == null) {
				// The layout is chosen only when inflating a new row; recycled rows keep the
				// layout they were inflated with.
				int layout = (vertical && UiUtils.isTabletLand(mContext)) ? R.layout.list_item_player_vertical : R.layout.list_item_player;
				convertView = LayoutInflater.from(mContext).inflate(layout,
						parent, false);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			} else holder = (ViewHolder) convertView.getTag();

			holder.first.setText(item.first);
			holder.last.setText(item.last);
			// With a null URL any pending load is cancelled and the placeholder is shown.
			if (item.url != null)
				Picasso.with(mContext).load(item.url).noFade().placeholder(R.drawable.player_placeholder).error(R.drawable.player_placeholder)
						.into(holder.image);
			else {
				Picasso.with(mContext).cancelRequest(holder.image);
				holder.image.setImageResource(R.drawable.player_placeholder);
			}

			holder.pts.setText(mContext.getString(R.string.team_leaders_points, item.pts));

			if (vertical)
				holder.pts.setText(mContext.getString(mIsGoals ?
                        R.string.team_leaders_goals_stat : R.string.team_leaders_points_stat, UiUtils.ordinal(Integer.parseInt(item.rank)), item.pts,
						item.noc));
			return convertView;
		}

		/**
		 * Expects the cursor on its first row. For each row it peeks at the next row's points in
		 * column 9, counts a change, steps back and adds the row. It stops after three changes or
		 * at the end of the rows, so ties stay together. For example, points 10, 10, 8, 7, 7, 5
		 * count changes at rows 2, 3 and 5, giving five entries.
		 */
		public void setItems(Cursor c) {

			ArrayList<Leader> list = new ArrayList<>();
			mShowNext = 0;
			// take rows until the points value has changed MAX_POSITIONS times
			do {
				String pts = c.getString(9);

				if (c.moveToNext()) {
					if (!c.getString(9).equals(pts)) mShowNext++;
				}
				c.moveToPrevious();

				list.add(getItemTeam(c));
			} while (mShowNext != MAX_POSITIONS && c.moveToNext());

			if (!mList.equals(list)) {
				mList = list;
				notifyDataSetChanged();
			}
		}

		/**
		 * Expects the cursor on its first row and rows sorted by rank. It keeps rows while the
		 * rank in column 1 is at most three, so tied ranks are all kept, and stops at the first
		 * larger rank. A non-numeric rank throws NumberFormatException.
		 */
		public void setItemsStat(Cursor c, boolean isGoals) {
			mIsGoals = isGoals;
			mShowNext = 0;

			ArrayList<Leader> list = new ArrayList<>();

			do {
				int rank = Integer.valueOf(c.getString(1));
				if (rank > MAX_POSITIONS) break;
				list.add(getItemStats(c));
			} while (c.moveToNext());

			if (!mList.equals(list)) {
				mList = list;
				notifyDataSetChanged();
			}
		}

		/**
		 * Reads the names from roster columns 1 and 2, points from 9, image URL from 11 and member
		 * id from 10; noc and rank stay null.
		 */
		private Leader getItemTeam(Cursor cursor) {
			return new Leader(cursor.getString(1), cursor.getString(2), cursor.getString(9), cursor.getString(11),
					cursor.getString(10));
		}

		/**
		 * Column indexes follow the projection of the chosen statistics query, the same for both;
		 * the member id is looked up by name.
		 */
		private Leader getItemStats(Cursor c) {
			return new Leader(c.getString(5), c.getString(6), c.getString(4), c.getString(7), c.getString(c.getColumnIndexOrThrow("memberId")), c.getString(2),
					c.getString(1));
		}

		static class ViewHolder {

			@InjectView(R.id.player_first) TextView first;
			@InjectView(R.id.player_last) TextView last;
			@InjectView(R.id.player_pts) TextView pts;
			@InjectView(R.id.image) ImageView image;

			ViewHolder(View view) {
				ButterKnife.inject(this, view);
			}
		}
	}
}
