/*
 * Highlight entry read by Jackson, holding a url, noc, image URL, id and tournament number. JSON
 * keys with no matching property are ignored.
 */
package com.dalvaza.android2016.data.bean.legacy;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Highlights {

    private String url;
    /**
     * The JSON keys tournamentID and image_url differ from the Java names, and these annotations
     * map them. A missing tournamentID leaves the int at 0.
     */
    @JsonProperty("tournamentID")
    private int tournamentId;
    private String noc;
    @JsonProperty("image_url")
    private String imageUrl;
    private String id;

    public String getId() {
        return id;
    }

    public String getNoc() {
        return noc;
    }

    public int getTournamentId() {
        return tournamentId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUrl() {
        return url;
    }
}
