/*
 * Implements a recycling strip of adapter views along one axis. Each layout sends every child to
 * scrap, re-creates the first item at mFirstOffset and lets scrollItems(0) fill and clamp the
 * rest. Drags, flings and scrollToFirst all feed pixel deltas into scrollItems. It shifts the
 * children, fetches items for any gap, pulls the list back from either end, recycles views that
 * left the screen and saves the new first offset. Each gesture is either a tap, which presses and
 * clicks the item under the finger, or a drag, which starts once the touch slop is passed or when
 * the touch stops a fling.
 */
package com.dalvaza.android2016.ui.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.OverScroller;

import java.util.ArrayList;

/**
 * A list that lays its items out in a row (HORIZONTAL) or a column (VERTICAL) and scrolls along
 * that axis by dragging and flinging. Only the items on screen exist as child views; views that
 * scroll out are handed back to the adapter as convert views. A tap on an item goes to the
 * OnItemClickListener.
 */
public class TwoWayView extends AdapterView<ListAdapter> {

    public enum Orientation {
        HORIZONTAL,
        VERTICAL
    }

    private final DataSetObserver mDataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Only the count is refreshed before a new layout; onLayout asks the adapter for every
            // child again, so changed item data shows on that pass.
            mItemCount = mAdapter.getCount();
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            // Treated like a change: the view keeps its adapter and lays out again.
            onChanged();
        }
    };

    private ListAdapter mAdapter;
    private int mItemCount;
    /**
     * False means horizontal, which holds until setOrientation is called.
     */
    private boolean mIsVertical;
    private Drawable mSelector;

    /** Adapter position of the first child view. */
    private int mFirstPosition;
    /** Distance of the first child's leading edge from the content start; 0 or less. */
    private int mFirstOffset;
    /**
     * Set only by setSelection and read by getSelectedView.
     */
    private int mSelectedPosition = INVALID_POSITION;
    /** Views that scrolled out, by view type, to be given to the adapter again. */
    private final ArrayList<ArrayList<View>> mScrapViews = new ArrayList<>();

    /**
     * Produces the positions for flings and scrollToFirst; computeScroll reads it on each frame.
     */
    private final OverScroller mScroller;
    /**
     * Scroller position already applied. Each fling or smooth scroll starts the scroller at 0, so
     * computeScroll passes only the difference from this value to scrollItems.
     */
    private int mLastScrollerPosition;
    private VelocityTracker mVelocityTracker;
    private final int mTouchSlop;
    private final int mMinimumVelocity;
    private final int mMaximumVelocity;
    /**
     * Main-axis coordinate at touch down, from which the slop is measured.
     */
    private float mDownMotion;
    /**
     * Main-axis coordinate already turned into scrolling; only the rounded part of each move is
     * used, so the fractions carry over to the next move.
     */
    private float mLastMotion;
    private boolean mIsBeingDragged;
    /** Position of the item under the finger since the touch went down, if it is a tap so far. */
    private int mMotionPosition = INVALID_POSITION;

    public TwoWayView(Context context) {
        this(context, null);
    }

    public TwoWayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public void setOrientation(Orientation orientation) {
        mIsVertical = orientation == Orientation.VERTICAL;
        // The saved offset was measured along the old axis, so the first item starts flush again.
        mFirstOffset = 0;
        requestLayout();
    }

    /**
     * Drawable shown behind the item being pressed.
     */
    public void setSelector(int resId) {
        mSelector = ContextCompat.getDrawable(getContext(), resId);
        invalidate();
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }
        mAdapter = adapter;
        // The old adapter's views must not reach the new one; one scrap list per view type is
        // created below.
        mScrapViews.clear();
        removeAllViewsInLayout();
        mFirstPosition = 0;
        mFirstOffset = 0;
        mSelectedPosition = INVALID_POSITION;
        mItemCount = 0;
        if (adapter != null) {
            adapter.registerDataSetObserver(mDataSetObserver);
            mItemCount = adapter.getCount();
            // Scrap lists are indexed by view type, so getViewTypeCount decides how many there
            // are; a type outside them is never recycled.
            for (int i = 0; i < adapter.getViewTypeCount(); i++) {
                mScrapViews.add(new ArrayList<View>());
            }
        }
        requestLayout();
    }

    /**
     * Brings the item to the start of the list, or as close to it as the end of the list allows.
     */
    @Override
    public void setSelection(int position) {
        if (position < 0) {
            return;
        }
        // A running fling would otherwise move the list away from the item on the next frame.
        mScroller.forceFinished(true);
        mSelectedPosition = position;
        mFirstPosition = position;
        // onLayout applies this. When the item is near the end, getEndCorrection pulls the list
        // back until the last item ends at the end edge.
        mFirstOffset = 0;
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        // Example: selected 12 with first visible 10 gives child 2; once item 12 scrolls off, the
        // index falls outside the children and null is returned.
        int index = mSelectedPosition - mFirstPosition;
        return index >= 0 && index < getChildCount() ? getChildAt(index) : null;
    }

    @Override
    public int getFirstVisiblePosition() {
        return mFirstPosition;
    }

    @Override
    public int getLastVisiblePosition() {
        return mFirstPosition + getChildCount() - 1;
    }

    /**
     * Scrolls smoothly back to the first item within the duration (ms). Off-screen items have no
     * size yet, so the distance is estimated as itemCount times the first visible item's size;
     * the scroll stops early at the start of the list.
     */
    public void scrollToFirst(int duration, int itemCount) {
        if (getChildCount() == 0) {
            return;
        }
        // A negative distance scrolls towards the start. Example: itemCount 10 with a 120 px first
        // child gives -1200, and scrollItems stops the scroller early once the start is reached.
        // Math.max keeps a zero-size first child from giving a zero distance.
        int distance = -itemCount * Math.max(1, size(getChildAt(0)));
        mScroller.forceFinished(true);
        // startScroll begins at 0, so the last applied position is reset to match.
        mLastScrollerPosition = 0;
        if (mIsVertical) {
            mScroller.startScroll(0, 0, 0, distance, duration);
        } else {
            mScroller.startScroll(0, 0, distance, 0, duration);
        }
        postInvalidateOnAnimation();
    }

    // ---- layout ----

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Every child goes to scrap first, so each layout gets fresh views from the adapter; the
        // scrap lists let it reuse the old ones.
        recycleChildren(0, getChildCount());
        if (mAdapter == null || mItemCount == 0) {
            invalidate();
            return;
        }
        // After items are removed from the adapter, the saved first position can lie past the end;
        // the last item then becomes first, and the end correction fills the view backwards.
        if (mFirstPosition >= mItemCount) {
            mFirstPosition = mItemCount - 1;
            mFirstOffset = 0;
        }
        View first = addItemView(mFirstPosition, 0);
        // mFirstOffset is zero or negative, so the first item can start partly hidden before the
        // start edge.
        layoutItemView(first, getStartEdge() + mFirstOffset);
        // A zero delta moves nothing; it only fills, corrects the ends and saves the offset.
        scrollItems(0);
    }

    /**
     * Moves the items by delta pixels (positive: towards the start, showing later items), adds the
     * items that come into view, drops those that leave it and keeps the list from scrolling past
     * either end. Returns false when it had to stop at an end.
     */
    private boolean scrollItems(int delta) {
        if (getChildCount() == 0) {
            return false;
        }
        // Children move against delta: a positive delta moves them towards lower coordinates.
        offsetItems(-delta);
        fillGaps();
        boolean stopped = false;
        // Two passes: a correction at one end moves the items, fillGaps may add more, and the
        // second pass checks the ends again.
        for (int i = 0; i < 2; i++) {
            int correction = getEndCorrection();
            if (correction == 0) {
                break;
            }
            stopped = true;
            offsetItems(correction);
            fillGaps();
        }
        removeHiddenItems();
        // Saved so the next layout can rebuild the same scroll position from the first child.
        mFirstOffset = start(getChildAt(0)) - getStartEdge();
        invalidate();
        // False tells computeScroll that the list reached an end, so the fling stops.
        return !stopped;
    }

    /** Shift that closes a gap before the first item or after the last one, 0 when none. */
    private int getEndCorrection() {
        int firstStart = start(getChildAt(0));
        int lastEnd = end(getChildAt(getChildCount() - 1));
        boolean atFirst = mFirstPosition == 0;
        if (atFirst && firstStart > getStartEdge()) {
            // Example: start edge 0 with item 0 at 30 after a drag past the start gives -30,
            // moving every item back.
            return getStartEdge() - firstStart;
        }
        if (getLastVisiblePosition() == mItemCount - 1 && lastEnd < getEndEdge()) {
            int shift = getEndEdge() - lastEnd;
            // A list shorter than the view stays at its start.
            return atFirst ? Math.max(0, Math.min(shift, getStartEdge() - firstStart)) : shift;
        }
        return 0;
    }

    private void fillGaps() {
        View last = getChildAt(getChildCount() - 1);
        // Adds later items after the last one until the end edge is covered or the adapter has
        // none left.
        while (end(last) < getEndEdge() && getLastVisiblePosition() < mItemCount - 1) {
            int end = end(last);
            last = addItemView(getLastVisiblePosition() + 1, getChildCount());
            layoutItemView(last, end);
        }
        View first = getChildAt(0);
        // Then earlier items before the first. addItemView measures each new view before layout,
        // so its size decides where it starts.
        while (start(first) > getStartEdge() && mFirstPosition > 0) {
            int start = start(first);
            first = addItemView(mFirstPosition - 1, 0);
            mFirstPosition--;
            layoutItemView(first, start - size(first));
        }
    }

    private void removeHiddenItems() {
        int count = 0;
        // Stops one child short, so at least one child is always kept and getChildAt(0) stays
        // valid for callers.
        while (count < getChildCount() - 1 && end(getChildAt(count)) <= getStartEdge()) {
            count++;
        }
        recycleChildren(0, count);
        // Each leading child recycled advances the first position by one.
        mFirstPosition += count;
        int index = getChildCount();
        // Index > 1 likewise keeps the first child.
        while (index > 1 && start(getChildAt(index - 1)) >= getEndEdge()) {
            index--;
        }
        recycleChildren(index, getChildCount() - index);
    }

    private void recycleChildren(int start, int count) {
        for (int i = start; i < start + count; i++) {
            View child = getChildAt(i);
            // Children are added only by addItemView, which gives them this class's LayoutParams,
            // so the cast holds.
            int viewType = ((LayoutParams) child.getLayoutParams()).viewType;
            // Press state is cleared so that a reused view does not show as pressed for another
            // item.
            child.setPressed(false);
            // A type outside the scrap lists, such as the negative Adapter.IGNORE_ITEM_VIEW_TYPE,
            // is dropped instead of reused.
            if (viewType >= 0 && viewType < mScrapViews.size()) {
                mScrapViews.get(viewType).add(child);
            }
        }
        if (count > 0) {
            // removeViewsInLayout does not request another layout, which matters because this runs
            // during layout and scrolling.
            removeViewsInLayout(start, count);
        }
    }

    /** Gets the item's view from the adapter (with a recycled view if one fits), adds and measures it. */
    private View addItemView(int position, int index) {
        int viewType = mAdapter.getItemViewType(position);
        View scrap = null;
        if (viewType >= 0 && viewType < mScrapViews.size() && !mScrapViews.get(viewType).isEmpty()) {
            ArrayList<View> scrapViews = mScrapViews.get(viewType);
            // Takes the most recently recycled view of that type.
            scrap = scrapViews.remove(scrapViews.size() - 1);
        }
        View child = mAdapter.getView(position, scrap, this);
        ViewGroup.LayoutParams params = child.getLayoutParams();
        LayoutParams lp;
        if (params instanceof LayoutParams) {
            lp = (LayoutParams) params;
        } else if (params != null) {
            lp = new LayoutParams(params);
        } else {
            lp = (LayoutParams) generateDefaultLayoutParams();
        }
        // Stored on the params so recycleChildren later puts the view back into this type's scrap
        // list.
        lp.viewType = viewType;
        // The true flag keeps the add from requesting a layout, which would repeat because
        // onLayout itself adds children.
        addViewInLayout(child, index, lp, true);

        int mainSize = mIsVertical ? getHeight() - getPaddingTop() - getPaddingBottom()
                : getWidth() - getPaddingLeft() - getPaddingRight();
        int crossSize = mIsVertical ? getWidth() - getPaddingLeft() - getPaddingRight()
                : getHeight() - getPaddingTop() - getPaddingBottom();
        // Along the scroll axis wrap_content is measured UNSPECIFIED, so an item may be longer
        // than the view; across it, wrap_content is capped at the available size.
        int mainSpec = getChildSpec(mIsVertical ? lp.height : lp.width, mainSize, MeasureSpec.UNSPECIFIED);
        int crossSpec = getChildSpec(mIsVertical ? lp.width : lp.height, crossSize, MeasureSpec.AT_MOST);
        child.measure(mIsVertical ? crossSpec : mainSpec, mIsVertical ? mainSpec : crossSpec);
        return child;
    }

    private static int getChildSpec(int layoutSize, int available, int wrapMode) {
        if (layoutSize >= 0) {
            return MeasureSpec.makeMeasureSpec(layoutSize, MeasureSpec.EXACTLY);
        }
        if (layoutSize == LayoutParams.MATCH_PARENT) {
            return MeasureSpec.makeMeasureSpec(Math.max(0, available), MeasureSpec.EXACTLY);
        }
        // Example: wrap_content across a 200 px height gives AT_MOST 200, wrap_content along the
        // axis gives UNSPECIFIED 0, and a fixed 50 gives EXACTLY 50 either way.
        return MeasureSpec.makeMeasureSpec(wrapMode == MeasureSpec.UNSPECIFIED ? 0 : Math.max(0, available), wrapMode);
    }

    private void layoutItemView(View child, int start) {
        if (mIsVertical) {
            // Items line up at the padding start of the cross axis at their measured size; no
            // gravity is applied.
            child.layout(getPaddingLeft(), start, getPaddingLeft() + child.getMeasuredWidth(),
                    start + child.getMeasuredHeight());
        } else {
            child.layout(start, getPaddingTop(), start + child.getMeasuredWidth(),
                    getPaddingTop() + child.getMeasuredHeight());
        }
    }

    private void offsetItems(int offset) {
        for (int i = 0; i < getChildCount(); i++) {
            if (mIsVertical) {
                getChildAt(i).offsetTopAndBottom(offset);
            } else {
                getChildAt(i).offsetLeftAndRight(offset);
            }
        }
    }

    private int getStartEdge() {
        return mIsVertical ? getPaddingTop() : getPaddingLeft();
    }

    private int getEndEdge() {
        return mIsVertical ? getHeight() - getPaddingBottom() : getWidth() - getPaddingRight();
    }

    private int start(View child) {
        return mIsVertical ? child.getTop() : child.getLeft();
    }

    private int end(View child) {
        return mIsVertical ? child.getBottom() : child.getRight();
    }

    /** Measured size along the axis; new views have it before they are laid out. */
    private int size(View child) {
        return mIsVertical ? child.getMeasuredHeight() : child.getMeasuredWidth();
    }

    // ---- touch ----

    private float getMotion(MotionEvent event) {
        return mIsVertical ? event.getY() : event.getX();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Both start at the down point, so slop and the first move are measured from it.
                mDownMotion = mLastMotion = getMotion(event);
                // A touch that stops a running fling belongs to the list, not to an item.
                mIsBeingDragged = !mScroller.isFinished();
                mScroller.forceFinished(true);
                trackVelocity(event);
                break;
            case MotionEvent.ACTION_MOVE:
                trackVelocity(event);
                startDragIfMoved(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                endTouch();
                break;
        }
        // True takes the gesture from the children, and the later events go to onTouchEvent.
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event, the up event included, reaches the tracker before the velocity is read.
        trackVelocity(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps the drag flag of a touch that stopped a running fling.
                mIsBeingDragged = mIsBeingDragged || !mScroller.isFinished();
                mScroller.forceFinished(true);
                mDownMotion = mLastMotion = getMotion(event);
                // A drag has no tap target, so nothing gets pressed or clicked.
                mMotionPosition = mIsBeingDragged ? INVALID_POSITION
                        : pointToPosition((int) event.getX(), (int) event.getY());
                setMotionChildPressed(true);
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfMoved(event);
                if (mIsBeingDragged) {
                    // Last position minus the finger: a finger moving towards the start gives a
                    // positive delta, which shows later items.
                    int delta = Math.round(mLastMotion - getMotion(event));
                    if (delta != 0) {
                        scrollItems(delta);
                        // Subtracting delta instead of storing the finger keeps the rounding
                        // remainder: last 100.0 and finger 97.6 give delta 2, and last becomes
                        // 98.0.
                        mLastMotion -= delta;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mIsBeingDragged) {
                    // Pixels per second, capped at the system's maximum fling speed.
                    mVelocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);
                    int velocity = (int) (mIsVertical ? mVelocityTracker.getYVelocity() : mVelocityTracker.getXVelocity());
                    if (Math.abs(velocity) > mMinimumVelocity) {
                        // Negated because a finger moving towards the start has negative velocity
                        // but must scroll to later items, which are positive deltas.
                        fling(-velocity);
                    }
                } else if (mMotionPosition != INVALID_POSITION && mMotionPosition < mItemCount) {
                    // The child index is the position minus the first visible one; the child is
                    // null if the item scrolled out between down and up.
                    View child = getChildAt(mMotionPosition - mFirstPosition);
                    if (child != null) {
                        performItemClick(child, mMotionPosition, mAdapter.getItemId(mMotionPosition));
                    }
                }
                endTouch();
                break;
            case MotionEvent.ACTION_CANCEL:
                endTouch();
                break;
        }
        // Always true, so the list receives the rest of the gesture.
        return true;
    }

    private void startDragIfMoved(MotionEvent event) {
        if (!mIsBeingDragged && Math.abs(getMotion(event) - mDownMotion) > mTouchSlop) {
            mIsBeingDragged = true;
            // Scrolling starts from where the slop was passed, so the slop distance does not make
            // the list jump.
            mLastMotion = getMotion(event);
            setMotionChildPressed(false);
            mMotionPosition = INVALID_POSITION;
            if (getParent() != null) {
                // Stops parent views from taking over the gesture once this list is dragging.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    private void endTouch() {
        setMotionChildPressed(false);
        mMotionPosition = INVALID_POSITION;
        mIsBeingDragged = false;
        if (mVelocityTracker != null) {
            // Recycled at the end of each gesture; trackVelocity obtains a new one on the next
            // event.
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    private void trackVelocity(MotionEvent event) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
    }

    /** Position of the enabled item under the point, or INVALID_POSITION. */
    private int pointToPosition(int x, int y) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                int position = mFirstPosition + i;
                // A disabled item gives no tap target even when the point is on it.
                return mAdapter.isEnabled(position) ? position : INVALID_POSITION;
            }
        }
        return INVALID_POSITION;
    }

    private void setMotionChildPressed(boolean pressed) {
        // With INVALID_POSITION (-1) the index is negative and getChildAt returns null.
        View child = getChildAt(mMotionPosition - mFirstPosition);
        if (mMotionPosition != INVALID_POSITION && child != null) {
            child.setPressed(pressed);
            invalidate();
        }
    }

    private void fling(int velocity) {
        mLastScrollerPosition = 0;
        if (mIsVertical) {
            // The limits are open because scrollItems keeps the ends and reports when it had to
            // stop.
            mScroller.fling(0, 0, 0, velocity, 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
        } else {
            mScroller.fling(0, 0, velocity, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
        }
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            // Scroller coordinates count from 0 at the start of the fling, not from the list.
            int position = mIsVertical ? mScroller.getCurrY() : mScroller.getCurrX();
            int delta = position - mLastScrollerPosition;
            mLastScrollerPosition = position;
            if (delta != 0 && !scrollItems(delta)) {
                // Stopped at an end: no more frames are requested.
                mScroller.forceFinished(true);
            } else {
                // Requests the next frame, which calls computeScroll again.
                postInvalidateOnAnimation();
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        View child = getChildAt(mMotionPosition - mFirstPosition);
        // Drawn before the children, so the selector shows behind the pressed item.
        if (mSelector != null && mMotionPosition != INVALID_POSITION && child != null && child.isPressed()) {
            mSelector.setBounds(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
            mSelector.draw(canvas);
        }
        super.dispatchDraw(canvas);
    }

    // ---- layout params ----

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // By default items fill the cross axis and wrap their content along the scroll axis.
        return mIsVertical ? new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        return new LayoutParams(params);
    }

    /** Keeps the adapter view type of each child, to recycle it into the right list. */
    static class LayoutParams extends ViewGroup.LayoutParams {
        /**
         * Adapter view type the child was created with; recycleChildren uses it to choose the
         * scrap list.
         */
        int viewType;

        LayoutParams(int width, int height) {
            super(width, height);
        }

        LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
