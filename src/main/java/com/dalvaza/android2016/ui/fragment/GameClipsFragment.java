/*
 * Shows a game's video clips in a RecyclerView and opens a clip's URL when it is tapped.
 * onCreateView binds the views and attaches the ClipsAdapter, then onViewCreated hands this
 * fragment to the view model through setModelView. The view model reports back through showData or
 * showEmptyData, which switch between list and placeholder and hide the progress bar. refreshData
 * asks the view model to load again.
 */
package com.dalvaza.android2016.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.bean.legacy.Situation;
import com.dalvaza.android2016.ui.adapter.GamePagerAdapter;
import com.dalvaza.android2016.ui.adapter.gamedetail.ClipsAdapter;
import com.dalvaza.android2016.ui.viewmodel.gamedetail.GameClipsView;
import com.dalvaza.android2016.ui.viewmodel.gamedetail.GameClipsViewModel;

import java.util.ArrayList;

public class GameClipsFragment extends BaseFragment<GameClipsView, GameClipsViewModel> implements GameClipsView,
        ClipsAdapter.OnItemClickListener, GamePagerAdapter.DataRefreshInterface {

    public static final String ARG_TOURNAMENT_ID = "tournament_id";
    public static final String ARG_GAME_NUMBER = "game_number";

    @InjectView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @InjectView(R.id.empty_placeholder)
    LinearLayout mPlaceholder;
    @InjectView(R.id.list)
    RecyclerView mListView;

    private ClipsAdapter mClipsAdapter;

    /**
     * The gameId parameter is stored under the game_number key.
     */
    public static GameClipsFragment newInstance(int tournamentId, int gameId) {
        GameClipsFragment fragment = new GameClipsFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TOURNAMENT_ID, tournamentId);
        args.putInt(ARG_GAME_NUMBER, gameId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_game_clips, container, false);
        ButterKnife.inject(this, root);

        // Must run after inject, because it sets the adapter on the injected mListView; the
        // adapter must also exist before the view model delivers items to showData.
        initializeListView();

        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setModelView(this);
    }

    @Override
    public Class<GameClipsViewModel> getViewModelClass() {
        return GameClipsViewModel.class;
    }

    /**
     * Hides the progress bar and placeholder before showing the list, then replaces the adapter's
     * contents with the given items.
     */
    @Override
    public void showData(ArrayList<Situation> items) {
        mProgressBar.setVisibility(View.GONE);
        mPlaceholder.setVisibility(View.GONE);
        mListView.setVisibility(View.VISIBLE);

        mClipsAdapter.swapItems(items);
    }

    @Override
    public void showEmptyData() {
        mProgressBar.setVisibility(View.GONE);
        mListView.setVisibility(View.GONE);
        mPlaceholder.setVisibility(View.VISIBLE);
    }

    @Override
    public void refreshData() {
        getViewModel().loadData();
    }

    /**
     * Hands the URL to whichever activity handles ACTION_VIEW for it.
     */
    @Override
    public void onClipListItemClick(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    private void initializeListView() {
        mClipsAdapter = new ClipsAdapter(getContext());
        mClipsAdapter.setOnItemClickListener(this);
        mListView.setAdapter(mClipsAdapter);
    }
}
