package com.dalvaza.android2016.data.exception;

/**
 * Base of the app's unchecked exceptions: a server or app error code with a human readable
 * message and an optional developer message.
 */
public class BaseException extends RuntimeException {

    private int errorCode;
    private String devMessage;

    public BaseException() {
        super();
    }

    public BaseException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public BaseException(int errorCode, String message, String devMessage) {
        super(message);
        this.errorCode = errorCode;
        this.devMessage = devMessage;
    }

    public BaseException(int errorCode, String message, Throwable throwable) {
        super(message, throwable);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getDevMessage() {
        return devMessage;
    }
}
