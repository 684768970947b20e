/*
 * Gson-mapped response where result is an int but status is a String, unlike CheckVersionModel's
 * int status; data and reason are Strings and missing keys keep their defaults.
 */
package com.alrifen.lty.model;

import com.google.gson.annotations.SerializedName;

public class checkPoints {
    @SerializedName("result")
    private int result;

    @SerializedName("data")
    private String data;

    @SerializedName("reason")
    private String reason;

    @SerializedName("status")
    private String status;

    public int getResult() {
        return result;
    }


    public String getData() {
        return data;
    }


    public String getReason() {
        return reason;
    }


    public String getStatus() {
        return status;
    }

}
