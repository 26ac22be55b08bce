/*
 * Enumerates six relationship actions; each constant's name() returns its lowercase spelling.
 */
package com.dalvaza.android2016.data.bean.legacy;

public enum RelationshipAction {

    follow, unfollow, block, unblock, approve, deny
}
