/*
 * Holds a highlight's id, image URL and video URL, with constructors that fill fewer fields as
 * they take fewer arguments.
 */
package com.dalvaza.android2016.data.bean.entity.myteam;

public class HighlightsData {

    private String highlightId, imageUrl, videoUrl;

    public HighlightsData(String highlightId, String imageUrl, String videoUrl) {
        this.highlightId = highlightId;
        this.imageUrl = imageUrl;
        this.videoUrl = videoUrl;
    }

    /**
     * Leaves highlightId null. new HighlightsData("a", "b") sets imageUrl to "a" and videoUrl to
     * "b".
     */
    public HighlightsData(String imageUrl, String videoUrl) {
        this.imageUrl = imageUrl;
        this.videoUrl = videoUrl;
    }

    /**
     * Leaves highlightId and imageUrl null.
     */
    public HighlightsData(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setHighlightId(String highlightId) {
        this.highlightId = highlightId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getHighlightId() {
        return highlightId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * Leaves all three fields null.
     */
    public HighlightsData() {
    }
}
