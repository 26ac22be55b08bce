/*
 * Shows a guessing leaderboard for one game, one row per user with rank, photo, names, guessed
 * score and points, and supports loading it page by page. swapItems sets the list and the current
 * user; when the first entry is that user, getItemViewType gives it the header layout. For paging,
 * addLoadingFooter appends a blank entry and sets a flag so the last position uses the loading
 * layout, removeLoadingFooter drops it again, and addAll appends the next page. All of these work
 * on the one mData list, so swapItems must have set it before updateMe, add, addAll or the footer
 * methods run.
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
import com.dalvaza.android2016.data.bean.entity.guessing.GuessUser;
import com.dalvaza.android2016.data.bean.entity.guessing.LeaderBoardGameUser;
import com.dalvaza.android2016.ui.widget.TypefacedTextView;
import com.dalvaza.android2016.utils.UiUtils;

import java.util.ArrayList;

public class LeaderBoardGameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The three view types are returned by getItemViewType and switched on in onCreateViewHolder;
     * any other value makes onCreateViewHolder throw.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_LOADING = 2;

    private boolean mIsLoggedIn;
    /**
     * True while the last entry of mData is the blank loading placeholder; getItemViewType reads
     * it to pick TYPE_LOADING.
     */
    private boolean isLoadingAdded;

    private Context mContext;
    private OnItemClickListener mListener;

    private ArrayList<LeaderBoardGameUser> mData;
    /**
     * The current user; its id is compared with the first entry's user id to decide on the header
     * row. Null means there is never a header.
     */
    private GuessUser mMe;

    public LeaderBoardGameAdapter(Context context, boolean isLoggedIn) {
        mContext = context;
        mIsLoggedIn = isLoggedIn;
    }

    public void swapItems(ArrayList<LeaderBoardGameUser> users, GuessUser me) {
        mData = users;
        mMe = me;
        notifyDataSetChanged();
    }

    /**
     * Copies only the two guessed scores into the entry at position 0 and redraws that row, so it
     * relies on position 0 holding the current user's entry. Rank, points and user data stay as
     * they were.
     */
    public void updateMe(LeaderBoardGameUser me) {
        mData.get(0).setHomeTeamGuess(me.getHomeTeamGuess());
        mData.get(0).setGuestTeamGuess(me.getGuestTeamGuess());
        notifyItemChanged(0);
    }

    @Override
    public @NonNull RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Header and normal rows both use ItemViewHolder, so the header layout must contain every
        // view ItemViewHolder injects, since each is required. Only the loading row uses
        // LoadingViewHolder.
        RecyclerView.ViewHolder viewHolder = null;
        View v;

        switch (viewType) {
            case TYPE_HEADER:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_leaderboard_header, parent, false);
                viewHolder = new ItemViewHolder(v);
                break;
            case TYPE_ITEM:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_leaderboard, parent, false);
                viewHolder = new ItemViewHolder(v);
                break;
            case TYPE_LOADING:
                v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_leaderboard_loading, parent, false);
                viewHolder = new LoadingViewHolder(v);
                break;
            default:
                throw new RuntimeException("There is no type that matches the type " + viewType + " + make sure your using types correctly");
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {

        // Fetched for every holder, including the loading footer, but only used when the holder is
        // an ItemViewHolder.
        final LeaderBoardGameUser guess = getItem(position);
        if(holder instanceof ItemViewHolder) {
            final ItemViewHolder itemHolder = ((ItemViewHolder) holder);

            // Ranks 1 to 3 replace the number with a medal image, and every branch sets both
            // visibilities, so a recycled holder never keeps the previous row's state. For
            // example, rank 7 hides the image and shows "7".
            switch (guess.getUser().getRank()) {
                case 1:
                    itemHolder.orderNumber.setVisibility(View.GONE);
                    itemHolder.orderNumberImage.setVisibility(View.VISIBLE);
                    itemHolder.orderNumberImage.setImageResource(R.drawable.ic_gold);
                    break;
                case 2:
                    itemHolder.orderNumber.setVisibility(View.GONE);
                    itemHolder.orderNumberImage.setVisibility(View.VISIBLE);
                    itemHolder.orderNumberImage.setImageResource(R.drawable.ic_silver);
                    break;
                case 3:
                    itemHolder.orderNumber.setVisibility(View.GONE);
                    itemHolder.orderNumberImage.setVisibility(View.VISIBLE);
                    itemHolder.orderNumberImage.setImageResource(R.drawable.ic_bronze);
                    break;
                default:
                    itemHolder.orderNumberImage.setVisibility(View.GONE);
                    itemHolder.orderNumber.setVisibility(View.VISIBLE);
                    itemHolder.orderNumber.setText(String.valueOf(guess.getUser().getRank()));
                    break;
            }

            UiUtils.loadPicture(mContext, guess.getUser().getPhotoUrl(), itemHolder.photo, R.drawable.player_placeholder);
            itemHolder.name.setText(guess.getUser().getFirstName());
            itemHolder.surname.setText(guess.getUser().getLastName());
            // Shows the guess as home:guest, so guesses 2 and 1 give "2:1".
            itemHolder.guess.setText(String.format("%s:%s", guess.getHomeTeamGuess(), guess.getGuestTeamGuess()));
            itemHolder.points.setText(String.valueOf(guess.getUser().getPoints()));

            // A Facebook friend gets the Facebook badge even if also marked as a VK friend; a user
            // who is neither has the badge hidden.
            if(guess.getUser().isFbFriend()) {
                itemHolder.socialBadge.setImageResource(R.drawable.ic_facebook_badge);
                itemHolder.socialBadge.setVisibility(View.VISIBLE);
            } else if(guess.getUser().isVkFriend()) {
                itemHolder.socialBadge.setImageResource(R.drawable.ic_vkontakte_badge);
                itemHolder.socialBadge.setVisibility(View.VISIBLE);
            } else {
                itemHolder.socialBadge.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        if(mData == null) return 0;
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The header check runs first. The loading type applies only to the last position while
        // isLoadingAdded is true; with 21 entries and the footer added, position 20 is
        // TYPE_LOADING and the others are TYPE_ITEM.
        if(position == 0 && mMe != null && getItem(position).getUser().getUserId() == mMe.getUserId()){
            return TYPE_HEADER;
        } else if(position == (mData.size() - 1) && isLoadingAdded){
            return TYPE_LOADING;
        } else {
            return TYPE_ITEM;
        }
    }

    public LeaderBoardGameUser getItem(int position) {
        return mData.get(position);
    }

    /**
     * Appends after the current last entry and notifies only the inserted range, so 20 entries
     * plus a page of 10 notifies positions 20 to 29. removeLoadingFooter takes whatever entry is
     * last, so it must run before addAll; otherwise it removes the last new entry and leaves the
     * placeholder in the middle.
     */
    public void addAll(ArrayList<LeaderBoardGameUser> userList) {
        int lastIndex = mData.size();
        int visibleCount = userList.size();
        mData.addAll(userList);
        notifyItemRangeInserted(lastIndex, visibleCount);
    }

    public void add(LeaderBoardGameUser mc) {
        mData.add(mc);
        notifyItemInserted(mData.size() - 1);
    }

    /**
     * Finds the entry through indexOf, which uses equals, and removes only the first match; if
     * there is no match, it does nothing.
     */
    public void remove(LeaderBoardGameUser mc) {
        int position = mData.indexOf(mc);
        if (position > -1) {
            mData.remove(position);
            notifyItemRemoved(position);
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    /**
     * The flag is set before add, so the row inserted at the end is already reported as
     * TYPE_LOADING when it is laid out.
     */
    public void addLoadingFooter() {
        isLoadingAdded = true;
        add(new LeaderBoardGameUser());
    }


    /**
     * Clears the flag, then removes the last entry if it is non-null, without checking that it is
     * the placeholder, so the footer must still be the last entry.
     */
    public void removeLoadingFooter() {
        isLoadingAdded = false;
        int position = mData.size() - 1;
        LeaderBoardGameUser item = getItem(position);
        if (item != null) {
            mData.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Receives the user id of the tapped row.
     */
    public interface OnItemClickListener {
        void onPlayerClick(int userId);
    }

    public class LoadingViewHolder extends RecyclerView.ViewHolder {
        LoadingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @InjectView(R.id.txt_order_number)
        TypefacedTextView orderNumber;

        @InjectView(R.id.img_order_number)
        ImageView orderNumberImage;

        @InjectView(R.id.img_photo)
        ImageView photo;

        @InjectView(R.id.txt_name)
        TypefacedTextView name;
        @InjectView(R.id.txt_surname)
        TypefacedTextView surname;

        @InjectView(R.id.txt_guess)
        TypefacedTextView guess;

        @InjectView(R.id.txt_points)
        TypefacedTextView points;

        @InjectView(R.id.img_social_badge)
        ImageView socialBadge;

        ItemViewHolder(View itemView) {
            super(itemView);

            ButterKnife.inject(this, itemView);
            itemView.setOnClickListener(this);
        }

        /**
         * Reads the holder's current adapter position at click time, not the position it was bound
         * at, so the reported id matches the row's place after inserts or removals. Header rows
         * report clicks too, since they use this holder.
         */
        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (mListener != null && position != RecyclerView.NO_POSITION) {
                mListener.onPlayerClick(getItem(position).getUser().getUserId());
            }
        }
    }
}
