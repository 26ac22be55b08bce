/*
 * Read-only pairing of a Position with a User, exposed through getters only.
 */
package com.dalvaza.android2016.data.bean.legacy;

public class UserInPhoto {

    private Position position;
    private User user;

    public Position getPosition() {
        return position;
    }

    public User getUser() {
        return user;
    }
}
