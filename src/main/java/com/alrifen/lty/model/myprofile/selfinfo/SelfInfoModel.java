/*
 * Top-level Gson target for the self-info reply. It pairs the "reason", "result" and "status"
 * fields with a "data" object that leads to a list of UserInfoItem.
 */
package com.alrifen.lty.model.myprofile.selfinfo;

import com.google.gson.annotations.SerializedName;

public class SelfInfoModel {
    @SerializedName("reason")
    private String reason;

    /**
     * Both int fields read 0 when their keys are missing, and data reads null.
     */
    @SerializedName("result")
    private int result;

    @SerializedName("data")
    private Data data;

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
