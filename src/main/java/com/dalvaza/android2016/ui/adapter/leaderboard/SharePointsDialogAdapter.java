/*
 * Shows a list of GuessGame rows in a RecyclerView, each with both teams' flags, names and scores
 * plus a points line. The owner calls swapItems to hand over the list, and that redraws every row;
 * getItemCount reports zero until then. onCreateViewHolder inflates one row layout and wraps it in
 * the inner ViewHolder, whose fields are filled by view injection. onBindViewHolder then copies
 * one GuessGame into those fields and picks a points label that matches the point count.
 */
package com.dalvaza.android2016.ui.adapter.leaderboard;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.bean.entity.gamedetail.GuessGame;
import com.dalvaza.android2016.ui.widget.TypefacedTextView;
import com.dalvaza.android2016.utils.UiUtils;

import java.util.ArrayList;
import java.util.Locale;

public class SharePointsDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shown list, stored by reference as passed to swapItems and never copied here; null until
     * swapItems is first called.
     */
    private ArrayList<GuessGame> mData;
    /**
     * Used during binding to resolve flag images and the points label strings.
     */
    private Context mContext;
    private OnItemClickListener mListener;

    //----------------------------------------------------------------------------------------------
    // CONSTRUCTOR
    //----------------------------------------------------------------------------------------------
    public SharePointsDialogAdapter(Context context) {
        mContext = context;
    }

    //----------------------------------------------------------------------------------------------
    // METHODS
    //----------------------------------------------------------------------------------------------
    public void swapItems(ArrayList<GuessGame> data) {
        // Replaces the whole list and forces a full rebind of every visible row; passing null
        // empties the list, because getItemCount then returns 0.
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_share_dialog_game, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // RecyclerView only asks for positions below getItemCount, so mData is non-null whenever
        // this runs.
        GuessGame data = mData.get(position);
        // The cast holds because onCreateViewHolder only ever creates this adapter's own
        // ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;

        // The team value is used twice, as the key for the flag image and as the visible team
        // name.
        UiUtils.setFlag(mContext, viewHolder.mHomeTeamFlagView, data.getHomeTeam());
        viewHolder.mHomeTeamView.setText(data.getHomeTeam());
        viewHolder.mHomeTeamScoreView.setText(data.getHomeTeamScore());

        UiUtils.setFlag(mContext, viewHolder.mGuestTeamFlagView, data.getGuestTeam());
        viewHolder.mGuestTeamView.setText(data.getGuestTeam());
        viewHolder.mGuestTeamScoreView.setText(data.getGuestTeamScore());

        // getPoints() must not be null, because a switch on a null String throws. Exactly "1"
        // takes the singular label, "2" to "4" take their own label, and anything else, such as
        // "0" or "5", takes the plural one. For "3", the text is "3", a space, then the
        // betit_popup_points_label_2_4Points string.
        switch (data.getPoints()) {
            case "1":
                viewHolder.mPointsView.setText(String.format(Locale.US, "%s %s", data.getPoints(), mContext.getString(R.string.betit_popup_points_label_Point)));
                break;
            case "2":
            case "3":
            case "4":
                viewHolder.mPointsView.setText(String.format(Locale.US, "%s %s", data.getPoints(), mContext.getString(R.string.betit_popup_points_label_2_4Points)));
                break;
            default:
                viewHolder.mPointsView.setText(String.format(Locale.US, "%s %s", data.getPoints(), mContext.getString(R.string.betit_popup_points_label_Points)));
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView can lay out before swapItems has run.
        return mData == null ? 0 : mData.size();
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        this.mListener = listener;
    }

    //----------------------------------------------------------------------------------------------
    // INTERNAL CLASSES
    //----------------------------------------------------------------------------------------------
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @InjectView(R.id.home_team_flag)
        ImageView mHomeTeamFlagView;
        @InjectView(R.id.home_team)
        TypefacedTextView mHomeTeamView;
        @InjectView(R.id.home_team_score)
        TypefacedTextView mHomeTeamScoreView;
        @InjectView(R.id.guest_team_flag)
        ImageView mGuestTeamFlagView;
        @InjectView(R.id.guest_team)
        TypefacedTextView mGuestTeamView;
        @InjectView(R.id.guest_team_score)
        TypefacedTextView mGuestTeamScoreView;
        @InjectView(R.id.txt_points)
        TypefacedTextView mPointsView;


        public ViewHolder(final View itemView) {
            super(itemView);
            // Binds the annotated fields from the inflated row; it must run before
            // onBindViewHolder reads any of them.
            ButterKnife.inject(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(final View v) {
        }
    }

    public interface OnItemClickListener {
    }
}
