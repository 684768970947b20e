/*
 * Gson target for a response envelope of result code, reason text, status code and a Data payload
 * of comment entries, all read-only after parsing.
 */
package com.alrifen.lty.model.myprofile.allcomments;

import com.google.gson.annotations.SerializedName;

public class AllCommentsModel {

    /**
     * Stays null when the JSON has no data key, since Gson leaves absent fields unset.
     */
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
