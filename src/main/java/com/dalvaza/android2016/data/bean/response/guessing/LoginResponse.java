/*
 * Gson result of a guessing login: a token type, an access token string and the logged-in
 * GuessUser.
 */
package com.dalvaza.android2016.data.bean.response.guessing;

import com.google.gson.annotations.SerializedName;
import com.dalvaza.android2016.data.bean.entity.guessing.GuessUser;

public class LoginResponse {

    /**
     * Both token strings are null if missing from the reply, so check them before building any
     * header from them.
     */
    @SerializedName("tokenType")
    private String tokenType;

    @SerializedName("accessToken")
    private String accessToken;

    @SerializedName("user")
    private GuessUser user;

    public String getTokenType() {
        return tokenType;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public GuessUser getUser() {
        return user;
    }
}
