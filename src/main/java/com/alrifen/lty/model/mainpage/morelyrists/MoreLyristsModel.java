/*
 * Top-level wrapper Gson builds from a lyricist-list response, carrying status fields and the
 * nested Data.
 */
package com.alrifen.lty.model.mainpage.morelyrists;

import com.google.gson.annotations.SerializedName;

public class MoreLyristsModel {

    @SerializedName("reason")
    private String reason;
    @SerializedName("data")
    private Data data;
    /**
     * Primitive int fields default to 0 when their key is missing.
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
