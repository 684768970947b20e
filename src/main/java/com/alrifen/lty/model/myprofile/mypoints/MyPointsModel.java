/*
 * Envelope with result, reason, status and a Data; the Data here is the one in the mypoints
 * package.
 */
package com.alrifen.lty.model.myprofile.mypoints;

import com.google.gson.annotations.SerializedName;

/**
 * 我的积分
 */
public class MyPointsModel {

    @SerializedName("data")
    private Data data;

    @SerializedName("reason")
    private String reason;

    @SerializedName("result")
    private int result;

    @SerializedName("status")
    private int status;

    public int getResult() {
        return result;
    }

    public String getReason() {
        return reason;
    }

    public Data getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }
}
