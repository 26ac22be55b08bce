package com.dalvaza.android2016.data.bean.legacy;

import java.util.List;

/**
 This class represents a media list with its pagination, see {@link Pagination}.
 */
public class Recent {

    /**
     * Named "data" to match the payload key; exposed as getMediaList.
     */
    private List<Media> data;
    private Pagination pagination;

    public Pagination getPagination() {
        return pagination;
    }

    public List<Media> getMediaList() {
        return data;
    }
}
