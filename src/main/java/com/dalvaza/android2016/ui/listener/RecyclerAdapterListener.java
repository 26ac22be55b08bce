package com.dalvaza.android2016.ui.listener;

/**
 * Interface methods for the recycler adapter.
 */
public interface RecyclerAdapterListener {
    /**
     * listPosition is the adapter position of the clicked item.
     */
    void onItemClick(int listPosition);
}
