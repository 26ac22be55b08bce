/*
 * News wrapper read by Jackson, holding time, tournamentID, id, type and a data payload. Jackson
 * picks the payload's concrete class from the type mapping declared on NewsBaseClass.
 */
package com.dalvaza.android2016.data.bean.legacy;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class News {

    String time;

    String tournamentID;

    NewsBaseClass data;

    String id;

    String type;

    public String getTournamentID() {
        return tournamentID;
    }

    public String getTime() {
        return time;
    }

    public NewsBaseClass getData() {
        return data;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    /**
     * Integer codes for kinds of news, numbered 0 to 8 with UNKNOWN as 0. They are separate from
     * the String type field.
     */
    public interface TypeOfNewsInt {
        int UNKNOWN = 0;
        int HIGHLIGHTS = 1;
        int PHOTOS = 2;
        int RANKING_1 = 3;
        int RANKING_2 = 4;
        int GUESSES = 5;
        int GAME_RESULT = 6;
        int RSS = 7;
        int MEDALS = 8;
    }
}
