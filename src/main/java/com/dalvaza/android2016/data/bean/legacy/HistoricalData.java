package com.dalvaza.android2016.data.bean.legacy;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 This class represents a player's tournament history: the member id and one record per tournament.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HistoricalData {

    @JsonProperty("memberID")
    private String memberID;
    @JsonProperty("records")
    private List<Record> records;

    public String getMemberID() {
        return memberID;
    }

    public List<Record> getRecords() {
        return records;
    }
}
