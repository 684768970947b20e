/*
 * Envelope with result, reason, status and a Data payload of like history; the Data here is the
 * one in this package, not the comment Data of the same simple name.
 */
package com.alrifen.lty.model.myprofile.allzan;

import com.google.gson.annotations.SerializedName;

public class AllZanModel {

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
