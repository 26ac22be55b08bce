/*
 * Maps a user record from JSON with Gson, one annotated key per field. It has getters only, and
 * the two friend flags are made null-safe.
 */
package com.dalvaza.android2016.data.bean.entity.guessing;

import com.google.gson.annotations.SerializedName;

public class GuessUser {

    @SerializedName("userId")
    private int userId;
    @SerializedName("firstName")
    private String firstName;
    @SerializedName("lastName")
    private String lastName;
    @SerializedName("photoUrl")
    private String photoUrl;
    /**
     * Boolean wrapper rather than boolean, so a key missing from the JSON stays null instead of
     * becoming false. The getter below turns that null into false.
     */
    @SerializedName("isFbFriend")
    private Boolean isFbFriend;
    @SerializedName("isVkFriend")
    private Boolean isVkFriend;
    @SerializedName("fbId")
    private String fbId;
    @SerializedName("vkId")
    private String vkId;
    /**
     * When the JSON leaves out a key, Gson leaves this and the other int fields at their default
     * of 0.
     */
    @SerializedName("rank")
    private int rank;
    @SerializedName("points")
    private int points;
    @SerializedName("rankAmongFriends")
    private int rankAmongFriends;
    @SerializedName("displayOrder")
    private int displayOrder;

    public int getUserId() {
        return userId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    /**
     * Checks for null before unboxing: without it, a null flag would throw NullPointerException on
     * auto-unboxing. With it, a missing or null value reads as false.
     */
    public boolean isFbFriend() {
        return isFbFriend == null ? false : isFbFriend;
    }

    /**
     * Same null-to-false rule as isFbFriend.
     */
    public boolean isVkFriend() {
        return isVkFriend == null ? false : isVkFriend;
    }

    public String getFbId() {
        return fbId;
    }

    public String getVkId() {
        return vkId;
    }

    public int getRank() {
        return rank;
    }

    public int getPoints() {
        return points;
    }

    public int getRankAmongFriends() {
        return rankAmongFriends;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }
}
