/*
 * Top-level Gson target for the official news reply. It holds the status fields beside a "data"
 * object, which maps to this package's Data and from there to a list of OfficialNewsItem.
 */
package com.alrifen.lty.model.myprofile.officialnews;

import com.google.gson.annotations.SerializedName;

public class OfficialNewsModel {
    @SerializedName("reason")
    private String reason;

    @SerializedName("result")
    private int result;

    /**
     * Null when the reply has no "data" key, so it must be checked before getOfficialNews is
     * called on it.
     */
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
