/*
 * Gson response wrapper that extends BaseResponse and reads the JSON "data" array as a list of
 * Card objects, which getCards returns as stored.
 */
package com.dalvaza.android2016.data.bean.response.card;

import com.google.gson.annotations.SerializedName;
import com.dalvaza.android2016.data.bean.response.BaseResponse;

import java.util.List;

public class GetCardsResponse extends BaseResponse {

    @SerializedName("data")
    private List<Card> cards;

    public List<Card> getCards() {
        return cards;
    }
}
