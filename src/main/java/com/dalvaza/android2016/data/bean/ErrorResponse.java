/*
 * Holds one error message; nothing here sets it, so it starts null.
 */
package com.dalvaza.android2016.data.bean;

public class ErrorResponse {

    private String message;

    public String getMessage() {
        return message;
    }
}
