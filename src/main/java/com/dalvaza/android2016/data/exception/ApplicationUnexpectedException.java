package com.dalvaza.android2016.data.exception;

/**
 * An exception thrown in case of an unexpected error in the app.
 */
public class ApplicationUnexpectedException extends IIHFException {

    /**
     * Fixed error code shared by every instance, so callers can tell this case apart by code
     * alone.
     */
    public static final int ERROR_CODE_APPLICATION_UNEXPECTED = 901;

    public ApplicationUnexpectedException(String message) {
        super(ERROR_CODE_APPLICATION_UNEXPECTED, message);
    }

    public ApplicationUnexpectedException(String message, Throwable cause) {
        super(ERROR_CODE_APPLICATION_UNEXPECTED, message, cause);
    }
}
