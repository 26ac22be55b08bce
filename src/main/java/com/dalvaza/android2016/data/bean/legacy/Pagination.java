package com.dalvaza.android2016.data.bean.legacy;

/**
 This class represents the paging part of a {@link Recent} media list. Field names match the
 snake_case keys of the source JSON; both are null on the last page.
 */
public class Pagination {

    private String next_url;
    private String next_max_id;

    public String getNextUrl() {
        return next_url;
    }

    public String getNextMaxId() {
        return next_max_id;
    }
}
