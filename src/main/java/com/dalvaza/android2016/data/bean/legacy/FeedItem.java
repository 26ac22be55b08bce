/*
 * Holds one feed post: message, name, url, picture and creation time. Posts are ordered and
 * compared by creation time alone.
 */
package com.dalvaza.android2016.data.bean.legacy;

import java.util.Date;

public class FeedItem implements Comparable<FeedItem>{
    private String message;
    private String name;
    private String url;
    private String pic;
    private Date created;

    public FeedItem(String message, String name, String url, String pic, Date created) {
        this.message = message;
        this.name = name;
        this.url = url;
        this.pic = pic;
        this.created = created;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Drops as many leading characters as "is_url_link" has, eleven, without checking them, so
     * "is_url_linkabc" gives "abc". A url shorter than eleven characters throws.
     */
    public String getLinkUrl() {
        return url.substring("is_url_link".length());
    }

    public String getPic() {
        return pic;
    }

    public Date getCreated() {
        return created;
    }

    /**
     * Orders oldest first; a null created throws.
     */
    @Override
    public int compareTo(FeedItem another) {
        return created.compareTo(another.getCreated());
    }

    /**
     * Only created is compared, so two posts at the same instant are equal whatever their text.
     * hashCode uses the same field, which keeps the two consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FeedItem feedItem = (FeedItem) o;

        if (created != null ? !created.equals(feedItem.created) : feedItem.created != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return created != null ? created.hashCode() : 0;
    }
}
