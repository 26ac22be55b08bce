/*
 * Gson response wrapper that extends BaseResponse and reads the JSON "data" array as a list of
 * Pose objects, which getPoses returns as stored.
 */
package com.dalvaza.android2016.data.bean.response.card;

import com.google.gson.annotations.SerializedName;
import com.dalvaza.android2016.data.bean.response.BaseResponse;

import java.util.List;

public class GetPosesResponse extends BaseResponse {

    @SerializedName("data")
    private List<Pose> poses;

    public List<Pose> getPoses() {
        return poses;
    }
}
