/*
 * Gson-mapped response in which result, data and reason are all Strings, unlike the int result in
 * sibling models, so callers must compare result as text.
 */
package com.alrifen.lty.model.Creativity;

import com.google.gson.annotations.SerializedName;

public class MusicOnlineSys {
    @SerializedName("result")
    private String result;

    @SerializedName("data")
    private String data;

    @SerializedName("reason")
    private String reason;


    public String getResult() {
        return result;
    }


    public String getData() {
        return data;
    }


    public String getReason() {
        return reason;
    }

}
