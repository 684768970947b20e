package com.alrifen.lty.http;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to the SMS code request. status is "1" when the code was sent.
 */
public class MessageModel {

    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }
}
