package com.dalvaza.android2016.ui.viewmodel.game;

import android.content.Context;

import com.dalvaza.android2016.R;

/**
 * Maps period codes to display text, previous periods and elapsed clock times.
 */
public class GameProvider {

    private Context mContext;

    public static final String PERIOD_GAME_START = "0";
    public static final String PERIOD_1 = "1";
    public static final String PERIOD_2 = "2";
    public static final String PERIOD_3 = "3";
    public static final String PERIOD_OT = "ot";
    public static final String PERIOD_GWS = "gws";


    public GameProvider(Context context) {
        mContext = context;
    }

    /**
     * Extracts a string representing the period from a String.
     *
     * @param period for which to return a string.
     * @return the name for the period.
     */
    public String getPeriod(String period) {
        // The resource name is built from the code, e.g. "1" looks up game.detail.actions.1; an
        // unknown code gives id 0 and getString then throws.
        String string = "game.detail.actions.".concat(period);
        int res = mContext.getResources().getIdentifier(string, "string", mContext.getPackageName());
        return mContext.getString(res).toUpperCase();
    }

    /**
     * Returns a named period called as soon as the period has ended.
     *
     * @param period name to use for getting the correct string.
     * @return a correct name of the end period.
     */
    public String getPeriodEndedString(String period) {
        int res = 0;

        // Only the codes 1, 2, 3, ot and gws are matched; any other code leaves res at 0.
        switch (period.toLowerCase()) {
            case PERIOD_1:
                res = R.string.icerink_statitistics_game_subtitle_END_OF_1ST_PERIOD;
                break;
            case PERIOD_2:
                res = R.string.icerink_statitistics_game_subtitle_END_OF_2ND_PERIOD;
                break;
            case PERIOD_3:
                res = R.string.icerink_statitistics_game_subtitle_END_OF_3RD_PERIOD;
                break;
            case PERIOD_OT:
                res = R.string.icerink_statitistics_game_subtitle_END_OF_OVERTIME;
                break;
            case PERIOD_GWS:
                res = R.string.icerink_statitistics_game_subtitle_END_OF_GAME_WINNING_SHOTS;
                break;
        }

        if (res == 0) {
            return "";
        }
        return mContext.getString(res).toUpperCase();
    }

    /**
     * Gets the string of a previous period.
     * <p/>
     * Example: 1 returns 0, 3 returns 2.
     *
     * @param currentPeriod name of the current period.
     * @return of the previous period.
     */
    public String getPeriodPrevious(String currentPeriod) {
        // null and unparseable codes both yield an empty string.
        if (currentPeriod == null) {
            return "";
        }
        // Named periods step back along the order gws, ot, 3; game start "0" maps to itself.
        switch (currentPeriod.toLowerCase()) {
            case PERIOD_GWS:
                return PERIOD_OT;
            case PERIOD_OT:
                return PERIOD_3;
            case PERIOD_GAME_START:
                return PERIOD_GAME_START;
        }

        int periodNumber;

        try {
            periodNumber = Integer.parseInt(currentPeriod);
            // A numeric period is decreased by one, e.g. "2" gives "1".
            return String.valueOf(--periodNumber);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Returns the game clock at the end of a period, assuming 20-minute periods.
     */
    public String getPeriodTime(String period) {

        int hours;

        try {
            hours = Integer.parseInt(period);
        } catch (NumberFormatException e) {
            // Overtime ends at 65:00, five minutes after the third period; other non-numeric codes
            // give an empty string.
            if (period.equalsIgnoreCase("ot")) {
                return "65:00";
            }
            return "";
        }

        // Period 3 gives 60:00 and period 1 gives 20:00.
        return String.format("%d:00", 20 * hours);

    }
}
