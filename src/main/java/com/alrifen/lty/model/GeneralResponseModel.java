/*
 * Minimal Gson-mapped reply with only result and reason; result reads 0 and reason null when the
 * keys are missing.
 */
package com.alrifen.lty.model;

import com.google.gson.annotations.SerializedName;

public class GeneralResponseModel {
    @SerializedName("result")
    private int result;

    @SerializedName("reason")
    private String reason;

    public int getResult() {
        return result;
    }

    public String getReason() {
        return reason;
    }
}
