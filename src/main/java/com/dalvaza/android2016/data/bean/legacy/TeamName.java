/*
 * Pairs a team name with its noc code; both are only read through getters.
 */
package com.dalvaza.android2016.data.bean.legacy;

public class TeamName {

    private String name;
    private String noc;

    public String getNoc() {
        return noc;
    }

    public String getName() {
        return name;
    }
}
