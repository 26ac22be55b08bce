package com.dalvaza.android2016.data.exception;

/**
 * A {@link BaseException} signifying unauthorized access.
 */
public class UnauthorizedAccessException extends BaseException {

    /**
     * Creates instance of the {@link UnauthorizedAccessException} class.
     */
    public UnauthorizedAccessException() {
        // No code or message is set; the bare type is the signal.
        super();
    }

    /**
     * Creates instance of the {@link UnauthorizedAccessException} class.
     *
     * @param errorCode Corresponding BaseResponse server error code
     * @param message Human readable message
     */
    public UnauthorizedAccessException(int errorCode, String message) {
        super(errorCode, message);
    }

    /**
     * Creates instance of the {@link UnauthorizedAccessException} class.
     *
     * @param errorCode Corresponding BaseResponse server error code
     * @param message Human readable message
     * @param devMessage Optional developer message
     */
    public UnauthorizedAccessException(int errorCode, String message, String devMessage) {
        // Carries a separate developer message alongside the message meant for the user.
        super(errorCode, message, devMessage);
    }

    /**
     * Creates instance of the {@link UnauthorizedAccessException} class.
     *
     * @param errorCode Corresponding BaseResponse server error code
     * @param message Human readable message
     * @param throwable Parent throwable
     */
    public UnauthorizedAccessException(int errorCode, String message, Throwable throwable) {
        // Keeps the underlying throwable as the cause.
        super(errorCode, message, throwable);
    }
}
