package com.dalvaza.android2016.data.exception;

/**
 * A {@link BaseException} raised by the app itself or built from a server answer.
 */
public class IIHFException extends BaseException {

    public IIHFException(int errorCode, String message) {
        super(errorCode, message);
    }

    public IIHFException(int errorCode, String message, Throwable cause) {
        super(errorCode, message, cause);
    }
}
