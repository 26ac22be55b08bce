package com.dalvaza.android2016.data.bean.legacy;

/**
 This class represents one resolution of a video, see {@link Videos}.
 */
public class Video {

    private String url;
    private int width;
    private int height;

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
