/*
 * Gson fills the string result and reason and this package's Data from the main page JSON; with no
 * setters, an absent key simply leaves its field null.
 */
package com.alrifen.lty.model.mainpage;

import com.google.gson.annotations.SerializedName;

/**
 * Main page response. result is "1" on success.
 */
public class MainPageModel {

    @SerializedName("result")
    private String result;

    @SerializedName("reason")
    private String reason;

    @SerializedName("data")
    private Data data;

    public String getResult() {
        return result;
    }

    public String getReason() {
        return reason;
    }

    public Data getData() {
        return data;
    }
}
