/*
 * Builds and drives the app's navigation menu, shown either as a drawer or inline. onCreate fills
 * mGroups with the menu entries and wraps them in a NavigationAdapter. onCreateView adds exactly
 * one header row and attaches the adapter. onItemClick turns a list position into a group id for
 * the host's onNaviListener and logs it with Flurry; because of the header, list position p maps
 * to mGroups index p - 1. A CursorLoader reads the user's team for the current tournament and
 * stores its code in App, and a delayed update() then swaps the first entry's icon to match.
 */
package com.dalvaza.android2016.ui.fragment;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import com.flurry.android.FlurryAgent;
import com.dalvaza.android2016.App;
import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.bean.legacy.TournamentData;
import com.dalvaza.android2016.data.io.MyTeamQuery;
import com.dalvaza.android2016.provider.IIHFContract;
import com.dalvaza.android2016.ui.adapter.NavigationAdapter;
import com.dalvaza.android2016.utils.EventUtils;
import com.dalvaza.android2016.utils.LogUtils;
import com.dalvaza.android2016.utils.UiUtils;
import com.dalvaza.android2016.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NavigationFragment extends Fragment implements AdapterView.OnItemClickListener,
		LoaderManager.LoaderCallbacks<Cursor> {

	/**
	 * Group ids handed to onNaviListener. They are not list positions; onItemClick converts
	 * between the two.
	 */
	public static final int NO_STATE = -1;
	public static final int MY_TEAM = 0;
	public static final int NEWS = 1;
	public static final int GAMES = 2;
	public static final int TEAMS = 3;
	public static final int STANDINGS = 4;
	public static final int STATISTICS = 5;
	public static final int EVENT = 11;
	public static final int CARDS = 12;
	public static final int FANTASY = 13;
	public static final int PREDICTIONS = 14;
	public static final int FAN_ZONE = 15;
	public static final int GUESSING_LEADERBOARD = 16;
	public static final int PODCAST = 17;

	/**
	 * Read in onCreate, so it must be supplied, as newInstance does.
	 */
	public static final String ARG_DRAWER = "arg_drawer";
	private static final String ARG_SAVE_NAVIGATION_POSITION = "navigation_position";
	private static final String ARG_SAVE_NAVIGATION_PREVIOUS_POSITION = "navigation_previous_position";

	public final static String TAG = LogUtils.makeLogTag(NavigationFragment.class);

	private NavigationAdapter mAdapter;
	private onNaviListener mListener;
	/**
	 * mPreviousPosition and mActualPosition hold list positions, header included, not group ids.
	 * They are saved across recreation so the same row can be clicked again.
	 */
	private boolean mIsDrawer;
	private int mPreviousPosition;
	private int mActualPosition;

	private static final int LOADER_MY_TEAM = 1;
	private static final int LOADER = 10011;
	/**
	 * Order here is menu order. The My team entry must stay at index 0, because update() replaces
	 * it by that index.
	 */
	private final List<NavigationAdapter.Group> mGroups = new ArrayList<>();

	@Optional
	@InjectView(R.id.img_background)
	ImageView mBackground;
	@InjectView(R.id.navigation_list)
	ListView mList;

	/**
	 * Use this factory rather than the bare constructor. onCreate calls getArguments().getBoolean,
	 * which would fail on a missing Bundle.
	 */
	public static NavigationFragment newInstance(boolean drawer) {
		NavigationFragment fragment = new NavigationFragment();
		Bundle args = new Bundle(1);
		args.putBoolean(ARG_DRAWER, drawer);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Make sure that the activity that is being attached, this fragment is implemented the onNaviListener interface,
		// if not it'll throw a ClassCastException
		try {
			mListener = (onNaviListener) context;

		} catch (ClassCastException e) {
			throw new IllegalStateException("Activity must implement OnNaviListener");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The loader result arrives later in onLoadFinished, after the groups below have been
		// built with whatever team code App already holds.
		getLoaderManager().initLoader(LOADER_MY_TEAM, null, this);

		EventUtils.isSkodaTournament(getActivity());
		String actualTeam = App.getInstance().getActualMyTeamNoc();

		// Null or empty team code shows the generic select-team icon; otherwise UiUtils supplies
		// that team's flag. update() repeats this choice.
		if (null == actualTeam || actualTeam.equals("")) {
			mGroups.add(
					new NavigationAdapter.Group(R.string.sidemenu_item_title_My_team, R.drawable.ic_action_select_team,
							MY_TEAM));
		} else {
			int iconId = UiUtils.getFlag(getContext(), actualTeam);
			mGroups.add(new NavigationAdapter.Group(R.string.sidemenu_item_title_My_team, iconId, MY_TEAM));
		}

		mGroups.add(new NavigationAdapter.Group(R.string.sidemenu_item_title_Whats_new, R.drawable.ic_navi_whatsnew,
				NEWS));
		mGroups.add(new NavigationAdapter.Group(R.string.sidemenu_item_title_Games, R.drawable.ic_navi_games, GAMES));
		mGroups.add(new NavigationAdapter.Group(R.string.sidemenu_item_title_Teams, R.drawable.ic_navi_teams, TEAMS));
		mGroups.add(
				new NavigationAdapter.Group(R.string.sidemenu_item_title_Standings, R.drawable.ic_navi_standings,
						STANDINGS));
		mGroups.add(
				new NavigationAdapter.Group(R.string.sidemenu_item_title_Statistics, R.drawable.ic_navi_statistics,
						STATISTICS));
		mGroups.add(
				new NavigationAdapter.Group(R.string.sidemenu_item_title_Guessing_leaderboards,
						R.drawable.ic_navi_predictions, GUESSING_LEADERBOARD));
		mGroups.add(
				new NavigationAdapter.Group(R.string.sidemenu_item_title_Podcasts,
						R.drawable.ic_podcast, PODCAST));

		// A Bundle without the key reads as false, giving the non-drawer layout.
		mIsDrawer = getArguments().getBoolean(ARG_DRAWER);
		mAdapter = new NavigationAdapter(getActivity(), mGroups, mIsDrawer);
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_navigation, container, false);
		ButterKnife.inject(this, view);

		// mBackground is optional in the layout, so this branch relies on the layout used in this
		// case containing img_background.
		if (!UiUtils.isTablet(getContext()) && EventUtils.isSkodaTournament(getActivity())) {
			mBackground.setImageResource(R.drawable.bg_skoda_menu);
		}

		UiUtils.styleListFragment(mList, getActivity());
		mList.setOnItemClickListener(this);
		mList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

		if (mIsDrawer) {
			// Inflated against mList without attaching, so it gets list-appropriate layout params.
			// Its own click listener sends EVENT straight to the host, and onItemClick ignores
			// position 0.
			View header = inflater.inflate(R.layout.list_item_navigation_header, mList, false);
			header.setOnClickListener((v -> {
				if (mListener != null) {
					mListener.onMenuItemClicked(EVENT);
				}
			}));
			TextView eventTitle = ButterKnife.findById(header, R.id.event_title);
			TextView eventCategory = ButterKnife.findById(header, R.id.event_subtitle);
			ImageView eventIcon = ButterKnife.findById(header, R.id.event_icon);

			TournamentData tournamentData = EventUtils.getTournamentData(getActivity());
			eventTitle.setText(tournamentData.getTournamentTitle());
			eventCategory.setText(EventUtils.getCategoryTitle(getActivity()));

			// The logo is only requested when a URL is present. Otherwise eventIcon keeps whatever
			// the layout gives it; while loading or on error, the light logo is shown.
			if (!TextUtils.isEmpty(tournamentData.getLogo())) {
				Picasso.with(getActivity())
						.load(tournamentData.getLogo())
						.placeholder(R.drawable.iihf_logo_light)
						.error(R.drawable.iihf_logo_light)
						.into(eventIcon);
			}

			mList.addHeaderView(header);
		} else {
			// The 8dp spacer keeps one header row in non-drawer mode too, so the position - 1
			// mapping holds in both modes.
			View navPlaceHolder = new View(getActivity());
			int height = Utils.getDp(getActivity(), 8);
			navPlaceHolder.setLayoutParams(new AbsListView.LayoutParams(0, height));
			mList.addHeaderView(navPlaceHolder);
		}
		// Headers are added before setAdapter, which older platform versions require.
		mList.setAdapter(mAdapter);

		// Rows only exist after the first layout pass, so the click is deferred to a one-shot
		// global layout listener that removes itself. On a fresh start, position 3 selects mGroups
		// index 2, the GAMES entry.
		if (savedInstanceState == null) {
			mList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				public void onGlobalLayout() {
					mPreviousPosition = 3;
					mActualPosition = 3;
					// getChildAt indexes visible children; at first layout the list is at the top,
					// so child 3 is position 3.
					mList.performItemClick(mList.getChildAt(3), 3, -1);
					mList.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				}
			});
		}
		else {
			// Both values default to 0 if absent; replaying position 0 hits the header and
			// onItemClick ignores it.
			int pos = savedInstanceState.getInt(ARG_SAVE_NAVIGATION_POSITION);
			int posPrevious = savedInstanceState.getInt(ARG_SAVE_NAVIGATION_PREVIOUS_POSITION);
			mList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				public void onGlobalLayout() {
					mPreviousPosition = posPrevious;
					mActualPosition = pos;
					mList.performItemClick(mList.getChildAt(pos), pos, -1);
					mList.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				}
			});
		}

		return view;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt(ARG_SAVE_NAVIGATION_POSITION, mActualPosition);
		outState.putInt(ARG_SAVE_NAVIGATION_PREVIOUS_POSITION, mPreviousPosition);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, final View view, final int position, final long id) {
		// Position 0 is the header. position - 1 == mGroups.size() is one past the last group and
		// is also skipped. With 8 groups, positions 1 to 8 map to indices 0 to 7, and position 9
		// does nothing.
		if (mListener != null && position != 0 && position - 1 != mGroups.size()) {
			mPreviousPosition = mActualPosition;
			mActualPosition = position;
			mListener.onMenuItemClicked(mGroups.get(position - 1).getId());

			// Trace: Games at 3 is selected, and Podcasts at 8 is tapped, giving previous 3 and
			// actual 8. After 1000 ms, the next layout sets actual to 3 and clicks 3. That
			// re-enters this method, leaves both at 3, and notifies the host with GAMES again.
			if (mGroups.get(position - 1).getId() == PODCAST) {
				// Restore the previously selected item after the podcast item was opened
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						mList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
							@Override
							public void onGlobalLayout() {
								mActualPosition = mPreviousPosition;

								mList.performItemClick(mList.getChildAt(mPreviousPosition),
										mPreviousPosition, -1);
								mList.getViewTreeObserver().removeGlobalOnLayoutListener(this);
							}
						});

					}
				}, 1000);
			}

			//Add Flurry Tracking
			HashMap<String, String> params = new HashMap<>();
			// Entries with no label, such as MY_TEAM and PODCAST, are logged with an empty string.
			params.put("event_menu", getMenuFlurryLogTag(mGroups.get(position - 1).getId()));
			FlurryAgent.logEvent("event_menu", params);
		}
	}

	/**
	 * The hosting Activity must implement this interface, or onAttach throws.
	 */
	public interface onNaviListener {
		void onMenuItemClicked(int position);
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		switch (id) {
			case LOADER_MY_TEAM:
				// The URI is keyed by the current tournament id as a string; column 0 of
				// PROJECTION is read as the team code.
				Uri uri = IIHFContract.MyTeam.buildMyTeamTournamentUri(String.valueOf(EventUtils.getTournamentId(getContext())));
				return new CursorLoader(getContext(), uri, MyTeamQuery.MyTeamForTournamentQuery.PROJECTION, null,
						null, null);
		}
		// Unknown loader ids get null.
		return null;
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
		// A CursorLoader redelivers here when the underlying data changes, so the stored team code
		// and icon follow later edits.
		getMyTeamNoc(data);
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
		// Nothing to do...
	}

	public void update() {
		String actualTeam = App.getInstance().getActualMyTeamNoc();

		if (null == actualTeam || actualTeam.equals("")) {
			// MY_TEAM is 0 and also the index of the My team group, which is why it works as a
			// list index here.
			mGroups.set(MY_TEAM,
					new NavigationAdapter.Group(R.string.sidemenu_item_title_My_team, R.drawable.ic_action_select_team,
							MY_TEAM));
		} else {
			int iconId = UiUtils.getFlag(getContext(), actualTeam);
			mGroups.set(MY_TEAM, new NavigationAdapter.Group(R.string.sidemenu_item_title_My_team, iconId, MY_TEAM));
		}
		// The adapter receives the same list instance, updated in place.
		mAdapter.swapItems(mGroups, mIsDrawer);
	}

	public void getMyTeamNoc(Cursor data) {
		String teamNoc = "";

		// A null cursor leaves the stored team code unchanged. An empty cursor stores "", which
		// update() shows as the select-team icon.
		if (data == null) {
			return;
		}

		if (data.moveToFirst()) {
			teamNoc = data.getString(0);
		}
		App.getInstance().setActualMyTeamNoc(teamNoc);

		// The refresh is delayed one second and runs on the thread that created this Handler, only
		// while the fragment is still attached.
		new Handler().postDelayed(() -> {
			if (isAdded()) {
				update();
			}
		}, 1000);
	}

	/**
	 * Maps a group id to its analytics label. GUESSING_LEADERBOARD is reported as "LEADERBOARD",
	 * and any unlisted id yields "".
	 */
	private String getMenuFlurryLogTag(int menuIndex) {
		String tag = "";

		switch (menuIndex) {
			case NEWS:
				tag = "NEWS";
				break;
			case GAMES:
				tag = "GAMES";
				break;
			case TEAMS:
				tag = "TEAMS";
				break;
			case STANDINGS:
				tag = "STANDINGS";
				break;
			case STATISTICS:
				tag = "STATISTICS";
				break;
			case CARDS:
				tag = "CARDS";
				break;
			case FANTASY:
				tag = "FANTASY";
				break;
			case PREDICTIONS:
				tag = "PREDICTIONS";
				break;
			case FAN_ZONE:
				tag = "FAN_ZONE";
				break;
			case GUESSING_LEADERBOARD:
				tag = "LEADERBOARD";
				break;
			default:
				tag = "";
		}
		return tag;
	}
}
