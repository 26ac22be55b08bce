/*
 * Projection of three team columns, each constant giving that column's cursor position.
 */
package com.dalvaza.android2016.data.io;

public interface ParticipantsQuery {
    String PROJECTION[] = {
            "_id",
            "team_name",
            "team_noc"
    };

    int _ID = 0;
    int TEAM_NAME = 1;
    int TEAM_NOC = 2;
}
