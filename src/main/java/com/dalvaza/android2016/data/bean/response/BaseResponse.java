package com.dalvaza.android2016.data.bean.response;

import com.dalvaza.android2016.data.bean.ErrorResponse;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Envelope fields shared by the server's answers: read by Gson (card services) by field name and
 * by Jackson (my team, podcasts) through the annotations. Each stays null, or 0 for the code, when
 * its key is absent.
 */
public class BaseResponse {

    @JsonProperty("status")
    private String status;

    @JsonProperty("code")
    private int code;

    @JsonProperty("message")
    private String message;

    @JsonProperty("error")
    private ErrorResponse error;

    public String getStatus() {
        return status;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ErrorResponse getError() {
        return error;
    }
}
