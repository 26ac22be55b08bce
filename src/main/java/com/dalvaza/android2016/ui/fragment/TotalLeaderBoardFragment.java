/*
 * Shows the total guessing leaderboard as a paged RecyclerView, with a "my friends" checkbox that
 * switches the filter. The view model drives the list through the TotalLeaderBoardView callbacks:
 * first page, next page, last page and empty data. A scroll listener reads the shared mIsLoading
 * and mIsLastPage flags and asks the view model for the next page, using the same filter code (1
 * when the checkbox is checked, 0 otherwise) that a filter change sends. The page callbacks reset
 * those flags. Row taps are passed to the parent's listener. setModelView runs in onViewCreated,
 * after onCreateView has built the adapter and injected the views that those callbacks use.
 */
package com.dalvaza.android2016.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.dalvaza.android2016.App;
import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.bean.entity.guessing.GuessUser;
import com.dalvaza.android2016.data.bean.entity.guessing.LeaderBoardTotalUser;
import com.dalvaza.android2016.ui.adapter.leaderboard.LeaderBoardTotalAdapter;
import com.dalvaza.android2016.ui.viewmodel.leaderboard.TotalLeaderBoardView;
import com.dalvaza.android2016.ui.viewmodel.leaderboard.TotalLeaderBoardViewModel;
import com.dalvaza.android2016.ui.widget.TypefacedTextView;
import com.dalvaza.android2016.utils.PaginationScrollListener;

import java.util.ArrayList;

/**
 * This is the tab fragment with leaderboard.
 */
public class TotalLeaderBoardFragment extends BaseFragment<TotalLeaderBoardView, TotalLeaderBoardViewModel>
        implements TotalLeaderBoardView, LeaderBoardTotalAdapter.OnItemClickListener {

    //@formatter:off

    @InjectView(R.id.leaderboard_list)
    RecyclerView       mLeaderBoardListView;

    /**
     * Shown in place of the list by showEmptyData and hidden again when a first page arrives.
     */
    @InjectView(R.id.empty_placeholder)
    LinearLayout        mEmptyPlaceholderView;

    /**
     * Its checked state picks filter code 1 or 0, both for filter changes and for every later page
     * load. It is disabled when there is no access token.
     */
    @InjectView(R.id.check_my_friends)
    CheckBox            mCheckMyFriendsView;

    /**
     * Greyed out in onCreateView when no access token is present.
     */
    @InjectView(R.id.txt_my_friends)
    TypefacedTextView   mMyFriendsView;

    //@formatter:on

    private LeaderBoardTotalAdapter mLeaderBoardTotalAdapter;

    /**
     * Resolved from the parent in onCreateView. It may be null, so onPlayerClick checks it before
     * use.
     */
    private TotalLeaderBoardFragmentListener mTotalLeaderBoardFragmentListener;

    // Pagination
    private boolean mIsLoading = false;
    /**
     * mIsLoading is set true by loadMoreItems and cleared by each page callback; showEmptyData
     * leaves it unchanged. mIsLastPage becomes true only in isLeaderBoardLastPage and is reset by
     * both page callbacks, so a new filter can page again.
     */
    private boolean mIsLastPage = false;

    /**
     * The parent fragment implements this to open a user's detail when a leaderboard row is
     * tapped.
     */
    public interface TotalLeaderBoardFragmentListener {

        void openUserDetail(int userId);

    }

    public static TotalLeaderBoardFragment newInstance() {
        TotalLeaderBoardFragment fragment = new TotalLeaderBoardFragment();
        new Bundle();
        return fragment;
    }

    public TotalLeaderBoardFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View v = inflater.inflate(R.layout.fragment_total_leaderboard, container, false);

        // Must run before initializeListView and the checkbox code below, because both use the
        // injected view fields.
        ButterKnife.inject(this, v);

        // Kept for onPlayerClick, which does nothing while this stays null.
        mTotalLeaderBoardFragmentListener = getParentFragmentListener(TotalLeaderBoardFragmentListener.class);

        initializeListView();

        // Without an access token the friends filter can't be used. The checkbox is disabled here,
        // and onCheckMyFirendsLayoutClick returns early for the same case.
        if (TextUtils.isEmpty(App.getInstance().getAuthManager().getAccessToken())) {
            mCheckMyFriendsView.setEnabled(false);
            // getContext() is null when the fragment is not attached. In that case only the colour
            // change is skipped.
            if (getContext()!=null) {
                mMyFriendsView.setTextColor(ContextCompat.getColor(getContext(), R.color.unselected_checkbox_color));
            }
        }

        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setModelView(this);
    }

    @Override
    public Class<TotalLeaderBoardViewModel> getViewModelClass() {
        return TotalLeaderBoardViewModel.class;
    }

    /**
     * swapItems replaces the rows and the user's own entry. The loading footer then marks that
     * more may follow. Both flags are reset, so paging works again even after an earlier last
     * page.
     */
    @Override
    public void showLeaderBoardFirstPage(ArrayList<LeaderBoardTotalUser> leaderBoardUsers, GuessUser myLeaderBoardUser) {
        mEmptyPlaceholderView.setVisibility(View.GONE);
        mLeaderBoardListView.setVisibility(View.VISIBLE);

        // Add first page of items
        mIsLoading = false;
        mIsLastPage = false;
        mLeaderBoardTotalAdapter.swapItems(leaderBoardUsers, myLeaderBoardUser);
        mLeaderBoardTotalAdapter.addLoadingFooter();
    }

    /**
     * The footer is removed before appending and added back after, so it stays the last row.
     */
    @Override
    public void showLeaderBoardNextPage(ArrayList<LeaderBoardTotalUser> leaderBoardUsers) {
        // Add next page of items
        mIsLoading = false;
        mIsLastPage = false;
        mLeaderBoardTotalAdapter.removeLoadingFooter();
        mLeaderBoardTotalAdapter.addAll(leaderBoardUsers);
        mLeaderBoardTotalAdapter.addLoadingFooter();
    }

    /**
     * Dropping the footer and setting mIsLastPage stops the scroll listener from requesting more
     * pages.
     */
    @Override
    public void isLeaderBoardLastPage() {
        mIsLoading = false;
        mIsLastPage = true;
        mLeaderBoardTotalAdapter.removeLoadingFooter();
    }

    /**
     * The pagination flags are left unchanged here.
     */
    @Override
    public void showEmptyData() {
        mLeaderBoardListView.setVisibility(View.GONE);
        mEmptyPlaceholderView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPlayerClick(int userId) {
        if (mTotalLeaderBoardFragmentListener!=null) {
            mTotalLeaderBoardFragmentListener.openUserDetail(userId);
        }
    }

    /**
     * Also runs when onCheckMyFirendsLayoutClick calls setChecked, because the injector's
     * checked-change listener fires for any change. The filter state is stored on App, and the
     * view model gets 1 when checked or 0 otherwise.
     */
    @OnCheckedChanged(R.id.check_my_friends)
    public void onCheckMyFriendsChanged() {
        if (mCheckMyFriendsView.isChecked()) {
            App.getInstance().setTotalLeaderboardFilterActive(true);
            getViewModel().filterChanged(1);
        } else {
            App.getInstance().setTotalLeaderboardFilterActive(false);
            getViewModel().filterChanged(0);
        }
    }

    /**
     * Clicking the surrounding layout flips the checkbox. That change then reaches
     * onCheckMyFriendsChanged through the checked-change listener. Nothing happens when there is
     * no access token.
     */
    @OnClick(R.id.check_box_layout)
    public void onCheckMyFirendsLayoutClick() {
        if (TextUtils.isEmpty(App.getInstance().getAuthManager().getAccessToken())) {
            return;
        }
        if (mCheckMyFriendsView.isChecked()) {
            mCheckMyFriendsView.setChecked(false);
        } else {
            mCheckMyFriendsView.setChecked(true);
        }
    }

    private void initializeListView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // The second argument is true when the access token is non-empty, as in the rest of this
        // class.
        mLeaderBoardTotalAdapter = new LeaderBoardTotalAdapter(getContext(), !TextUtils.isEmpty(App.getInstance().getAuthManager().getAccessToken()));
        mLeaderBoardTotalAdapter.setOnItemClickListener(this);
        mLeaderBoardListView.setLayoutManager(linearLayoutManager);
        mLeaderBoardListView.setHasFixedSize(true);
        mLeaderBoardListView.setAdapter(mLeaderBoardTotalAdapter);

        // Add pagination
        mLeaderBoardListView.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            public boolean isLastPage() {
                return mIsLastPage;
            }

            @Override
            public boolean isLoading() {
                return mIsLoading;
            }

            @Override
            public void loadMoreItems() {
                // Set before the request and cleared only by a page callback, so isLoading reports
                // true while the page is pending.
                mIsLoading = true;
                if (mCheckMyFriendsView.isChecked()) {
                    getViewModel().loadData(1);
                } else {
                    getViewModel().loadData(0);
                }
            }
        });
    }

}
