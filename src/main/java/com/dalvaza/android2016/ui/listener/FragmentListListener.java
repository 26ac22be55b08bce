package com.dalvaza.android2016.ui.listener;

import android.support.annotation.NonNull;

/**
 * Interface for clicking the items in a list fragment to navigate to the detail fragment.
 */
public interface FragmentListListener {
    /**
     * table names the data set the clicked item belongs to; itemId must not be null.
     */
    void onListItemClick(@NonNull String itemId, String table);

    void onEditItem(@NonNull String itemId, String table);

    void onCreateNewItem(@NonNull String table);

}
