/*
 * Lists one user's per-game predictions as RecyclerView rows. Each row shows the phase, both
 * teams, the final score, the guessed score and the points earned. swapItems installs the list,
 * and every row uses one layout whose embedded header is shown only at the start of each
 * tournament phase. A guess that matches the final score on both sides is drawn highlighted.
 */
package com.dalvaza.android2016.ui.adapter.leaderboard;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.bean.legacy.Game;
import com.dalvaza.android2016.ui.widget.TypefacedTextView;

import java.util.ArrayList;

public class LeaderBoardUserDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until swapItems, and getItemCount reports 0 until then. The list is kept by reference,
     * not copied.
     */
    private ArrayList<Game> mData;
    private Context mContext;
    private OnItemClickListener mListener;

    public LeaderBoardUserDetailAdapter(Context context) {
        this.mContext = context;
    }

    public void swapItems(ArrayList<Game> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v1 = inflater.inflate(R.layout.list_item_user_detail_leaderboard, parent, false);
        viewHolder = new ItemViewHolder(v1);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final Game data = mData.get(position);
        final ItemViewHolder itemHolder = (ItemViewHolder) holder;

        // Visibility is set in both branches because recycled holders keep the previous row's
        // header state.
        if (showHeader(position)) {
            itemHolder.header.setVisibility(View.VISIBLE);
        } else {
            itemHolder.header.setVisibility(View.GONE);
        }
        // The phase label comes from getGamePhase, while header grouping in showHeader uses
        // getTournamentPhase.
        itemHolder.phase.setText(getPhaseTitle(data.getGamePhase()));
        itemHolder.homeTeam.setText(data.getHomeTeam());
        itemHolder.guestTeam.setText(data.getGuestTeam());
        itemHolder.homeTeamScore.setText(String.valueOf(data.getHomeTeamScore()));
        itemHolder.guestTeamScore.setText(String.valueOf(data.getGuestTeamScore()));
        // Gives the localized game label, a space, then the game number.
        itemHolder.gameNumber.setText(String.format("%s %s", mContext.getString(R.string.betit_userdetail_label_Game), data.getGameNumber()));
        // Guessed score as home:guest, e.g. 2:1.
        itemHolder.guess.setText(String.format("%s:%s", data.getHomeTeamGuessScore(), data.getGuestTeamGuessScore()));
        itemHolder.points.setText(String.valueOf(data.getPoints()));
        // Example: a final score of 2:1 with a guess of 2:1 gets white text on the highlighted
        // background, while a guess of 1:0 gets dark grey text on white. Both branches set color
        // and background so recycled rows are reset.
        if (isCorrectGuess(data)) {
            itemHolder.guess.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            itemHolder.guess.setBackgroundResource(R.drawable.button_selector_share_skoda);
        } else {
            itemHolder.guess.setTextColor(ContextCompat.getColor(mContext, R.color.dark_grey_text));
            itemHolder.guess.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @InjectView(R.id.txt_phase)
        TypefacedTextView phase;
        @InjectView(R.id.txt_game_number)
        TypefacedTextView gameNumber;
        @InjectView(R.id.txt_home_team)
        TypefacedTextView homeTeam;
        @InjectView(R.id.txt_guest_team)
        TypefacedTextView guestTeam;
        @InjectView(R.id.txt_home_team_score)
        TypefacedTextView homeTeamScore;
        @InjectView(R.id.txt_guest_team_score)
        TypefacedTextView guestTeamScore;
        @InjectView(R.id.txt_guess)
        TypefacedTextView guess;
        @InjectView(R.id.txt_points)
        TypefacedTextView points;
        @InjectView(R.id.header)
        LinearLayout header;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {

            }
        }
    }

    @Override
    public int getItemCount() {
        if (mData == null) {
            return 0;
        }
        return mData.size();
    }

    private boolean showHeader(int position) {
        // Position 0 always gets a header; e.g. rows in phases A, A, B show headers at positions 0
        // and 2. The short-circuit keeps position - 1 from being read at position 0.
        return position == 0 || mData.get(position).getTournamentPhase()
                != mData.get(position - 1).getTournamentPhase();
    }

    private String getPhaseTitle(String infoPhaseId) {
        Resources resources = mContext.getResources();
        // getIdentifier returns 0 when no string resource named infoPhase_ plus the id exists in
        // that package. For example, id 3 looks up infoPhase_3, and if it is missing the raw id
        // text is shown.
        int resourceId = resources.getIdentifier("infoPhase_" + infoPhaseId, "string", "com.dalvaza.android2016");

        if (resourceId != 0) {
            return resources.getString(resourceId);
        }

        return infoPhaseId;
    }

    private boolean isCorrectGuess(Game game) {
        // Both sides must match exactly; guessing only the winner or only one side's score does
        // not count.
        return (game.getHomeTeamScore() == game.getHomeTeamGuessScore() && game.getGuestTeamScore() == game.getGuestTeamGuessScore());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {

    }
}
