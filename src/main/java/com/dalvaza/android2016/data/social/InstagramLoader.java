package com.dalvaza.android2016.data.social;

import android.content.Context;
import android.net.Uri;

/**
 * Instagram posts of the players or team of a team-members Uri, or of the tournament without one.
 */
public class InstagramLoader extends SocialFeedLoader {

    public InstagramLoader(Context context, Uri uri) {
        super(context, "instagram", "member_instagram_id", uri, null, null);
    }
}
