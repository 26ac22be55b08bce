package com.dalvaza.android2016.data.bean.legacy;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 This class represents a photo news item with an image and a description.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NewsPhotosItem extends NewsBaseClass {

    Params params;

    public Params getParams() {
        return params;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Params {
        String img;
        String description;

        public String getImg() {
            return img;
        }

        public String getDescription() {
            return description;
        }
    }
}
