/*
 * Gson fills result, reason and this package's Data from the details JSON; result is a primitive
 * int, so a missing key leaves 0 rather than null.
 */
package com.alrifen.lty.model.cimudetails;

import com.google.gson.annotations.SerializedName;

/**
 * Activity details response. result is the int 1 on success.
 */
public class CiMuDetails {

    @SerializedName("result")
    private int result;

    @SerializedName("reason")
    private String reason;

    @SerializedName("data")
    private Data data;

    public int getResult() {
        return result;
    }

    public String getReason() {
        return reason;
    }

    public Data getData() {
        return data;
    }
}
