package com.dalvaza.android2016.data.bean.legacy;

/**
 This class represents the author of a media post or a user tagged in a photo. Field names match
 the snake_case keys of the source JSON.
 */
public class User {

    private String id;
    private String username;
    private String full_name;
    private String profile_picture;

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getFullName() {
        return full_name;
    }

    public String getProfilePicture() {
        return profile_picture;
    }
}
