/*
 * Top-level Gson target for the top-up reply. It holds "reason", "result" and "status" beside a
 * "data" object mapped to this package's Data, which holds both lists.
 */
package com.alrifen.lty.model.myprofile.topup;

import com.google.gson.annotations.SerializedName;

public class TopUpModel {
    @SerializedName("reason")
    private String reason;

    @SerializedName("result")
    private int result;

    /**
     * Null when the reply lacks a "data" key.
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
