/*
 * Holds x and y as strings on top of Situation. Only the cursor constructor fills them; the
 * id-based constructors leave them null.
 */
package com.dalvaza.android2016.data.bean.legacy;

import android.database.Cursor;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SituationExtended extends Situation {

    String x;
    String y;

    public SituationExtended() {
    }

    public SituationExtended(String eventTypeId, String subTypeId, String playerId) {
        super(eventTypeId, subTypeId, playerId);
    }

    public SituationExtended(Cursor data) {
        super(data);

        // These are read after super(data) from the same row. The cursor must be on a row with at
        // least 15 columns.
        x = data.getString(13);
        y = data.getString(14);
    }

    public String getX() {
        return x;
    }

    public String getY() {
        return y;
    }
}
