/*
 * Turns one game's scoreboard JSON into a batch of content provider operations. When a game stats
 * block is present, the batch gets a scoreboard row insert, a delete of that game's stored
 * penalties, and one insert per penalty. Goalkeeper, penalty, special-teams, power-play and
 * penalty-killing sections each go to their own statistics handler, and those handlers' operations
 * are appended after this game's own. The operations are only built here; the caller applies them,
 * and their order in the list is the order they were added. Period labels are stored as order
 * numbers, so rows sort by period numerically.
 */
package com.dalvaza.android2016.data.io;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dalvaza.android2016.data.bean.legacy.Penalty;
import com.dalvaza.android2016.data.bean.legacy.Scoreboard;
import com.dalvaza.android2016.provider.IIHFContract;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class ScoreboardHandler extends JSONSQLHandler {

    /**
     * Every handler shown here passes this same provider authority string to the base handler.
     */
    public ScoreboardHandler() {
        super("com.dalvaza.android2016.provider");
    }

    /**
     * Results are added in a fixed order: scoreboard insert, penalty delete, penalty inserts, then
     * the goalkeeper, penalty, special-teams, power-play and penalty-killing statistics
     * operations. Malformed JSON throws from the mapper before anything is added. A JSON null
     * gives an empty batch.
     */
    @Override
    public ArrayList<ContentProviderOperation> parse(String json, ContentResolver resolver)
            throws JsonParseException, JsonMappingException, IOException {
        ArrayList<ContentProviderOperation> batch = new ArrayList<>();

        ObjectMapper mapper = new ObjectMapper();
        Scoreboard scoreboard = mapper.readValue(json, new TypeReference<Scoreboard>() { });

        // The mapper returns null when the JSON text is the literal null, and then the batch stays
        // empty.
        if (scoreboard != null) {
            if (scoreboard.getGamestats() != null) {
                // insertGameStats reads the tournament id, unique id and period from the game
                // stats block, so it runs only when that block exists.
                insertGameStats(scoreboard, batch);
            }

            // The penalties delete removes this game's stored penalties; it runs even when the
            // feed has no penalties, which leaves this game with none. Penalties are stored only
            // with a game stats block, whose tournament id the penalties table requires.
            if (scoreboard.getGamestats() != null) {
                batch.add(ContentProviderOperation.
                        newDelete(IIHFContract.Penalties.CONTENT_URI)
                        .withSelection("game_num = ? AND tournament_id = ?",
                                new String[] { String.valueOf(scoreboard.getGameNumber()),
                                        String.valueOf(scoreboard.getGamestats().getTournamentID()) })
                        .build());
                // This check only skips the insert loop. The delete above is already queued, so an
                // empty or missing list clears the game's penalties.
                if (scoreboard.getPenalties() != null && scoreboard.getPenalties().size() > 0) {
                    insertPenalties(scoreboard, batch);
                }
            }

            if (scoreboard.getStatsGk() != null) {
                // The section is written back to JSON so that the dedicated handler can parse it
                // with its own mapping. The json parameter can be reused because the original text
                // was fully read by the readValue call above.
                json = new ObjectMapper().writeValueAsString(scoreboard.getStatsGk());

                StatisticsGKHandler gkHandler = new StatisticsGKHandler();
                // The nested handler gets the same resolver, and its operations go after
                // everything queued so far.
                ArrayList<ContentProviderOperation> gkOp = gkHandler.parse(json, resolver);
                batch.addAll(gkOp);
            }

            if (scoreboard.getStatsPen() != null) {
                json = new ObjectMapper().writeValueAsString(scoreboard.getStatsPen());

                StatisticsPENHandler gkHandler = new StatisticsPENHandler();
                ArrayList<ContentProviderOperation> gkOp = gkHandler.parse(json, resolver);
                batch.addAll(gkOp);
            }

            if (scoreboard.getStatsSe() != null) {
                json = new ObjectMapper().writeValueAsString(scoreboard.getStatsSe());

                StatisticsSeHandler gkHandler = new StatisticsSeHandler();
                ArrayList<ContentProviderOperation> gkOp = gkHandler.parse(json, resolver);
                batch.addAll(gkOp);
            }

            if (scoreboard.getStatsPp() != null) {
                json = new ObjectMapper().writeValueAsString(scoreboard.getStatsPp());

                StatisticsPPHandler gkHandler = new StatisticsPPHandler();
                ArrayList<ContentProviderOperation> gkOp = gkHandler.parse(json, resolver);
                batch.addAll(gkOp);
            }

            if (scoreboard.getStatsPk() != null) {
                json = new ObjectMapper().writeValueAsString(scoreboard.getStatsPk());

                StatisticsPKHandler gkHandler = new StatisticsPKHandler();
                ArrayList<ContentProviderOperation> gkOp = gkHandler.parse(json, resolver);
                batch.addAll(gkOp);
            }
        }

        return batch;
    }

    /**
     * Precondition: getGamestats() is non-null. It is dereferenced for the tournament id, unique
     * id, period and every per-team count, so exactly one insert row is queued for each call.
     */
    private void insertGameStats(Scoreboard scoreboard, ArrayList<ContentProviderOperation> batch) {
        ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(
                IIHFContract.Scoreboards.CONTENT_URI);

        builder.withValue("tournament_id",
                scoreboard.getGamestats().getTournamentID());
        builder.withValue("game_num", scoreboard.getGameNumber());
        builder.withValue("unique_id", scoreboard.getGamestats().getUniqueID());
        builder.withValue("progress", scoreboard.getProgressPerc());
        builder.withValue("progress_code", scoreboard.getProgressCode());
        builder.withValue("progress_code_name", scoreboard.getProgressCodeName());

        // The period label is stored as its order number. For example, "OT" becomes 3, so 1, 2, 3,
        // OT, GWS and TOT sort in play order.
        builder.withValue("period", getPeriodOrder(scoreboard.getGamestats().getPeriod()));

        builder.withValue("home_team", scoreboard.getHomeTeam());
        builder.withValue("home_score", scoreboard.getHomeTeamScore());
        builder.withValue("home_sog",
                scoreboard.getGamestats().getHomeSog());
        builder.withValue("home_tpp",
                scoreboard.getGamestats().getHomeTpp());
        builder.withValue("home_ppg",
                scoreboard.getGamestats().getHomePpg());
        builder.withValue("home_ssg",
                scoreboard.getGamestats().getHomeSsg());
        builder.withValue("home_shg",
                scoreboard.getGamestats().getHomeShg());
        builder.withValue("home_pim",
                scoreboard.getGamestats().getHomePim());

        builder.withValue("guest_team", scoreboard.getGuestTeam());
        builder.withValue("guest_score", scoreboard.getGuestTeamScore());
        builder.withValue("guest_sog",
                scoreboard.getGamestats().getGuestSog());
        builder.withValue("guest_tpp",
                scoreboard.getGamestats().getGuestTpp());
        builder.withValue("guest_ppg",
                scoreboard.getGamestats().getGuestPpg());
        builder.withValue("guest_ssg",
                scoreboard.getGamestats().getGuestSsg());
        builder.withValue("guest_shg",
                scoreboard.getGamestats().getGuestShg());
        builder.withValue("guest_pim",
                scoreboard.getGamestats().getGuestPim());

        batch.add(builder.build());
    }

    /**
     * Queues one insert per penalty. Each row is keyed by the game stats tournament id and the
     * scoreboard game number, which are the same values the preceding delete selects on. The game
     * stats block must therefore be non-null.
     */
    private void insertPenalties(Scoreboard scoreboard, ArrayList<ContentProviderOperation> batch) {
        for (Penalty penalty : scoreboard.getPenalties()) {
            ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(
                    IIHFContract.Penalties.CONTENT_URI);

            // sort key from the "mm:ss" penalty time, -1 if it can't be parsed
            SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
            Date date;
            long sort = -1;
            try {
                // Every "mm:ss" string is parsed against the same base day and time zone. This
                // means differences between sort values equal differences in game time: "05:10"
                // and "12:30" end up 440000 ms apart.
                date = sdf.parse(penalty.getTime());
                Calendar calendar = new GregorianCalendar();
                calendar.setTime(date);
                sort = calendar.getTimeInMillis();
            } catch (ParseException e) {
                // On a parse failure the trace is printed and the row is still queued, with sort
                // left at -1.
                e.printStackTrace();
            }

            builder.withValue("tournament_id",
                    scoreboard.getGamestats().getTournamentID());
            builder.withValue("game_num", scoreboard.getGameNumber());
            builder.withValue("action_1", penalty.getActionCode1());
            builder.withValue("action_2", penalty.getActionCode2());
            builder.withValue("action_3", penalty.getActionCode3());
            builder.withValue("jersey", penalty.getJerseyNumber());
            builder.withValue("noc", penalty.getNoc());
            // Penalty periods use the same order mapping as the scoreboard row, so both tables
            // sort periods alike.
            builder.withValue("period", getPeriodOrder(penalty.getPeriod()));
            builder.withValue("player", penalty.getPlayerName());
            builder.withValue("time", penalty.getTime());
            builder.withValue("sort", sort);

            batch.add(builder.build());
        }
    }

    /**
     * Maps a period label to its play order: "1"→0, "2"→1, "3"→2, "OT"→3, "GWS"→4, "TOT"→5, and
     * any other string →-1. The period must not be null, because a switch on a null String throws
     * NullPointerException.
     */
    private int getPeriodOrder(String period) {
        int order;
        switch (period) {
            case "1":
                order = 0;
                break;
            case "2":
                order = 1;
                break;
            case "3":
                order = 2;
                break;
            case "OT":
                order = 3;
                break;
            case "GWS":
                order = 4;
                break;
            case "TOT":
                order = 5;
                break;
            default:
                order = -1;
                break;
        }
        return order;
    }
}
