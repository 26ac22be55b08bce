/*
 * Jackson target for one podcast entry in a server response, carrying the same ten metadata fields
 * as Podcast but no player. ignoreUnknown lets extra JSON keys pass without failing the parse. It
 * has only getters, so Jackson fills the values through the annotated fields.
 */
package com.dalvaza.android2016.data.bean.response.podcast;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.dalvaza.android2016.data.bean.response.BaseResponse;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PodcastResponse extends BaseResponse {

    @JsonProperty("id")
    private int id;

    /**
     * The JSON key is spelled vendorID, not vendorId, and this annotation is what links the two.
     */
    @JsonProperty("vendorID")
    private String vendorId;

    @JsonProperty("title")
    private String title;

    @JsonProperty("url")
    private String url;

    @JsonProperty("durationLabel")
    private String durationLabel;

    @JsonProperty("duration")
    private long duration;

    @JsonProperty("imageUrl")
    private String imageUrl;

    @JsonProperty("gameNumber")
    private int gameNumber;

    /**
     * The JSON key is tournamentID, which differs from the Java field name.
     */
    @JsonProperty("tournamentID")
    private int tournamentId;

    @JsonProperty("publishedAt")
    private long publishedAt;

    public int getId() {
        return id;
    }

    public String getVendorId() {
        return vendorId;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getDurationLabel() {
        return durationLabel;
    }

    public long getDuration() {
        return duration;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getGameNumber() {
        return gameNumber;
    }

    public int getTournamentId() {
        return tournamentId;
    }

    public long getPublishedAt() {
        return publishedAt;
    }
}
