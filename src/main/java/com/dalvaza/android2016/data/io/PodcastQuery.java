/*
 * Projection of the ten podcast columns that PodcastHandler writes, each constant giving that
 * column's cursor position; for example, DURATION reads index 6, "duration".
 */
package com.dalvaza.android2016.data.io;

public interface PodcastQuery {
    String PROJECTION[] = {
            "id",
            "vendor_id",
            "title",
            "url",
            "image_url",
            "duration_label",
            "duration",
            "game_number",
            "tournament_id",
            "published_at"
    };

    int ID = 0;
    int VENDOR_ID= 1;
    int TITLE = 2;
    int URL = 3;
    int IMAGE_URL = 4;
    int DURATION_LABEL = 5;
    int DURATION = 6;
    int GAME_NUMBER = 7;
    int TOURNAMENT_ID = 8;
    int PUBLISHED_AT = 9;
}
