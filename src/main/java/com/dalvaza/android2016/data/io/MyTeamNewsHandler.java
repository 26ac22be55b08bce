/*
 * Turns a JSON array of news items into inserts for the shared News table, plus one MyTeamAllNews
 * link row per kept item. parse skips null items and items without data, and maps each kept item
 * with saveNewsItem. It then links each item to the app's current my-team NOC and to the item's
 * own tournament id. The link order counts kept items only.
 */
package com.dalvaza.android2016.data.io;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dalvaza.android2016.App;
import com.dalvaza.android2016.data.bean.legacy.News;
import com.dalvaza.android2016.data.bean.legacy.NewsRssItem;
import com.dalvaza.android2016.provider.IIHFContract;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MyTeamNewsHandler extends JSONSQLHandler {

    public MyTeamNewsHandler() {
        super("com.dalvaza.android2016.provider");
    }

    @Override
    public ArrayList<ContentProviderOperation> parse(String jsonContent, ContentResolver resolver) throws IOException {
        ArrayList<ContentProviderOperation> visitor = new ArrayList<ContentProviderOperation>();
        ObjectMapper objectMapper = new ObjectMapper();

        // A literal JSON null yields null data and an empty list. Malformed JSON throws from
        // Jackson.
        List<News> data = objectMapper.readValue(jsonContent, new TypeReference<ArrayList<News>>() {
        });
        if (data != null) {
            int order = 0;
            for (News item : data) {
                // Skipped items do not advance order, so for items a, b without data, and c, the
                // orders are 0 and 1 with no gap.
                if (item != null && item.getData() != null) {
                    visitor.add(saveNewsItem(
                            ContentProviderOperation.newInsert(IIHFContract.News.CONTENT_URI),
                            item
                    ).build());
                    visitor.add(saveMyTeamNewsItem(
                            ContentProviderOperation.newInsert(IIHFContract.MyTeamAllNews.CONTENT_URI),
                            Integer.parseInt(item.getTournamentID()),
                            App.getInstance().getActualMyTeamNoc(),
                            item,
                            order
                    ).build());
                    order++;
                }
            }
        }
        return visitor;
    }

    /**
     * Same column mapping as MyTeamHandler.saveNewsItem, so the two must change together to keep
     * News rows alike.
     */
    private ContentProviderOperation.Builder saveNewsItem(ContentProviderOperation.Builder builder, News item) {
        int type = NewsHandler.getType(item.getType());

        builder.withValue("News_ID", item.getId());
        builder.withValue("News_TIME_LONG", item.getTime());
        builder.withValue("News_TOURNAMENT_ID", item.getTournamentID());
        builder.withValue("News_TYPE", type);
        // type 7: RSS item carrying its own text fields
        if (type == 7) {
            if (item.getData() != null && item.getData() instanceof NewsRssItem) {
                NewsRssItem.Params params = ((NewsRssItem) item.getData()).getParams();
                if (params != null) {
                    builder.withValue("News_DESCRIPRION", params.getDescription());
                    builder.withValue("News_TEXT", params.getText());
                    builder.withValue("News_TITLE", params.getTitle());
                    builder.withValue("News_PHOTO_URL", params.getImage());
                }
            }
        }

        return builder;
    }

    private ContentProviderOperation.Builder saveMyTeamNewsItem(ContentProviderOperation.Builder builder,
                                                                int tournamentId, String noc, News item, int order) {
        builder.withValue("tournament_id", tournamentId);
        builder.withValue("my_team_noc", noc);
        builder.withValue("news_id", item.getId());
        builder.withValue("news_order", order);
        return builder;
    }

}
