/*
 * Shows a completed game's details as a RecyclerView of GameDetailData rows and turns a click on
 * any row into a single list-level callback. Construction inflates the layout and injects the list
 * view, and only then builds the adapter, because initializeListView uses the injected field.
 * setData hands the list to the adapter, and clearData swaps in a new empty adapter rather than
 * emptying the old one.
 */
package com.dalvaza.android2016.ui.widget.myteam;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.bean.entity.myteam.GameDetailData;
import com.dalvaza.android2016.ui.adapter.myteam.GameDetailAdapter;

import java.util.ArrayList;

public class GameDetailCompleted extends RelativeLayout implements GameDetailAdapter.OnItemClickListener {
    @InjectView(R.id.team_list) RecyclerView mTeamListView;

    private GameDetailAdapter mAdapter;

    private Context mContext;
    private OnGameDetailListClickListener mListener;

    public interface OnGameDetailListClickListener {
        void onGameDetailListClick();
    }

    public GameDetailCompleted(Context context) {
        super(context);
        mContext = context;
        init(context);
    }

    public GameDetailCompleted(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_my_team_game_detail_completed, this);
        ButterKnife.inject(this, view);

        initializeListView();
    }

    /**
     * Each call creates a new adapter and registers this view as its item listener, so row clicks
     * keep reaching onListItemClick after clearData.
     */
    private void initializeListView() {
        // Declares that adapter changes don't alter the RecyclerView's own size, so it can skip
        // relaying out itself on updates.
        mTeamListView.setHasFixedSize(true);
        mAdapter = new GameDetailAdapter(mContext);
        mAdapter.setOnItemClickListener(this);
        mTeamListView.setAdapter(mAdapter);
    }

    public void setData(ArrayList<GameDetailData> data) {
        mAdapter.swapItems(data);
    }

    public void setOnGameDetailListClickListener(OnGameDetailListClickListener listener) {
        mListener = listener;
    }

    public void clearData() {
        // replaces the adapter with a fresh, empty one
        initializeListView();
    }

    @Override
    public void onListItemClick() {
        if (mListener != null) {
            mListener.onGameDetailListClick();
        }
    }
}
