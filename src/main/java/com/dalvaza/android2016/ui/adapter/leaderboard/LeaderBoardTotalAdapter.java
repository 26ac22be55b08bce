/*
 * Shows the total leaderboard as a RecyclerView list backed by one list of LeaderBoardTotalUser
 * entries. swapItems installs the first page and the signed-in user's entry. After that, addAll,
 * add and remove edit that same list and send matching item notifications. A row gets the header
 * layout when it is first and belongs to that user, and the loading layout when it is last while a
 * loading footer is flagged. Every other row gets the ordinary layout. Tapping a row passes that
 * entry's user id to the registered listener.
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
import com.dalvaza.android2016.data.bean.entity.guessing.LeaderBoardTotalUser;
import com.dalvaza.android2016.ui.widget.TypefacedTextView;
import com.dalvaza.android2016.utils.UiUtils;

import java.util.ArrayList;

public class LeaderBoardTotalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Header and item rows both use ItemViewHolder with different layouts; only loading rows use
     * LoadingViewHolder.
     */
    private final int TYPE_HEADER = 0;
    private final int TYPE_ITEM = 1;
    private final int TYPE_LOADING = 2;

    /**
     * Null until swapItems is first called. getItemCount treats null as empty, but getItem,
     * addAll, add and the footer methods need a list.
     */
    private ArrayList<LeaderBoardTotalUser> mData;
    private Context mContext;
    private OnItemClickListener mListener;
    /**
     * While true, the last position is drawn as the loading row no matter which entry sits there.
     */
    private boolean isLoadingAdded;
    private GuessUser mMe;
    private boolean mIsLoggedIn;

    public LeaderBoardTotalAdapter(Context context, boolean isLoggedIn) {
        this.mContext = context;
        this.mIsLoggedIn = isLoggedIn;
    }

    /**
     * Keeps the given list itself, not a copy, so later edits through addAll or add also change
     * the caller's list.
     */
    public void swapItems(ArrayList<LeaderBoardTotalUser> data, GuessUser me) {
        this.mData = data;
        mMe = me;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case TYPE_HEADER:
                View v1 = inflater.inflate(R.layout.list_item_leaderboard_header, parent, false);
                viewHolder = new ItemViewHolder(v1);
                break;
            case TYPE_ITEM:
                View v2 = inflater.inflate(R.layout.list_item_leaderboard, parent, false);
                viewHolder = new ItemViewHolder(v2);
                break;
            case TYPE_LOADING:
                View v3 = inflater.inflate(R.layout.list_item_leaderboard_loading, parent, false);
                viewHolder = new LoadingViewHolder(v3);
                break;
            default:
                // Reached only for a type that getItemViewType never returns.
                throw new RuntimeException("There is no type that matches the type " + viewType + " + make sure your using types correctly");
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final LeaderBoardTotalUser data = getItem(position);

        // Loading rows get no binding, since the placeholder entry behind them carries no user
        // data.
        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder itemHolder = (ItemViewHolder) holder;
            // Ranks 1 to 3 show a medal image and hide the number. Any other rank, e.g. 7, shows
            // the text 7 instead. Both views' visibility is set in every case because recycled
            // holders keep the previous row's state.
            switch (data.getUser().getRank()) {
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
                    itemHolder.orderNumber.setText(String.valueOf(data.getUser().getRank()));
                    break;
            }
            UiUtils.loadPicture(mContext, data.getUser().getPhotoUrl(), itemHolder.photo, R.drawable.player_placeholder);
            itemHolder.name.setText(data.getUser().getFirstName());
            itemHolder.surname.setText(data.getUser().getLastName());
            itemHolder.points.setText(String.valueOf(data.getUser().getPoints()));
            // The Facebook badge wins when both friend flags are set. With neither flag set, the
            // badge is hidden so a recycled row does not keep an old one.
            if (data.getUser().isFbFriend()) {
                itemHolder.socialBadge.setImageResource(R.drawable.ic_facebook_badge);
                itemHolder.socialBadge.setVisibility(View.VISIBLE);
            } else if (data.getUser().isVkFriend()) {
                itemHolder.socialBadge.setImageResource(R.drawable.ic_vkontakte_badge);
                itemHolder.socialBadge.setVisibility(View.VISIBLE);
            } else {
                itemHolder.socialBadge.setVisibility(View.GONE);
            }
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

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The adapter position is NO_POSITION while the row is being removed or re-laid out,
            // so taps at that moment are ignored.
            int position = getAdapterPosition();
            if (mListener != null && position != RecyclerView.NO_POSITION) {
                mListener.onPlayerClick(getItem(position).getUser().getUserId());
            }
        }
    }

    public class LoadingViewHolder extends RecyclerView.ViewHolder {
        LoadingViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    @Override
    public int getItemCount() {
        if (mData == null) {
            return 0;
        }
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with mMe set and entry 0 holding mMe's user id, position 0 is a header. With
        // isLoadingAdded and 21 entries, position 20 is the loading row. Every other position is
        // an item.
        return (position == 0 && mMe != null && getItem(position).getUser().getUserId() == mMe.getUserId()) ? TYPE_HEADER :
                (position == mData.size() - 1 && isLoadingAdded) ? TYPE_LOADING : TYPE_ITEM;
    }

    public LeaderBoardTotalUser getItem(int position) {
        return mData.get(position);
    }

    public void addAll(ArrayList<LeaderBoardTotalUser> data) {
        // New rows start at the old size: 20 existing entries plus 10 new ones notify an insert of
        // 10 rows at position 20. Remove the loading footer first so the placeholder stays last.
        int positionStart = mData.size();
        int itemCount = data.size();
        mData.addAll(data);
        notifyItemRangeInserted(positionStart, itemCount);
    }

    public void add(LeaderBoardTotalUser dayScore) {
        mData.add(dayScore);
        notifyItemInserted(mData.size() - 1);
    }

    public void remove(LeaderBoardTotalUser item) {
        // indexOf relies on equals and finds only the first match. An item not in the list leaves
        // both the data and the view untouched.
        int position = mData.indexOf(item);
        if (position > -1) {
            mData.remove(position);
            notifyItemRemoved(position);
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    public void addLoadingFooter() {
        // The flag is set before the placeholder is added, so the new last row already reports the
        // loading type when it is laid out.
        isLoadingAdded = true;
        add(new LeaderBoardTotalUser());
    }

    public void removeLoadingFooter() {
        // Expects the placeholder from addLoadingFooter to still be the last entry; that entry is
        // removed and its row notified.
        isLoadingAdded = false;

        int position = mData.size() - 1;
        LeaderBoardTotalUser item = getItem(position);

        if (item != null) {
            mData.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        void onPlayerClick(int playerId);
    }
}
