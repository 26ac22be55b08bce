/*
 * Shows the situations of one game, either as a horizontal strip or as a vertical list, chosen by
 * a creation argument. Tapping an item opens its video link when it has one. A game-row loader
 * runs first: it gives the adapter the home team, decides whether to auto-scroll, and then starts
 * the situations loader. Each situations cursor is swapped into the same adapter. Empty results
 * show as a no-data text beside the strip, or replace the list's loading spinner. refreshData asks
 * the service for new data and turns auto-scroll on for the next delivery.
 */
package com.dalvaza.android2016.ui.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.io.SituationsQuery;
import com.dalvaza.android2016.data.service.legacy.ServiceHelper;
import com.dalvaza.android2016.provider.IIHFContract;
import com.dalvaza.android2016.ui.adapter.GamePagerAdapter;
import com.dalvaza.android2016.ui.adapter.SituationsCursorAdapter;
import com.dalvaza.android2016.ui.widget.TwoWayView;
import com.dalvaza.android2016.utils.LogUtils;
import com.dalvaza.android2016.utils.UiUtils;

/**
 * Fragment that contains list of situations (goals, penalties, shootout shoots).
 */
public class GameSituationsListFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor>, GamePagerAdapter.DataRefreshInterface {

    /**
     * Argument keys shared by newInstance and the reads in onCreate and onCreateView.
     */
    private static final String PARAM_GAME_URI = "game_uri";
    private static final String PARAM_GAME_NUMBER = "game_number";
    private static final String PARAM_TOURNAMENT_ID = "tournament_id";
    private static final String PARAM_IS_HORIZONTAL = "orientation";
    private static final int GAME_SITUATIONS_LOADER = 10;
    private static final int GAME_DATA_LOADER = 11;

    public static final String TAG = LogUtils.makeLogTag(GameSituationsListFragment.class);

    private Uri mGameUri;
    private String mTournamentId;
    private int mGameNum;
    /**
     * onCreateView creates only one of these views, depending on the horizontal argument; the
     * other stays null, and getList picks whichever is set.
     */
    private AdapterView<ListAdapter> mHorizontalList;
    private ListView mList;
    private SituationsCursorAdapter mAdapter;
    /**
     * Holds mList and its empty view as siblings, so the empty view can be swapped later.
     */
    private FrameLayout mFrame;
    /**
     * When true, each situations load scrolls to the last item. It is set from the game progress
     * and by refreshData.
     */
    private boolean mIsAutoScroll = false;

    public static GameSituationsListFragment newInstance(Uri gameUri, int gameNum, String tournamentId, boolean isHorizontal) {
        GameSituationsListFragment f = new GameSituationsListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(PARAM_GAME_URI, gameUri);
        bundle.putInt(PARAM_GAME_NUMBER, gameNum);
        bundle.putString(PARAM_TOURNAMENT_ID, tournamentId);
        bundle.putBoolean(PARAM_IS_HORIZONTAL, isHorizontal);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments no field is set and nothing is fetched, leaving mAdapter null.
        if (getArguments() == null) return;
        mGameUri = getArguments().getParcelable(PARAM_GAME_URI);
        mTournamentId = getArguments().getString(PARAM_TOURNAMENT_ID);
        mGameNum = getArguments().getInt(PARAM_GAME_NUMBER);

        // Fetch only on first creation; a recreated fragment shows stored situations through the
        // loaders.
        if (savedInstanceState == null) {
            fetchNewData();
        }

        // The adapter receives the same horizontal flag that onCreateView uses to pick the view.
        mAdapter = new SituationsCursorAdapter(getActivity(), getArguments().getBoolean(PARAM_IS_HORIZONTAL));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts the chain at the game row. The situations loader is started only after that row
        // is read.
        getLoaderManager().initLoader(GAME_DATA_LOADER, null, this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        boolean isHorizontal = false;
        if (getArguments() != null) isHorizontal = getArguments().getBoolean(PARAM_IS_HORIZONTAL);
        if (isHorizontal) {
            mHorizontalList = new TwoWayView(getActivity());
            ((TwoWayView) mHorizontalList).setOrientation(TwoWayView.Orientation.HORIZONTAL);
            ((TwoWayView) mHorizontalList).setSelector(android.R.color.transparent);
            mHorizontalList.setOverScrollMode(View.OVER_SCROLL_NEVER);
            mHorizontalList.setHorizontalScrollBarEnabled(false);
            mHorizontalList.setBackgroundResource(R.drawable.fragment_bubble_bg);
            // Full width, with a fixed strip height from the actions_height dimension.
            int height = (int) (getResources().getDimension(R.dimen.actions_height));
            mHorizontalList.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            // Items whose video URL is null or empty ignore the click.
            mHorizontalList.setOnItemClickListener((adapterView, view, i, l) -> {
                String url = mAdapter.getVideoUrl(i);
                if (!TextUtils.isEmpty(url)) {
                    //Create intent with ACTION_VIEW and start it
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
            });
            return mHorizontalList;
        } else {
            // The vertical list sits in a frame so that an empty view can be added beside it.
            mFrame = new FrameLayout(getActivity());
            mList = new ListView(getActivity());
            mFrame.addView(mList, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return mFrame;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mList != null) {
            // Until the first load the empty view is a large spinner; onLoadFinished replaces it
            // with a no-data message if the situations cursor is empty.
            LinearLayout emptyView = new LinearLayout(getActivity());
            emptyView.setOrientation(LinearLayout.VERTICAL);
            emptyView.setGravity(Gravity.CENTER);
            ProgressBar progress = new ProgressBar(getActivity(), null, android.R.attr.progressBarStyleLarge);
            emptyView.addView(progress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mFrame.addView(emptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mList.setEmptyView(emptyView);

            if (UiUtils.isTablet(getActivity())) {
                UiUtils.styleViewPadding(mFrame, getActivity());
                mList.setBackgroundResource(R.drawable.fragment_bubble_bg);
            }
            UiUtils.styleListFragment(mList, getActivity());

            mList.setOnItemClickListener((adapterView, v, i, l) -> {
                String url = mAdapter.getVideoUrl(i);
                if (!TextUtils.isEmpty(url)) {
                    //Create intent with ACTION_VIEW and start it
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
            });
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Any id other than the situations id loads the game row with the home team and progress
        // columns.
        if (id == GAME_SITUATIONS_LOADER) {
            return new CursorLoader(getActivity(),
                    IIHFContract.Situations.buildGameSituationsUri(mTournamentId, String.valueOf(mGameNum)),
                    SituationsQuery.PROJECTION,
                    null,
                    null,
                    null);
        } else {
            return new CursorLoader(getActivity(),
                    mGameUri,
                    new String[]{"game_home_team", "game_progress"},
                    null,
                    null,
                    null);
        }
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        if (getActivity() == null) {
            return;
        }
        if (cursor != null) {
            if (loader.getId() == GAME_SITUATIONS_LOADER) {
                // The strip gets no empty view here. Instead, a no-data text is added to its
                // parent when the cursor is empty and the strip is still the only child, and the
                // view at index 1 is removed once rows arrive again.
                if (mHorizontalList != null && mHorizontalList.getParent() != null) {
                    ViewGroup vg = (ViewGroup) mHorizontalList.getParent();
                    if (!cursor.moveToFirst()) {
                        if (vg.getChildCount() == 1) {
                            TextView emptyText = new TextView(getActivity());
                            emptyText.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                            emptyText.setTextAppearance(getActivity(), R.style.mediumGreyText);
                            emptyText.setGravity(Gravity.CENTER);
                            emptyText.setText(R.string.no_data_error);
                            vg.addView(emptyText);
                        }
                    } else if (vg.getChildCount() > 1) {
                        vg.removeViewAt(1);
                    }
                }
                mAdapter.swapCursor(cursor);
                AdapterView list = getList();
                // The adapter is attached only once; later loads only swap the cursor.
                if (list != null && list.getAdapter() == null) {
                    list.setAdapter(mAdapter);
                }
                // An empty load removes the current empty view, at first the spinner, and adds a
                // no-data message in its place, so the list stops showing loading.
                if (mList != null && !cursor.moveToFirst()) {
                    ((ViewGroup) mList.getParent()).removeView(mList.getEmptyView());
                    ViewGroup newEmptyView = UiUtils.getEmptyView(getActivity(), R.string.no_data_error);
                    if (UiUtils.isTablet(getActivity())) {
                        newEmptyView.setBackgroundResource(R.drawable.fragment_bubble_bg);
                    }
                    ((ViewGroup) mList.getParent()).addView(newEmptyView);
                    mList.setEmptyView(newEmptyView);
                }
                // Posting waits until the list has laid out the new rows before jumping; with one
                // item or none nothing scrolls.
                if (mIsAutoScroll && list != null && list.getCount() > 1) {
                    list.post(() -> list.setSelection(list.getCount() - 1));
                }
            } else {
                // Runs only when the game row exists and mAdapter.hasNoc() returns false. The
                // situations loader is started only from here, so without a game row no situations
                // load.
                if (cursor.moveToFirst() && !mAdapter.hasNoc()) {
                    String teamHome = cursor.getString(0);
                    int gameProgress = cursor.getInt(1);
                    mAdapter.setTeams(teamHome);
                    // Progress strictly between 0 and 100 turns auto-scroll on, e.g. 40 gives
                    // true, while 0 and 100 give false.
                    mIsAutoScroll = (gameProgress > 0 && gameProgress < 100);
                    getLoaderManager().initLoader(GAME_SITUATIONS_LOADER, null, this);
                }
            }
        } else {
            Log.d("GameSituationsList", "situations empty cursor");
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        //Don't needed here
    }

    @Override
    public void refreshData() {
        fetchNewData();
        // The next situations delivery will scroll to the last item.
        mIsAutoScroll = true;
    }

    private void fetchNewData() {
        // Integer.parseInt throws NumberFormatException for a tournament id that is not a plain
        // integer. Situations arrive through the loaders, not from this call.
        ServiceHelper.getInstance(getActivity()).fetchSituations(Integer.parseInt(mTournamentId), mGameNum);
    }

    /**
     * Prefers the vertical list, and returns null before onCreateView has built either view.
     */
    private AdapterView getList() {
        if (mList != null) {
            return mList;
        } else if (mHorizontalList != null) {
            return mHorizontalList;
        }
        return null;
    }
}
