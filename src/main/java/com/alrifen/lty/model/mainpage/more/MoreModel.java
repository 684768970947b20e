/*
 * Top-level wrapper Gson builds from a song-list response, carrying status fields and the nested
 * Data.
 */
package com.alrifen.lty.model.mainpage.more;

import com.google.gson.annotations.SerializedName;

public class MoreModel {

    @SerializedName("reason")
    private String reason;
    @SerializedName("data")
    private Data data;
    /**
     * Primitive int, so a missing key leaves 0, which cannot be told apart from an explicit 0.
     */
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
