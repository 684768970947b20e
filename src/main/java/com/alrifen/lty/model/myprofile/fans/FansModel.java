/*
 * Envelope with result, reason, status and a fans Data payload; this Data is the one in the fans
 * package, not another of the same simple name.
 */
package com.alrifen.lty.model.myprofile.fans;

import com.google.gson.annotations.SerializedName;

public class FansModel {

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
