package com.dalvaza.android2016.data.bean.legacy;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 This class represents an rss news item with a title, a description, a text and an image.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NewsRssItem extends NewsBaseClass {

    Params params;

    public Params getParams() {
        return params;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Params {
        String title;
        String description;
        String text;
        String image;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getText() {
            return text;
        }

        public String getImage() {
            return image;
        }
    }
}
