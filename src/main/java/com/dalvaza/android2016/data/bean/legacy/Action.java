/*
 * Stores the string form of a RelationshipAction, taken once when constructed; a null argument
 * throws NullPointerException.
 */
package com.dalvaza.android2016.data.bean.legacy;

public class Action {
    private String action;

    public Action(RelationshipAction action) {
        this.action = action.toString();
    }

    public String getAction() {
        return action;
    }
}
