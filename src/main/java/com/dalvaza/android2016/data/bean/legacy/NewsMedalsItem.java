/*
 * Holds a medals news entry whose params value is a JSON array. Each element becomes a ParamsClass
 * holding a tournament id, a noc and a rank, exposed as public string fields with no accessors.
 */
package com.dalvaza.android2016.data.bean.legacy;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;

/**
 This class represents a medals news item.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NewsMedalsItem extends NewsBaseClass {

    ArrayList<ParamsClass> params;

    public ArrayList<ParamsClass> getParams() {
        return params;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ParamsClass {
        public String tournamentId;
        public String noc;
        public String rank;
    }
}
