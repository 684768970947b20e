/*
 * Holds only a result code and reason text, with no data or status field.
 */
package com.alrifen.lty.model.myprofile.checkin;

import com.google.gson.annotations.SerializedName;

/**
 * 签到信息实体类
 * <p>
 */
public class CheckInModel {

    @SerializedName("reason")
    private String reason;

    /**
     * Gson leaves this at 0 when the key is missing.
     */
    @SerializedName("result")
    private int result;

    public int getResult() {
        return result;
    }

    public String getReason() {
        return reason;
    }
}
