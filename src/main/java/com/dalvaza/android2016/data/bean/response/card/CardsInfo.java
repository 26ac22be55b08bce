/*
 * Read-only settings for the cards section: whether the section and card creation are enabled, a
 * version string and a top flag. @SerializedName fixes the JSON key for topEnabled as
 * "top_enabled".
 */
package com.dalvaza.android2016.data.bean.response.card;

import com.google.gson.annotations.SerializedName;

public class CardsInfo {

    private boolean isCardsSectionEnabled;
    private boolean isCardCreationAllowed;
    private String version;
    @SerializedName("top_enabled")
    private boolean topEnabled;

    public boolean isCardsSectionEnabled() {
        return isCardsSectionEnabled;
    }

    public boolean isCardCreationAllowed() {
        return isCardCreationAllowed;
    }

    public String getVersion() {
        return version;
    }

    public boolean isTopEnabled() {
        return topEnabled;
    }
}
