package com.dalvaza.android2016.data.exception;

import com.dalvaza.android2016.data.bean.response.BaseResponse;

/**
 * An exception signifying an error on the server side. These exceptions
 * are generated from the data received in the http response.
 */
public class ServerException extends IIHFException {

    /**
     * Creates instance of the {@link ServerException} class.
     */
    public ServerException(int errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }

    /**
     * Creates instance of the {@link ServerException} class.
     */
    public ServerException(BaseResponse response) {
        // Code and message come straight from the response, so the response must not be null.
        super(response.getCode(), response.getMessage());
    }
}
