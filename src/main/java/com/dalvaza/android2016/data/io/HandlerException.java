package com.dalvaza.android2016.data.io;

import java.io.IOException;

/**
 * Thrown when a server or local answer can't be read or parsed by a {@link JSONHandler}. It is an
 * IOException, so read failures and parse failures travel the same way up to the sync services.
 */
public class HandlerException extends IOException {

    public HandlerException(String message) {
        super(message);
    }

    public HandlerException(String message, Throwable cause) {
        super(message, cause);
    }

    @Override
    public String toString() {
        if (getCause() != null) {
            return getLocalizedMessage() + ": " + getCause();
        } else {
            return getLocalizedMessage();
        }
    }
}
