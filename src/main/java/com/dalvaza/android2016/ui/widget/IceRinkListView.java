/*
 * Specializes IIHFListView for an IceRinkAdapter and tells a listener which row reached the top
 * while scrolling. setAdapter keeps a typed reference to the adapter, and setIceRinkListener
 * stores the listener and installs a transparent selector plus the scroll listener. Each time the
 * first visible position changes, row 0 and period start, period end and game end rows report the
 * adapter's score for that row together with the row; any other row reports just the situation.
 * requestShowListBottom and showListTop switch between a bottom-stacked, auto-scrolling list and
 * the normal top-anchored one.
 */
package com.dalvaza.android2016.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListAdapter;

import com.dalvaza.android2016.data.bean.legacy.IceRinkScore;
import com.dalvaza.android2016.data.bean.legacy.SituationExtended;
import com.dalvaza.android2016.ui.adapter.IceRinkAdapter;
import com.dalvaza.android2016.utils.LogUtils;

public class IceRinkListView extends IIHFListView {
    private static final String TAG = LogUtils.makeLogTag(IceRinkListView.class);

    /**
     * Last reported first-visible position; -1 makes sure the first valid onScroll notifies.
     */
    private int mCurrentFirstVisible = -1;
    private IceRinkListViewListener mListener;

    private IceRinkAdapter mAdapter;

    public IceRinkListView(Context context) {
        this(context, null);
    }

    public IceRinkListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // Any other adapter type throws ClassCastException here; null passes and clears mAdapter.
        mAdapter = (IceRinkAdapter) adapter;
    }

    public void setIceRinkListener(IceRinkListViewListener iceRinkListener) {
        mListener = iceRinkListener;
        // The scroll listener is installed only here, so nothing is reported before a listener is
        // set.
        setupListView();
    }

    /**
     * Request to show list always at the bottom
     */
    public void requestShowListBottom() {
        setStackFromBottom(true);
        setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
    }

    /**
     * Request to show list always on top
     */
    public void showListTop() {
        setStackFromBottom(false);
        setTranscriptMode(AbsListView.TRANSCRIPT_MODE_NORMAL);
    }

    /**
     * Scrolls to item with offset
     * @param position position to scroll on
     * @param offset offset for current position
     */
    public void requestSmoothScrollToPosition(int position, int offset) {
        LogUtils.LOGD(TAG, "Smooth scroll");
        super.smoothScrollToPosition(position, offset);
    }

    /**
     * A listener class to notify on score/action update
     */
    public interface IceRinkListViewListener {
        /**
         * Score update
         * @param home current home score to notify
         * @param guest current guest score to notify
         */
        void onScoreUpdate(int home, int guest, SituationExtended action);

        /**
         * Action update
         * @param action current action to notify
         */
        void onSituationUpdate(SituationExtended action);
    }


    private void notifyScoreUpdate(IceRinkScore score, SituationExtended situation) {
        if (mListener != null) {
            mListener.onScoreUpdate(score.getHomeScore(), score.getGuestScore(), situation);
        }
    }

    private void notifyActionUpdate(SituationExtended situation) {
        if (mListener != null) {
            mListener.onSituationUpdate(situation);
        }
    }

    private void setupListView() {
        // disable first selected even when no selection
        setSelector(android.R.color.transparent);

        setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                // Skips callbacks whose first visible index lies past the data; with an empty
                // adapter onScroll gets 0 and 0 < 0 fails, so only the log runs.
                if (getAdapter() != null && i < mAdapter.getCount()) {

                    SituationExtended shot;

                    // Notify only when the first visible item changes
                    if (mCurrentFirstVisible != i) {
                        IceRinkScore score = mAdapter.getScore(i);
                        shot = mAdapter.getItem(i);
                        mCurrentFirstVisible = i;

                        // Example: when row 5, a period end, reaches the top, the score stored for
                        // row 5 is reported; moving on to row 6 of any other type reports only
                        // that situation.
                        if (i == 0 || shot.isSituationTypePeriodStart() || shot.isSituationTypePeriodEnd() || shot.isSituationTypeGameEnd()) {
                            notifyScoreUpdate(score, shot);
                        } else {
                            notifyActionUpdate(shot);
                        }

                    }
                } else {
                    if (mAdapter!=null) {
                        LogUtils.LOGD(TAG, "FIRST VISIBLE item " + i + " Adapter count " + mAdapter.getCount());
                    }
                }
            }
        });
    }

    private int getNextVisibleItem(int item) {
        int nextItem = item + 1;
        // Example: with 10 rows, 3 gives 4, while the last index 9 stays 9.
        return nextItem < mAdapter.getCount() ? nextItem : item;
    }
}
