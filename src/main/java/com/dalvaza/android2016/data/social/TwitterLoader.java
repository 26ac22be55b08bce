package com.dalvaza.android2016.data.social;

import android.content.Context;
import android.net.Uri;

import java.util.List;

/**
 * Tweets: of the chosen tournament, of the players or team of a team-members Uri, or of the
 * tournament matching a search text without the banned tweets or accounts.
 */
public class TwitterLoader extends SocialFeedLoader {

    public TwitterLoader(Context context) {
        this(context, (Uri) null);
    }

    public TwitterLoader(Context context, Uri uri) {
        super(context, "twitter", "member_twitter_id", uri, null, null);
    }

    public TwitterLoader(Context context, String search, List<String> banned) {
        super(context, "twitter", "member_twitter_id", null, search, banned);
    }
}
