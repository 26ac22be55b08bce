/*
 * Shows one team's cheer header above a feed of tweets from TwitterLoader, lets the user cheer
 * once, and then offers to tweet. newInstance puts the team name, the count, an earlier-cheer flag
 * and a banned list into the arguments; only mUserCheered is kept in saved state. Scrolling near
 * the end, refreshing and finishing a tweet each call loadMoreResults when no load is running, and
 * results are appended to a FeedAdapter. Cheering opens a confirm dialog, which leads to a Twitter
 * login or to an input dialog whose text is tweeted.
 */
package com.dalvaza.android2016.ui.fragment;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.bean.legacy.FeedItem;
import com.dalvaza.android2016.data.service.legacy.ServiceHelper;
import com.dalvaza.android2016.data.social.TwitterLoader;
import com.dalvaza.android2016.ui.activity.TwitterOAuthActivity;
import com.dalvaza.android2016.ui.adapter.FeedAdapter;
import com.dalvaza.android2016.utils.EventUtils;
import com.dalvaza.android2016.utils.LogUtils;
import com.dalvaza.android2016.utils.PrefUtils;
import com.dalvaza.android2016.utils.TwitterUtils;
import com.dalvaza.android2016.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class CheerForTeamFragment extends RefreshListFragment
        implements LoaderManager.LoaderCallbacks<List<FeedItem>>, AbsListView.OnScrollListener,
        EditTextDialogFragment.OnInputListener,
        TextViewDialogFragment.OnConfirmListener {

    public static final String TAG = LogUtils.makeLogTag(CheerForTeamFragment.class);

    private static final String ARG_NOC = "noc";
    private static final String ARG_CHEERS_COUNT = "cheers_count";
    private static final String ARG_USER_CHEER = "user_cheer";
    private static final String ARG_BANNED = "banned";

    private static final String SAVE_USER_CHEER = "save_user_cheer";

    @InjectView(R.id.country_flag)
    ImageView mCountryFlagView;
    @InjectView(R.id.country_name)
    TextView mCountryNameView;
    @InjectView(R.id.cheer_count)
    TextView mCheerCountView;

    private String mNoc;
    private int mCheerCount;
    /**
     * Set only by a cheer in this fragment or by restored state; a cheer made before the fragment
     * existed is recorded in ARG_USER_CHEER instead.
     */
    private boolean mUserCheered;
    private ArrayList<String> mBanned;


    public static CheerForTeamFragment newInstance(String nocName, int cheerCount,
            boolean userCheered, List<String> bannedTeams) {
        CheerForTeamFragment fragment = new CheerForTeamFragment();
        Bundle args = new Bundle();
        args.putString(ARG_NOC, nocName);
        args.putInt(ARG_CHEERS_COUNT, cheerCount);
        args.putBoolean(ARG_USER_CHEER, userCheered);
        // The list is copied because Bundle stores an ArrayList; a null bannedTeams throws here.
        args.putStringArrayList(ARG_BANNED, new ArrayList<>(bannedTeams));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mNoc = getArguments().getString(ARG_NOC);
        mCheerCount = getArguments().getInt(ARG_CHEERS_COUNT);
        // Starts false rather than reading ARG_USER_CHEER, so a cheer already counted in
        // mCheerCount is not added to the display again.
        mUserCheered = false;
        mBanned = getArguments().getStringArrayList(ARG_BANNED);

        if (savedInstanceState != null) {
            mUserCheered = savedInstanceState.getBoolean(SAVE_USER_CHEER);
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setListHeader();

        UiUtils.styleListFragment(getListView(), getActivity());

        if (UiUtils.isTablet(getActivity())) {
            UiUtils.styleListPadding(getListView(), getActivity());

            ((View) getListView().getParent()).setBackgroundResource(R.drawable.fragment_bubble_bg);
            UiUtils.styleFrameMargins((View) getListView().getParent(), getActivity());
        }

    }

    @Override
    public void onRefresh() {
        if (!isLoading()) {
            loadMoreResults();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setListAdapter(new FeedAdapter(getActivity()));
        setListShown(false);

        getLoaderManager().initLoader(LOADER, null, this);

        setHasOptionsMenu(true); // this triggers onCreateOptionsMenu

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putBoolean(SAVE_USER_CHEER, mUserCheered);

    }

    private void setListHeader() {

        // The check stops a second header from being added to a list view that already has one.
        if (getListView().getHeaderViewsCount() == 0) {

            View header = LayoutInflater.from(getActivity())
                    .inflate(R.layout.list_header_cheer_for_team, getListView(), false);

            ButterKnife.inject(this, header);

            UiUtils.setFlag(getActivity(), mCountryFlagView, mNoc);

            mCountryNameView
                    .setText(getString(R.string.fan_zone_rank_header_country_name, mNoc).toUpperCase());

            // The displayed count adds one for a cheer made here; a count of 41 with mUserCheered
            // true shows 42.
            mCheerCountView.setText(getString(R.string.fan_zone_rank_header_cheer_count,
                    mUserCheered ? mCheerCount + 1 : mCheerCount));

            getListView().addHeaderView(header);
        }

    }

    private static final int LOADER = 1231487;

    /**
     * This and the two checks below ask the loader for its state and return false when the
     * fragment is not added or the loader does not exist yet.
     */
    private boolean hasMoreResults() {

        if (isAdded()) {

            Loader l = getLoaderManager().getLoader(LOADER);

            if (l != null) {
                // The cast holds because onCreateLoader always builds a TwitterLoader for this ID.
                return ((TwitterLoader) l).hasMoreResults();
            }
        }

        // default value
        return false;
    }

    private boolean isLoading() {

        if (isAdded()) {

            Loader l = getLoaderManager().getLoader(LOADER);

            if (l != null) {
                return ((TwitterLoader) l).isLoading();
            }
        }

        // default value
        return false;
    }

    private boolean hasError() {

        if (isAdded()) {

            Loader l = getLoaderManager().getLoader(LOADER);

            if (l != null) {
                return ((TwitterLoader) l).hasError();
            }
        }

        // default value
        return false;
    }

    private void loadMoreResults() {

        if (isAdded()) {

            Loader l = getLoaderManager().getLoader(LOADER);

            if (l != null) {
                // forceLoad fetches again without clearing the adapter; onLoadFinished appends the
                // new items.
                l.forceLoad();
            }

        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
        if ((!isLoading() && hasMoreResults())) {

            // Loads ahead once the last visible row is within 10 of the end: first 5, visible 10,
            // total 25 gives 15 >= 15. A visible count of 0, before layout, is skipped.
            if (visibleItemCount != 0 &&
                    firstVisibleItem + visibleItemCount >= totalItemCount - 10) {
                loadMoreResults();
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @OnClick(R.id.cheer_action_cheer)
    void cheer() {

        // A cheer is sent at most once: not if the arguments say the user cheered earlier, nor if
        // it happened here. The displayed count then rises by one.
        if (!getArguments().getBoolean(ARG_USER_CHEER) && !mUserCheered) {

            String id = String.valueOf(EventUtils.getTournamentId(getActivity()));
            ServiceHelper.getInstance(getActivity()).sendCheer(id, mNoc);

            mUserCheered = true;
            mCheerCountView.setText(getString(R.string.fan_zone_rank_header_cheer_count,
                    mCheerCount + 1));
        }

        // The tweet prompt opens on every click, even when no cheer was sent.
        TextViewDialogFragment
                .newInstance(R.string.fan_zone_cheer_header_action_cheer, R.string.fan_zone_send_tweet)
                .show(getChildFragmentManager(), TextViewDialogFragment.TAG);
    }

    @Override
    public void onInput(int id, String text) {
        TwitterUtils.sendTweet(text, getActivity(), new TwitterUtils.OnTaskCompleted() {
            @Override
            public void onTaskCompleted() {

                // Reloads after the tweet is sent so it can appear in the feed, unless a load is
                // already running.
                if (!isLoading()) {
                    loadMoreResults();
                }
            }
        });
    }

    @Override
    public void onConfirm() {

        // Without a stored Twitter login this only opens the login activity, so the user has to
        // cheer again to reach the input dialog.
        if (!PrefUtils.isTwitterLogin(getActivity())) {

            Intent tw = new Intent(getActivity(), TwitterOAuthActivity.class);
            getActivity().startActivity(tw);

        } else {

            EditTextDialogFragment.newInstance(R.string.fan_zone_send_tweet,
                    getString(R.string.fan_zone_rank_header_country_name, mNoc).toUpperCase())
                    .show(getChildFragmentManager(), EditTextDialogFragment.TAG);
        }
    }

    @Override
    public Loader<List<FeedItem>> onCreateLoader(int id, Bundle args) {

        // The loader is built with the uppercased, formatted team name and the banned team list.
        return new TwitterLoader(getActivity(),
                getString(R.string.fan_zone_rank_header_country_name, mNoc).toUpperCase(), mBanned);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void onLoadFinished(Loader<List<FeedItem>> loader, List<FeedItem> data) {

        // Results are appended, so every load extends the list; after a reset the adapter is null
        // and data is ignored.
        if (getListAdapter() != null && data != null) {
            FeedAdapter mAdapter = (FeedAdapter) getListAdapter();
            mAdapter.addAll(data);
        }

        setRefreshing(false);
        setListShown(true);
    }

    @Override
    public void onLoaderReset(Loader<List<FeedItem>> loader) {

        // Drops the adapter so nothing keeps showing data the loader has released.
        setListAdapter(null);
        setRefreshing(false);
    }

}
