/*
 * Points payload: the current balance as text and the history of point changes, parsed
 * independently so the balance is not derived from the list.
 */
package com.alrifen.lty.model.myprofile.mypoints;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("pointUseHistory")
    private List<PointUseHistoryItem> pointUseHistory;

    @SerializedName("userPoints")
    private String userPoints;

    public List<PointUseHistoryItem> getPointUseHistory() {
        return pointUseHistory;
    }

    public String getUserPoints() {
        return userPoints;
    }
}
