package com.dalvaza.android2016.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalvaza.android2016.R;
import com.dalvaza.android2016.utils.LogUtils;
import com.dalvaza.android2016.utils.UiUtils;

/**
 * Wraps a ListView with an empty-state container (image plus message) inflated from
 * view_iihf_listview; most list calls are forwarded to the inner ListView.
 */
public class IIHFListView extends FrameLayout {

    @InjectView(R.id.txt_list_empty_view)
    TextView mEmptyMessageView;
    @InjectView(R.id.img_list_empty_view)
    ImageView mImgView;
    @InjectView(R.id.container_empty_view)
    LinearLayout mContainerView;
    @InjectView(android.R.id.list)
    ListView mListView;


    public IIHFListView(Context context) {
        this(context, null);
    }

    public IIHFListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Attaching to this frame means the layout root is merged in, so the injected views exist
        // before any public method can be called.
        View contentView = inflater.inflate(R.layout.view_iihf_listview, this, true);
        ButterKnife.inject(this, contentView);
    }


    /**
     * Returns internal list view
     *
     * @return ListView
     */
    public ListView getListView() {
        return mListView;
    }

    /**
     * Checks and displays the empty view if needed
     *
     * @param show whether to show empty view
     */
    public void showEmptyView(boolean show) {
        // The list and the empty container are always given opposite visibilities, so exactly one
        // of them is shown.
        mListView.setVisibility(show ? GONE : VISIBLE);
        mContainerView.setVisibility(show ? VISIBLE : GONE);
    }

    public void setEmptyMessage(int resId) {
        mEmptyMessageView.setText(resId);
    }

    public void setEmptyImage(int drawableResId) {
        mImgView.setImageDrawable(getContext().getResources().getDrawable(drawableResId));
    }

    /**
     * Returns adapter
     *
     * @return ListAdapter
     */
    public ListAdapter getAdapter() {
        return mListView.getAdapter();
    }

    /**
     * Sets adapter
     *
     * @param adapter ListAdapter
     */
    public void setAdapter(ListAdapter adapter) {
        mListView.setAdapter(adapter);
    }

    /**
     * Sets list view selector
     *
     * @param drawableResId Drawable xml resource
     */
    public void setSelector(int drawableResId) {
        mListView.setSelector(drawableResId);
    }

    /**
     * Sets OnScrollListener for the list view
     *
     * @param onScrollListener scroll listener
     */
    public void setOnScrollListener(AbsListView.OnScrollListener onScrollListener) {
        mListView.setOnScrollListener(onScrollListener);
    }

    /**
     * Sets OnTouchListener for the list view
     *
     * @param onTouchListener touch listener
     */
    @Override
    public void setOnTouchListener(OnTouchListener onTouchListener) {
        // Overridden so touch listeners go to the inner list, not to this frame; the frame itself
        // never receives a listener through this method.
        mListView.setOnTouchListener(onTouchListener);
    }

    /**
     * Selects the item at specified position
     *
     * @param position item position
     */
    public void setSelection(int position) {
        // The bound allows position equal to getCount(), one past the last item; negative
        // positions are passed through unchecked.
        if (position <= mListView.getCount()) {
            mListView.setSelection(position);
        }
    }

    /**
     * Smoothly scrolls to the specified position
     *
     * @param position item position
     * @param offset distance from the top of the list
     */
    public void smoothScrollToPosition(int position, int offset) {
        if (position <= mListView.getCount()) {
            // On the older platforms the jump is immediate, because smoothScrollToPositionFromTop
            // is called only on newer ones.
            if (UiUtils.isGingerbreakAndOlder()) {
                mListView.setSelectionFromTop(position, offset);
            } else {
                mListView.smoothScrollToPositionFromTop(position, offset);
            }
        }
    }

    /**
     * Sets the item at specified position to be selected at the top of the list
     *
     * @param position item position
     * @param offset distance from the top of the list
     */
    public void setSelectionFromTop(int position, int offset) {
        // This call runs before the bounds check, so the position is applied even when it exceeds
        // getCount().
        mListView.setSelectionFromTop(position, offset);
        if (position <= mListView.getCount()) {
            mListView.setSelectionFromTop(position, offset);
        }
    }

    /**
     * Adds footer view to the list
     *
     * @param view {@link android.view.View}
     */
    public void addFooterView(View view) {
        mListView.addFooterView(view);
    }

    /**
     * Sets stack from bottom property so the view will continue scrolling from the bottom
     *
     * @param flag boolean which indicates active state
     */
    public void setStackFromBottom(boolean flag) {
        mListView.setStackFromBottom(flag);
    }

    /**
     * Sets transcript mode
     *
     * @param mode {@link android.widget.ListView}
     */
    public void setTranscriptMode(int mode) {
        mListView.setTranscriptMode(mode);
    }

    /**
     * Returns the last item position visible
     *
     * @return int
     */
    public int getLastVisiblePosition() {
        return mListView.getLastVisiblePosition();
    }

    /**
     * Returns the height for item at specified position
     *
     * @param position item position
     * @return int
     */
    public int getChildHeightAtPosition(int position) {
        LogUtils.LOGD("TAG", "getChildHeightAtPosition " + position + " childCount " + mListView.getChildCount());
        // Positions index the currently attached child views, not adapter items; a position
        // outside 0..childCount-1 yields 0, as does a null child.
        if (position >= 0 && position < mListView.getChildCount()) {
            return (mListView.getChildAt(position) != null ? mListView.getChildAt(position).getHeight() : 0);
        } else {
            return 0;
        }
    }
}
