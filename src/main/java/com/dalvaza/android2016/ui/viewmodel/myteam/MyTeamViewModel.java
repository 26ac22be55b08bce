/*
 * Turns database cursor results for the user's chosen national team into data objects and passes
 * them to the bound MyTeamView. It also asks a ServiceHelper to fetch team data and news, and it
 * builds the insert operation that stores the chosen team. Almost every cursor method follows one
 * pattern: it starts from default values, sends those defaults straight to the view if the cursor
 * is null, and otherwise reads rows by fixed column index. In that case it delivers the result
 * only while a view is bound. The class keeps no state of its own apart from the view held by
 * BaseViewModel.
 */
package com.dalvaza.android2016.ui.viewmodel.myteam;

import android.content.ContentProviderOperation;
import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseArray;

import com.dalvaza.android2016.data.bean.entity.Country;
import com.dalvaza.android2016.data.bean.entity.myteam.GameDetailData;
import com.dalvaza.android2016.data.bean.entity.myteam.GameListTabData;
import com.dalvaza.android2016.data.bean.entity.myteam.HighlightsData;
import com.dalvaza.android2016.data.bean.entity.myteam.MedalData;
import com.dalvaza.android2016.data.bean.entity.myteam.NewsData;
import com.dalvaza.android2016.data.bean.entity.myteam.PlayerData;
import com.dalvaza.android2016.data.bean.entity.myteam.StatisticsData;
import com.dalvaza.android2016.data.service.legacy.ServiceHelper;
import com.dalvaza.android2016.provider.IIHFContract;
import com.dalvaza.android2016.ui.viewmodel.BaseViewModel;
import com.dalvaza.android2016.utils.DateTimeUtils;
import com.dalvaza.android2016.utils.Utils;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Implementation of View Model
 */
public class MyTeamViewModel extends BaseViewModel<MyTeamView> {

    /**
     * The default for both jersey URLs when the jersey cursor is null or has no rows; it is only a
     * scheme with no host.
     */
    public static final String EMPTY_URL = "http://";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable Bundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    public void bindView(@NonNull MyTeamView view) {
        super.bindView(view);
    }

    /**
     * Starts two fetches, one for team data and one for news, for the same tournament and team
     * code. Nothing is returned, and neither result is handled in this method.
     */
    public void loadData(ServiceHelper serviceHelper, int tournamentId, String myTeamNoc) {
        serviceHelper.fetchMyTeam(tournamentId, myTeamNoc);
        serviceHelper.fetchMyTeamNews(tournamentId, myTeamNoc);
    }

    /**
     * Only the first row matters: its column 0 becomes the team code. A null cursor or a cursor
     * with no rows yields an empty string.
     */
    public void getMyTeamNoc(Cursor cursor) {
        String myTeamNoc = "";
        if (cursor == null) {
            getView().setMyTeamNoc(myTeamNoc);
        } else {
            if (cursor.moveToFirst()) {
                myTeamNoc = cursor.getString(0);
            }
            if (getView() != null) {
                getView().setMyTeamNoc(myTeamNoc);
            }
        }
    }

    /**
     * Column 2 of the first row is read as an int, and any nonzero value counts as on; for
     * example, 1 gives true and 0 gives false. The default is off.
     */
    public void getNotificationData(Cursor cursor) {
        boolean isOn = false;
        if (cursor == null) {
            getView().setNotification(isOn);
        } else {
            if (cursor.moveToFirst()) {
                isOn = cursor.getInt(2) != 0;
            }
            if (getView() != null) {
                getView().setNotification(isOn);
            }
        }
    }

    /**
     * Builds a one-operation batch that inserts the tournament id and team code into the MyTeam
     * table. The batch is handed to the view rather than applied here, so it is dropped if no view
     * is bound.
     */
    public void saveMyTeam(String tournamentId, String myTeamNoc){
        ArrayList<ContentProviderOperation> values = new ArrayList<>();
        ContentProviderOperation.Builder myTeamBuilder = ContentProviderOperation
                .newInsert(IIHFContract.MyTeam.CONTENT_URI);
        myTeamBuilder.withValue("tournament_id", tournamentId);
        myTeamBuilder.withValue("my_team_noc", myTeamNoc);
        values.add(myTeamBuilder.build());
        if (getView() != null) {
            getView().saveMyTeam(values);
        }
    }

    /**
     * Each row gives one Country, with the code from column 2 and the name from column 1, in
     * cursor order. An empty cursor still delivers an empty list.
     */
    public void getTeamsData(Cursor cursor) {
        ArrayList<Country> teams = new ArrayList<>();
        if (cursor == null) {
            getView().setTeams(teams);
        } else {
            // On an empty cursor moveToFirst fails and isAfterLast is true, so the loop body never
            // runs.
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                String code = cursor.getString(2);
                String name = cursor.getString(1);
                teams.add(new Country(code, name));
            }
            if (getView() != null) {
                getView().setTeams(teams);
            }
        }
    }

    /**
     * Each cursor row produces one tab entry plus a two-row period-score detail keyed by the game
     * id. The team code decides which side is the opponent.
     */
    public void showGameData(Cursor cursor, String myTeamNoc) {
        ArrayList<GameListTabData> gamesTab = new ArrayList<>();
        SparseArray<ArrayList<GameDetailData>> gamesDetail = new SparseArray<>();
        if (cursor == null) {
            getView().showGamesListData(gamesTab, gamesDetail);
        } else {
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                // Column 3 is read as seconds and converted to milliseconds; for example, 90
                // becomes 90000.
                long dateTime = TimeUnit.SECONDS.toMillis(cursor.getLong(3));
                int status = cursor.getInt(2);
                String teamA = cursor.getString(4);
                String teamB = cursor.getString(5);
                int outcomeA = cursor.getInt(6);
                int outcomeB = cursor.getInt(7);
                int phase = cursor.getInt(9);
                int outcomeType = cursor.getInt(11);
                int periodType = cursor.getInt(12);
                // Only the exact value 1 counts as true here; 2 would give false, unlike the
                // nonzero test used for notifications.
                boolean outcome = cursor.getInt(13) == 1;
                String gameCode = cursor.getString(10);
                int id = cursor.getInt(1);

                // myTeamNoc must be non-null because equals is called on it. If the code matches
                // neither side, team A is taken as the opponent. For example, with "CAN" against
                // teamA "CAN" and teamB "SWE", the opponent is "SWE".
                String opponentNoc;
                if (myTeamNoc.equals(teamA)) {
                    opponentNoc = teamB;
                } else {
                    opponentNoc = teamA;
                }

                gamesTab.add(new GameListTabData(phase, status, opponentNoc, dateTime, myTeamNoc,
                        teamA, teamB, outcomeA, outcomeB, outcomeType, periodType,outcome));
                // Column 8 is split once per side, with true selecting team A and false selecting
                // team B. Indices 0 to 4 are read, so each list must hold at least five entries.
                String periodScore = cursor.getString(8);
                ArrayList<String> periodScoreTeamA = Utils.getTeamScoreByPeriods(periodScore, true);
                ArrayList<String> periodScoreTeamB = Utils.getTeamScoreByPeriods(periodScore, false);
                ArrayList<GameDetailData> gamesDetailPartOfList = new ArrayList<>();
                gamesDetailPartOfList.add(new GameDetailData(gameCode, teamA, periodScoreTeamA.get(0),
                        periodScoreTeamA.get(1), periodScoreTeamA.get(2), periodScoreTeamA.get(3),
                        periodScoreTeamA.get(4)));
                gamesDetailPartOfList.add(new GameDetailData(gameCode, teamB, periodScoreTeamB.get(0),
                        periodScoreTeamB.get(1), periodScoreTeamB.get(2), periodScoreTeamB.get(3),
                        periodScoreTeamB.get(4)));

                // If two rows share an id, the later detail replaces the earlier one in the sparse
                // array, while gamesTab keeps both rows.
                gamesDetail.put(id, gamesDetailPartOfList);
            }
            // Unlike the other methods, a non-null cursor with no rows sends nothing, because both
            // collections gain an entry for every row read.
            if (getView() != null && (gamesTab.size() > 0 || gamesDetail.size() > 0)) {
                getView().showGamesListData(gamesTab, gamesDetail);
            }
        }
    }

    /**
     * Each row becomes a PlayerData built from columns 6, 5, 2, 3, 4 and 7, in that order: name,
     * discipline, position, small image, large image, and team code.
     */
    public void showBestPlayers(Cursor cursor) {
        ArrayList<PlayerData> bestPlayers = new ArrayList<>();
        if (cursor == null) {
            getView().showBestPlayers(bestPlayers);
        } else {
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                String playerName = cursor.getString(6);
                String disciplineName = cursor.getString(5);
                String position = cursor.getString(2);
                String imagesSmall = cursor.getString(3);
                String imagesLarge = cursor.getString(4);
                String noc = cursor.getString(7);
                bestPlayers.add(new PlayerData(playerName, disciplineName, position, imagesSmall,
                        imagesLarge, noc));
            }
            if (getView() != null) {
                getView().showBestPlayers(bestPlayers);
            }
        }
    }

    /**
     * Columns 0 to 2 map in order to image, label and video URL, one HighlightsData per row.
     */
    public void showHighlights(Cursor cursor) {
        ArrayList<HighlightsData> highlights = new ArrayList<>();
        if (cursor == null) {
            getView().showHighlights(highlights);
        } else {
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                String imageName = cursor.getString(0);
                String labelName = cursor.getString(1);
                String videoUrl = cursor.getString(2);
                highlights.add(new HighlightsData(imageName, labelName, videoUrl));
            }
            if (getView() != null) {
                getView().showHighlights(highlights);
            }
        }
    }

    /**
     * Column 3 holds a long timestamp that is formatted into a day, month and time string before
     * it is stored. The type, language and image come from columns 6, 4 and 5.
     */
    public void showNews(Cursor cursor) {
        ArrayList<NewsData> newsList = new ArrayList<>();
        if (cursor == null) {
            getView().showNews(newsList);
        } else {
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                String type = cursor.getString(6);
                String title = cursor.getString(2);
                String date = DateTimeUtils.formatDateToDayMonthAndTime(cursor.getLong(3));
                String language = cursor.getString(4);
                String imageUrl = cursor.getString(5);
                newsList.add(new NewsData(type, title, date, language, imageUrl));
            }
            if (getView() != null) {
                getView().showNews(newsList);
            }
        }
    }

    /**
     * Column 0 is the count and column 1 the medal name, which is the reverse of the argument
     * order used by MedalData.
     */
    public void showMedals(Cursor cursor) {
        ArrayList<MedalData> medals = new ArrayList<>();
        if (cursor == null) {
            getView().showMedals(medals);
        } else {
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                String medal = cursor.getString(1);
                int amount = cursor.getInt(0);
                medals.add(new MedalData(medal, amount));
            }
            if (getView() != null) {
                getView().showMedals(medals);
            }
        }
    }

    /**
     * Only the first row is used: column 0 is the home jersey URL and column 1 the cloak jersey
     * URL. With no row, both stay EMPTY_URL.
     */
    public void showJerseys(Cursor cursor) {
        String homeJerseyUrl = EMPTY_URL;
        String cloakJerseyUrl = EMPTY_URL;
        if (cursor == null) {
            getView().showJerseys(homeJerseyUrl,cloakJerseyUrl);
        } else {
            if (cursor.moveToFirst()) {
                homeJerseyUrl = cursor.getString(0);
                cloakJerseyUrl = cursor.getString(1);
            }
            if (getView() != null) {
                getView().showJerseys(homeJerseyUrl,cloakJerseyUrl);
            }
        }
    }

    /**
     * Reads a percentage from column 0 and a match count from column 1 of the first row. -1 for
     * both marks that no data was found.
     */
    public void showStatisticsGk(Cursor cursor) {
        float savePrc = -1;
        int matchCount = -1;
        if (cursor == null) {
            getView().showStatisticsGk(new StatisticsData(savePrc, matchCount));
        } else {
            if (cursor.moveToFirst()) {
                savePrc = cursor.getFloat(0);
                matchCount = cursor.getInt(1);
            }
            if (getView() != null) {
                getView().showStatisticsGk(new StatisticsData(savePrc, matchCount));
            }
        }
    }

    /**
     * Same steps as the goalkeeper statistics, but the result goes to the Pk callback.
     */
    public void showStatisticsPk(Cursor cursor) {
        float savePrc = -1;
        int matchCount = -1;
        if (cursor == null) {
            getView().showStatisticsPk(new StatisticsData(savePrc, matchCount));
        } else {
            if (cursor.moveToFirst()) {
                savePrc = cursor.getFloat(0);
                matchCount = cursor.getInt(1);
            }
            if (getView() != null) {
                getView().showStatisticsPk(new StatisticsData(savePrc, matchCount));
            }
        }
    }

    /**
     * Same steps again, routed to the Pp callback.
     */
    public void showStatisticsPp(Cursor cursor) {
        float savePrc = -1;
        int matchCount = -1;
        if (cursor == null) {
            getView().showStatisticsPp(new StatisticsData(savePrc, matchCount));
        } else {
            if (cursor.moveToFirst()) {
                savePrc = cursor.getFloat(0);
                matchCount = cursor.getInt(1);
            }
            if (getView() != null) {
                getView().showStatisticsPp(new StatisticsData(savePrc, matchCount));
            }
        }
    }

    /**
     * Same steps again, routed to the Se callback.
     */
    public void showStatisticsSe(Cursor cursor) {
        float savePrc = -1;
        int matchCount = -1;
        if (cursor == null) {
            getView().showStatisticsSe(new StatisticsData(savePrc, matchCount));
        } else {
            if (cursor.moveToFirst()) {
                savePrc = cursor.getFloat(0);
                matchCount = cursor.getInt(1);
            }
            if (getView() != null) {
                getView().showStatisticsSe(new StatisticsData(savePrc, matchCount));
            }
        }
    }

    /**
     * Reads two ints from the first row: column 0 for the team and column 1 for the opponent. Both
     * stay -1 when the cursor has no rows.
     */
    public void showStatisticsPen(Cursor cursor) {
        int teamA = -1;
        int teamB = -1;
        if (cursor == null) {
            getView().showStatisticsPen(teamA, teamB);
        } else {
            if (cursor.moveToFirst()) {
                teamA = cursor.getInt(0);
                teamB = cursor.getInt(1);
            }
            if (getView() != null) {
                getView().showStatisticsPen(teamA, teamB);
            }
        }
    }
}
