package com.dalvaza.android2016.data.social;

import android.content.Context;
import android.net.Uri;

/**
 * Facebook posts of the players or team of a team-members Uri, or of the tournament without one.
 */
public class FacebookLoader extends SocialFeedLoader {

    public FacebookLoader(Context context, Uri uri) {
        super(context, "facebook", "member_facebook_id", uri, null, null);
    }
}
