/*
 * Turns a page number into an offset window of the venue's photo list, reads each returned item as
 * a photo address, and tells the base loader whether the server's total count lies beyond this
 * window.
 */
package com.dalvaza.android2016.data.social;

import android.content.Context;
import android.net.Uri;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Addresses of a venue's photos from the venue service, a page at a time.
 */
public class FoursquareLoader extends PagedFeedLoader<String> {

    private final String mVenueId;

    public FoursquareLoader(Context context, String venueId) {
        super(context);
        mVenueId = venueId;
    }

    @Override
    protected List<String> fetch(int page) throws IOException {
        // Pages start at 1, so page 3 with PAGE_SIZE 10 asks for offset 20.
        int offset = (page - 1) * PAGE_SIZE;
        JsonObject answer = get("/foursquare/venues/" + Uri.encode(String.valueOf(mVenueId))
                + "/photos?offset=" + offset + "&limit=" + PAGE_SIZE);
        List<String> photos = new ArrayList<>();
        for (JsonElement photo : answer.getAsJsonArray("items")) {
            photos.add(photo.getAsString());
        }
        // With offset 20, seven photos and count 27, the test 27 < 27 is false, so paging stops.
        setHasMore(offset + photos.size() < answer.get("count").getAsInt());
        return photos;
    }
}
