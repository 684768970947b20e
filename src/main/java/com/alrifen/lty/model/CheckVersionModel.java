/*
 * Gson-mapped response with result, reason, status and data; with getters only, values come solely
 * from deserialization and stay at Java defaults (0 or null) when a key is absent.
 */
package com.alrifen.lty.model;

import com.google.gson.annotations.SerializedName;

public class CheckVersionModel {
    @SerializedName("result")
    private int result;

    @SerializedName("reason")
    private String reason;

    @SerializedName("status")
    private int status;

    @SerializedName("data")
    private String data;



    public int getResult() {
        return result;
    }


    public String getReason() {
        return reason;
    }


    public int getStatus() {
        return status;
    }


    public String getData() {
        return data;
    }
}
