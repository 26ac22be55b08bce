package com.dalvaza.android2016.data.exception;

/**
 * An exception signifying that there is no data for a tournament.
 */
public class NoDataForTournamentException extends IIHFException {

    /**
     * Fixed error code shared by every instance, so callers can tell this case apart by code
     * alone.
     */
    public static final int ERROR_CODE_NO_DATA_FOR_TOURNAMENT = 902;

    public NoDataForTournamentException(String message) {
        super(ERROR_CODE_NO_DATA_FOR_TOURNAMENT, message);
    }

    public NoDataForTournamentException(String message, Throwable cause) {
        super(ERROR_CODE_NO_DATA_FOR_TOURNAMENT, message, cause);
    }
}
