package com.dalvaza.android2016.data.social;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.dalvaza.android2016.data.bean.legacy.FeedItem;
import com.dalvaza.android2016.provider.IIHFContract;
import com.dalvaza.android2016.utils.EventUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Posts of one social network as FeedItems, newest first. A team-members Uri (one player, or a
 * team: .../tournament/{t}/noc/{noc}) selects the accounts its players hold in accountColumn, and
 * for a team the team's posts; without a Uri it is the chosen tournament's feed. A query keeps the
 * posts that hold it; banned post ids or accounts are left out.
 */
abstract class SocialFeedLoader extends PagedFeedLoader<FeedItem> {

    /** Marks a url that is a link under the message rather than a picture (see FeedAdapter). */
    private static final String URL_LINK = "is_url_link";

    private final String mNetwork;
    private final String mAccountColumn;
    private final Uri mUri;
    private final String mQuery;
    private final List<String> mBanned;
    private String mSource;

    SocialFeedLoader(Context context, String network, String accountColumn, Uri uri, String query,
                     List<String> banned) {
        super(context);
        mNetwork = network;
        mAccountColumn = accountColumn;
        mUri = uri;
        mQuery = query;
        mBanned = banned == null ? Collections.<String>emptyList() : banned;
    }

    @Override
    protected List<FeedItem> fetch(int page) throws IOException {
        if (mSource == null) {
            mSource = source();
        }
        List<FeedItem> items = new ArrayList<>();
        if (mSource.isEmpty()) {
            // The player or team has no account on this network.
            setHasMore(false);
            return items;
        }
        String path = "/social/" + mNetwork + "?page=" + page + "&size=" + PAGE_SIZE + mSource
                + (mQuery == null ? "" : "&q=" + URLEncoder.encode(mQuery, "UTF-8"));
        JsonObject answer = get(path);
        setHasMore(answer.get("more").getAsBoolean());
        for (JsonElement e : answer.getAsJsonArray("items")) {
            JsonObject post = e.getAsJsonObject();
            if (mBanned.contains(text(post, "id")) || mBanned.contains(text(post, "account"))) {
                continue;
            }
            String url = text(post, "image") != null ? text(post, "image")
                    : text(post, "link") != null ? URL_LINK + text(post, "link") : null;
            items.add(new FeedItem(text(post, "message"), text(post, "name"), url, text(post, "avatar"),
                    new Date(TimeUnit.SECONDS.toMillis(post.get("created").getAsLong()))));
        }
        return items;
    }

    /** The query part naming whose posts to get; empty when there are none. */
    private String source() throws IOException {
        if (mUri == null) {
            return "&tournamentId=" + EventUtils.getTournamentId(getContext());
        }
        List<String> accounts = new ArrayList<>();
        Cursor cursor = getContext().getContentResolver().query(mUri, new String[]{mAccountColumn},
                null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String account = cursor.getString(0);
                if (!TextUtils.isEmpty(account) && !accounts.contains(account)) {
                    accounts.add(account);
                }
            }
            cursor.close();
        }
        List<String> segments = mUri.getPathSegments();
        boolean team = segments.size() > 4 && IIHFContract.PATH_NOC.equals(segments.get(3));
        String source = accounts.isEmpty() ? "" : "&accounts=" + URLEncoder.encode(TextUtils.join(",", accounts), "UTF-8");
        return team ? source + "&noc=" + URLEncoder.encode(segments.get(4), "UTF-8") : source;
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
