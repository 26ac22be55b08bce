package com.dalvaza.android2016.data.bean.legacy;

import java.util.List;

/**
 This class represents one photo or video post of a {@link Recent} media list. Field names match
 the snake_case keys of the source JSON.
 */
public class Media {

    private String id;
    /**
     * "image" or "video".
     */
    private String type;
    private String link;
    /**
     * Unix time in seconds, as a string.
     */
    private String created_time;
    private User user;
    private Videos videos;
    private List<UserInPhoto> users_in_photo;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getLink() {
        return link;
    }

    public String getCreatedTime() {
        return created_time;
    }

    public User getUser() {
        return user;
    }

    public Videos getVideos() {
        return videos;
    }

    public List<UserInPhoto> getUsersInPhoto() {
        return users_in_photo;
    }
}
