/*
 * Menu item setters that tolerate null, setting visibility or enabled state and doing nothing when
 * the item is null.
 */
package com.dalvaza.android2016.utils;

import android.view.MenuItem;

public class MenuUtils {

    public static void setMenuItemVisible(MenuItem menuItem, boolean visible) {
        if (menuItem != null) {
            menuItem.setVisible(visible);
        }
    }

    public static void setMenuItemEnabled(MenuItem menuItem, boolean enabled) {
        if (menuItem != null) {
            menuItem.setEnabled(enabled);
        }
    }
}
