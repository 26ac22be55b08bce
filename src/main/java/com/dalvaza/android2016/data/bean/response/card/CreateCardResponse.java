/*
 * Gson response wrapper that extends BaseResponse and reads the created Card from the JSON "data"
 * member.
 */
package com.dalvaza.android2016.data.bean.response.card;

import com.google.gson.annotations.SerializedName;
import com.dalvaza.android2016.data.bean.response.BaseResponse;

public class CreateCardResponse extends BaseResponse {

    @SerializedName("data")
    private Card card;

    public Card getCard() {
        return card;
    }
}
