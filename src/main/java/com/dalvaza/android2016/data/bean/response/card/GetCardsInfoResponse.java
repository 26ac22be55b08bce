/*
 * Gson response wrapper that extends BaseResponse and reads the JSON "data" member as the
 * CardsInfo settings object.
 */
package com.dalvaza.android2016.data.bean.response.card;

import com.google.gson.annotations.SerializedName;
import com.dalvaza.android2016.data.bean.response.BaseResponse;

public class GetCardsInfoResponse extends BaseResponse {

    @SerializedName("data")
    private CardsInfo cardsInfo;

    public CardsInfo getCardsInfo() {
        return cardsInfo;
    }
}
