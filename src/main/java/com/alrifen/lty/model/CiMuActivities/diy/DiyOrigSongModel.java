/*
 * Gson-mapped envelope for a response whose data is the diy Data wrapper; result and status are
 * ints that default to 0 and data is null if the key is absent, so check data before calling
 * getOrigSongs.
 */
package com.alrifen.lty.model.CiMuActivities.diy;

import com.google.gson.annotations.SerializedName;

public class DiyOrigSongModel {
    @SerializedName("result")
    private int result;

    @SerializedName("reason")
    private String reason;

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
