/*
 * Gson maps the JSON keys result, status, data and reason onto the four fields below, and only
 * status shows up in the text form.
 */
package com.alrifen.lty.http;

import com.google.gson.annotations.SerializedName;

public class UpdateNewSongModel {

    @SerializedName("result")
    private int result;
    @SerializedName("status")
    private int status;
    @SerializedName("data")
    private String data;
    @SerializedName("reason")
    private String reason;

    @Override
    public String toString() {
        return "MessageModel [status = " + status + "]";
    }
}
