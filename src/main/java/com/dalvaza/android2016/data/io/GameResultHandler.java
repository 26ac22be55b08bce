/*
 * Converts a JSON array of per-period game results into insert operations for the game results
 * table. Besides copying the score and statistics fields, it adds a derived period_order column so
 * that periods can be ordered by play sequence. parse builds one insert per array element, and
 * getPeriodOrder supplies the ordering value for each row.
 */
package com.dalvaza.android2016.data.io;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dalvaza.android2016.data.bean.legacy.GameResult;
import com.dalvaza.android2016.provider.IIHFContract;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GameResultHandler extends JSONSQLHandler {

    public GameResultHandler() {
        super("com.dalvaza.android2016.provider");
    }

    @Override
    public ArrayList<ContentProviderOperation> parse(String json, ContentResolver resolver)
            throws JsonParseException, JsonMappingException, IOException {
        final ArrayList<ContentProviderOperation> batch = new ArrayList<ContentProviderOperation>();

        ObjectMapper objectMapper = new ObjectMapper();

        // Jackson parse and mapping errors propagate unchanged to parseAndApply, which converts
        // them to HandlerException.
        List<GameResult> result = objectMapper.readValue(json,
                new TypeReference<ArrayList<GameResult>>() {
                });

        // A null top-level document yields an empty batch.
        if (result != null) {
            for (GameResult gameResult : result) {
                final ContentProviderOperation.Builder builder = ContentProviderOperation
                        .newInsert(IIHFContract.GameResults.CONTENT_URI);

                builder.withValue("game_result_id", gameResult.getUniqueID());
                builder.withValue("game_number", gameResult.getGameNumber());
                builder.withValue("period", gameResult.getPeriod());

                builder.withValue("home_score", gameResult.getHomeScore());
                builder.withValue("home_sog", gameResult.getHomeSog());
                builder.withValue("home_tpp", gameResult.getHomeTpp());
                builder.withValue("home_ppg", gameResult.getHomePpg());
                builder.withValue("home_ssg", gameResult.getHomeSsg());
                builder.withValue("home_shg", gameResult.getHomeShg());
                builder.withValue("home_pim", gameResult.getHomePim());

                builder.withValue("guest_score", gameResult.getGuestScore());
                builder.withValue("guest_sog", gameResult.getGuestSog());
                builder.withValue("guest_tpp", gameResult.getGuestTpp());
                builder.withValue("guest_ppg", gameResult.getGuestPpg());
                builder.withValue("guest_ssg", gameResult.getGuestSsg());
                builder.withValue("guest_shg", gameResult.getGuestShg());
                builder.withValue("guest_pim", gameResult.getGuestPim());

                builder.withValue("tournament_id", gameResult.getTournamentID());

                // A numeric key is stored because sorting the period labels as text would give 1,
                // 2, 3, GWS, OT, TOT and place GWS before OT.
                builder.withValue("period_order", getPeriodOrder(gameResult.getPeriod()));

                batch.add(builder.build());
            }
        }

        return batch;
    }

    /**
     * Maps a period label to its play position: "1"→0, "2"→1, "3"→2, "OT"→3, "GWS"→4, "TOT"→5.
     * Matching is exact and case-sensitive, and because equals is called on the literal, a null
     * period simply falls through instead of throwing.
     */
    private int getPeriodOrder(String period) {
        // Any label not listed, such as "ot" or "4", keeps -1, which sorts before period 1 in
        // ascending order.
        int periodOrder = -1;

        if ("1".equals(period)) {
            periodOrder = 0;
        } else if ("2".equals(period)) {
            periodOrder = 1;
        } else if ("3".equals(period)) {
            periodOrder = 2;
        } else if ("OT".equals(period)) {
            periodOrder = 3;
        } else if ("GWS".equals(period)) {
            periodOrder = 4;
        } else if ("TOT".equals(period)) {
            periodOrder = 5;
        }

        return periodOrder;
    }

}
