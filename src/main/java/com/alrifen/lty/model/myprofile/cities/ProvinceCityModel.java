/*
 * Response envelope whose data is a list of provinces rather than a single object, unlike the
 * envelopes that carry a Data; each province nests its cities, giving a two-level tree.
 */
package com.alrifen.lty.model.myprofile.cities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProvinceCityModel {

    /**
     * Null when the key is absent; an empty JSON array gives an empty list instead.
     */
    @SerializedName("data")
    private List<DataItem> data;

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

    public List<DataItem> getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }
}
