/*
 * Stacks past-game rows in an inner LinearLayout container, with a separate label for the empty
 * case. bindView reuses and binds row views in order and trims any surplus rows. showEmptyView
 * swaps which of the container and the label is visible, and the two calls are independent of each
 * other.
 */
package com.dalvaza.android2016.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.data.bean.legacy.HistoricalGamesData;

import java.util.List;

public class HistoricalGamesListView extends LinearLayout {

    @InjectView(R.id.container_historical_games) LinearLayout mContainerListView;
    @InjectView(R.id.empty_historical_games) TextView mEmptyView;

    public HistoricalGamesListView(Context context) {
        this(context, null);
    }

    /**
     * The layout's views are attached to this view first, so inject can find the container and the
     * empty label.
     */
    public HistoricalGamesListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_historical_games_list, this, true);
        ButterKnife.inject(this, this);
        setOrientation(VERTICAL);
    }

    /**
     * Shows at most five games. Existing item views are reused by index and created only if
     * missing; rows beyond a smaller list are removed.
     */
    public void bindView(List<HistoricalGamesData> historicalGamesData) {
        // The count is capped at five, so eight games show five, two games show two, and an empty
        // list shows none.
        int itemCount = 5;
        if (historicalGamesData.size() < 5) {
            itemCount = historicalGamesData.size();
        }
        for (int i = 0; i < itemCount; i++) {
            // The cast expects the container to hold only rows added here; a missing child at
            // index i means the container is shorter, so a new row is appended.
            HistoricalGamesItemView itemView = (HistoricalGamesItemView) mContainerListView.getChildAt(i);
            if (itemView == null) {
                itemView = new HistoricalGamesItemView(getContext());
                mContainerListView.addView(itemView);
            }
            // Only the last row shown hides its bottom divider.
            boolean isLast = i == itemCount - 1;
            itemView.bindView(historicalGamesData.get(i), isLast);
        }
        // For example, with five rows present and two games, removeViews(2, 3) drops the rows at
        // indexes 2 to 4.
        if (mContainerListView.getChildCount() > itemCount) {
            mContainerListView.removeViews(itemCount, mContainerListView.getChildCount() - itemCount);
        }
    }

    public void showEmptyView(boolean show) {
        mContainerListView.setVisibility(show ? GONE : VISIBLE);
        mEmptyView.setVisibility(show ? VISIBLE : GONE);
    }
}
