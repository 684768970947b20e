/*
 * Gson-mapped envelope for an original-song list; data wraps the origSongs list, result and status
 * default to 0 and data to null when absent, so check data before calling getOrigSongs.
 */
package com.alrifen.lty.model.Creativity;

import com.google.gson.annotations.SerializedName;

public class OriginalSongListModel {

    @SerializedName("result")
    private int result;

    @SerializedName("reason")
    private String reason;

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
