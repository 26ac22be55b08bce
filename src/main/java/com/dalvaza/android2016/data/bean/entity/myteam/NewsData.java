/*
 * Holds one news item's id, image URL and three text values, filled by the full constructor or by
 * setters.
 */
package com.dalvaza.android2016.data.bean.entity.myteam;

public class NewsData {

    private String newsId, imageUrl, headerDateTv, headerLeftTv, contentTv;

    /**
     * Five String parameters in a row: arguments in the wrong order compile without error and go
     * into the wrong fields.
     */
    public NewsData(String newsId, String imageUrl, String headerDateTv, String headerLeftTv, String contentTv) {

        this.newsId = newsId;
        this.imageUrl = imageUrl;
        this.headerDateTv = headerDateTv;
        this.headerLeftTv = headerLeftTv;
        this.contentTv = contentTv;
    }

    /**
     * Every field stays null until its setter runs.
     */
    public NewsData() {
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setHeaderDateTv(String headerDateTv) {
        this.headerDateTv = headerDateTv;
    }

    public void setHeaderLeftTv(String headerLeftTv) {
        this.headerLeftTv = headerLeftTv;
    }

    public void setContentTv(String contentTv) {
        this.contentTv = contentTv;
    }

    public String getNewsId() {
        return newsId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getHeaderDateTv() {
        return headerDateTv;
    }

    public String getHeaderLeftTv() {
        return headerLeftTv;
    }

    public String getContentTv() {
        return contentTv;
    }
}
