package com.dalvaza.android2016.data.bean.legacy;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 This class represents a highlights news item with a title and a url.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NewsHighlightsItem extends NewsBaseClass {

    /**
     * Public as well as exposed by getParams, so it can be read or replaced directly.
     */
    public Params params;

    public Params getParams() {
        return params;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public class Params {
        String title;
        String url;

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }
    }
}
