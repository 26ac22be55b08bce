/*
 * Turns a JSON array of news items into a list of ContentProviderOperation objects that replaces
 * the stored news. parse deserializes the array with Jackson and queues deletes of the News and
 * NewsRankings tables. For each item it maps the type string to an int code with getType and fills
 * the shared columns on an insert builder. setData then adds the columns for that code; for code 3
 * it also queues NewsRankings inserts into the same list. The news insert is queued only when
 * setData returns true, and the list is returned unapplied.
 */
package com.dalvaza.android2016.data.io;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dalvaza.android2016.data.bean.legacy.News;
import com.dalvaza.android2016.data.bean.legacy.NewsBaseClass;
import com.dalvaza.android2016.data.bean.legacy.NewsGameResultItem;
import com.dalvaza.android2016.data.bean.legacy.NewsGuessesItem;
import com.dalvaza.android2016.data.bean.legacy.NewsHighlightsItem;
import com.dalvaza.android2016.data.bean.legacy.NewsMedalsItem;
import com.dalvaza.android2016.data.bean.legacy.NewsPhotosItem;
import com.dalvaza.android2016.data.bean.legacy.NewsRankingItem;
import com.dalvaza.android2016.data.bean.legacy.NewsRssItem;
import com.dalvaza.android2016.provider.IIHFContract;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Provides a handler for parsing a list of "news" items.
 */
public class NewsHandler extends JSONSQLHandler {

    public NewsHandler() {
        super("com.dalvaza.android2016.provider");
    }

    /**
     * FIRST_RANK.equals(x) is true only when x is the String "1"; an Integer 1 would not match.
     */
    private static final Object FIRST_RANK = "1";
    private static final Object SECOND_RANK = "2";

    /**
     * Medal ranks that pick the News_MEDALS_NOC_1 to _3 columns in setData; any other parsed rank
     * is ignored.
     */
    private interface NewsMedalsRankInt {
        int FIRST = 1;
        int SECOND = 2;
        int THIRD = 3;
    }

    @Override
    public ArrayList<ContentProviderOperation> parse(String jsonString, ContentResolver contentResolver) throws JsonParseException,
            JsonMappingException, IOException {
        final ArrayList<ContentProviderOperation> batchOperations = new ArrayList<ContentProviderOperation>();

        // Malformed JSON, or a shape Jackson cannot map, throws here before any operation is
        // queued, so a bad payload produces no deletes either.
        final List<News> newsArrayList = new ObjectMapper().readValue(jsonString,
                new TypeReference<ArrayList<News>>() {
                });

        //delete previous data
        batchOperations.add(ContentProviderOperation.newDelete(IIHFContract.News.CONTENT_URI).build());
        // Both deletes come before every insert, so when the list is applied in order the tables
        // hold only this payload's rows; an empty array simply clears them.
        batchOperations.add(ContentProviderOperation.newDelete(IIHFContract.NewsRankings.CONTENT_URI).build());
        // A JSON null body makes readValue return null, and the batch then holds only the two
        // deletes.
        if (newsArrayList != null) {
            for (News news : newsArrayList) {
                // Items with no data object are dropped and get no row.
                if (news != null && news.getData() != null) {

                    ContentProviderOperation.Builder builder = ContentProviderOperation
                            .newInsert(IIHFContract.News.CONTENT_URI);

                    // Unknown or missing type strings map to 0, and the item is skipped.
                    int typeNewsInt = getType(news.getType());

                    if(typeNewsInt != 0) {
                        builder.withValue("News_ID", news.getId());
                        builder.withValue("News_TIME_LONG", news.getTime());
                        builder.withValue("News_TOURNAMENT_ID", news.getTournamentID());
                        builder.withValue("News_TYPE", typeNewsInt);

                        // setData runs before build because it adds type-specific values to this
                        // builder, so any ranking rows it queues land in the batch ahead of this
                        // news row.
                        if (setData(builder, typeNewsInt, news.getData(), batchOperations, news.getId())) {
                            batchOperations.add(builder.build());
                        }
                    }
                }
            }

        }

        return batchOperations;
    }

    /**
     * Adds the columns for one news type to builder and returns true when the row should be
     * inserted. Each case first checks that data is the bean class it expects and that its params
     * are non-null. A case that breaks out reaches the final return false, and parse then drops
     * the row. For example, code 2 with a NewsPhotosItem whose params are set writes the
     * description and image URL and returns true.
     */
    private boolean setData(ContentProviderOperation.Builder builder, int typeNewsInt, NewsBaseClass data, ArrayList<ContentProviderOperation> batchOperations, String newsId) {

        switch (typeNewsInt) {
            // Highlights store their link in News_PHOTO_URL, the same column that photo and RSS
            // items use for images.
            case 1:
                if (data != null && data instanceof NewsHighlightsItem) {
                    NewsHighlightsItem.Params params = ((NewsHighlightsItem) data).getParams();
                    if (params != null) {
                        builder.withValue("News_PHOTO_URL", params.getUrl());
                        builder.withValue("News_TITLE", params.getTitle());
                        return true;
                    }
                }
                break;
            case 2:
                if (data != null && data instanceof NewsPhotosItem) {
                    NewsPhotosItem.Params params = ((NewsPhotosItem) data).getParams();
                    if (params != null) {
                        builder.withValue("News_DESCRIPRION", params.getDescription());
                        builder.withValue("News_PHOTO_URL", params.getImg());
                        return true;
                    }
                }
                break;
            // Ranking entries become separate NewsRankings rows, not columns of the news row, and
            // those rows are written without the news id. An empty list still returns true, giving
            // a news row with no rankings.
            case 3:
                if (data != null && data instanceof NewsRankingItem) {
                    ArrayList<NewsRankingItem.ParamsClass> params = ((NewsRankingItem) data).getParams();
                    if (params != null) {

                        for (NewsRankingItem.ParamsClass item: params) {

                            ContentProviderOperation.Builder rankingssBuilder = ContentProviderOperation
                                    .newInsert(IIHFContract.NewsRankings.CONTENT_URI);

                            rankingssBuilder.withValue("ranking_country_code", item.getNoc());
                            rankingssBuilder.withValue("ranking_tournament_id", item.getTournamentId());
                            rankingssBuilder.withValue("ranking_group", item.getGroup());
                            rankingssBuilder.withValue("ranking_rank", item.getRank());
                            rankingssBuilder.withValue("ranking_points", item.getPoints());

                            batchOperations.add(rankingssBuilder.build());
                        }

                        return true;

                    }
                }
                break;
            case 4:
                if (data != null && data instanceof NewsRankingItem) {
                    ArrayList<NewsRankingItem.ParamsClass> params = ((NewsRankingItem) data).getParams();
                    if (params != null) {
                        // first rank-1 team goes to the home columns, later ones to the guest columns
                        boolean isFirstTeam = true;

                        // A third rank-1 entry overwrites the guest values, because withValue on
                        // an existing key replaces it. Null entries and other ranks are skipped,
                        // and true is returned even if nothing matched. Example: ranks "2","1","1"
                        // put the second entry in the home columns and the third in the guest
                        // columns.
                        for (NewsRankingItem.ParamsClass item: params) {
                            if (item != null && FIRST_RANK.equals(item.getRank())) {
                                builder.withValue(isFirstTeam ? "News_HOME_TEAM_SHORT" : "News_GUEST_TEAM_SHORT", item.getNoc());
                                builder.withValue(isFirstTeam ? "News_HOME_SCORE" : "News_GUEST_SCORE", item.getPoints());
                                builder.withValue(isFirstTeam ? "News_home_ranking_group" : "News_guest_ranking_group", item.getGroup());
                                isFirstTeam = false;
                            }
                        }

                        return true;

                    }
                }
                break;
            case 5:
                if (data != null && data instanceof NewsGuessesItem) {
                    NewsGuessesItem.Params params = ((NewsGuessesItem) data).getParams();
                    if (params != null) {
                        builder.withValue("News_GAME_NUMBER", params.getGameNumber());
                        builder.withValue("News_HOME_TEAM_SHORT", params.getHomeTeam());
                        builder.withValue("News_GUEST_TEAM_SHORT", params.getGuestTeam());
                        builder.withValue("News_HOME_SCORE", params.getHomeGuess());
                        builder.withValue("News_GUEST_SCORE", params.getGuestGuess());
                        return true;
                    }
                }
            case 8:
                if (data != null && data instanceof NewsMedalsItem) {
                    ArrayList<NewsMedalsItem.ParamsClass> params = ((NewsMedalsItem) data).getParams();
                    // Exactly three entries are required; with any other count the case breaks and
                    // the news row is not inserted.
                    if (params != null && params.size() == 3) {
                        for (NewsMedalsItem.ParamsClass item: params) {
                            // Entries whose rank is empty, does not start with a digit or is not
                            // a whole number are skipped.
                            if (item.rank == null || item.rank.isEmpty() || !Character.isDigit(item.rank.charAt(0))) {
                                continue;
                            }
                            int rankInt;
                            try {
                                // Leading zeros parse, so "01" fills NOC_1; a rank like "1a"
                                // passes the digit check but throws here and is skipped.
                                rankInt = Integer.parseInt(item.rank);
                            } catch (NumberFormatException e) {
                                continue;
                            }

                            // Parsed ranks outside 1 to 3 set no column, yet true is still
                            // returned, so the row can be inserted with some medal columns unset.
                            // Example: ranks "2","1","3" fill NOC_2, NOC_1 and NOC_3 in that
                            // order.
                            switch (rankInt) {
                                case NewsMedalsRankInt.FIRST:
                                    builder.withValue("News_MEDALS_NOC_1", item.noc);
                                    break;
                                case NewsMedalsRankInt.SECOND:
                                    builder.withValue("News_MEDALS_NOC_2", item.noc);
                                    break;
                                case NewsMedalsRankInt.THIRD:
                                    builder.withValue("News_MEDALS_NOC_3", item.noc);
                                    break;
                            }

                        }

                        return true;
                    }

                }
                break;

            // Copies both teams' short names, scores and the BP name, id and photo fields into
            // paired home and guest columns.
            case 6:
                if (data != null && data instanceof NewsGameResultItem) {
                    NewsGameResultItem.Params params = ((NewsGameResultItem) data).getParams();
                    if (params != null) {
                        builder.withValue("News_GUEST_BP_FAMILY_NAME", params.getGuestBPFamilyName());
                        builder.withValue("News_GUEST_BP_REAL_NAME", params.getGuestBPGivenName());
                        builder.withValue("News_GUEST_BP_ID", params.getGuestBPId());
                        builder.withValue("News_GUEST_BP_PHOTO", params.getGuestBPPhoto());
                        builder.withValue("News_GUEST_SCORE", params.getGuestScore());
                        builder.withValue("News_GUEST_TEAM_SHORT", params.getGuestTeam());
                        builder.withValue("News_HOME_BP_FAMILY_NAME", params.getHomeBPFamilyName());
                        builder.withValue("News_HOME_BP_REAL_NAME", params.getHomeBPGivenName());
                        builder.withValue("News_HOME_BP_ID", params.getHomeBPId());
                        builder.withValue("News_HOME_BP_PHOTO", params.getHomeBPPhoto());
                        builder.withValue("News_HOME_SCORE", params.getHomeScore());
                        builder.withValue("News_HOME_TEAM_SHORT", params.getHomeTeam());
                        builder.withValue("News_GAME_NUMBER", params.getGameNumber());
                        return true;
                    }
                }
                break;
            // RSS items keep their full text in News_TEXT alongside the description, title and
            // image URL.
            case 7:
                if (data != null && data instanceof NewsRssItem) {
                    NewsRssItem.Params params = ((NewsRssItem) data).getParams();
                    if (params != null) {
                        builder.withValue("News_DESCRIPRION", params.getDescription());
                        builder.withValue("News_TEXT", params.getText());
                        builder.withValue("News_TITLE", params.getTitle());
                        builder.withValue("News_PHOTO_URL", params.getImage());
                        return true;
                    }
                }
                break;
        }

        return false;
    }

    /**
     * Maps the feed's type string to the int code that is stored in News_TYPE and switched on in
     * setData; for example, "fb" gives 2 and "ranking2" gives 4. A null or unrecognised string
     * returns 0, which parse skips. Each comparison calls equals on the constant, so null input
     * does not throw.
     */
    public static int getType(String type) {
        if (TypeOfNewsString.GAME_RESULT.equals(type))
            return 6;
        else if (TypeOfNewsString.RSS.equals(type))
            return 7;
        else if (TypeOfNewsString.HIGHLIGHTS.equals(type))
            return 1;
        else if (TypeOfNewsString.PHOTOS.equals(type))
            return 2;
        else if (TypeOfNewsString.RANKING.equals(type))
            return 3;
        else if (TypeOfNewsString.RANKING_2.equals(type))
            return 4;
        else if (TypeOfNewsString.GUESSES.equals(type))
            return 5;
        else if (TypeOfNewsString.MEDALS.equals(type))
            return 8;

        return 0;
    }

    /**
     * The type strings expected in the JSON; matching is exact and case-sensitive.
     */
    public interface TypeOfNewsString {
        String GAME_RESULT = "gameResult",
                RSS = "news",
                HIGHLIGHTS = "highlights",
                PHOTOS = "fb",
                RANKING = "ranking1",
                RANKING_2 = "ranking2",
                GUESSES = "gameGuess",
                MEDALS = "medals";
    }

}
