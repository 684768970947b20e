/*
 * Wraps the activities array from the JSON; it stays null when that key is absent.
 */
package com.alrifen.lty.model.CiMuActivities;

import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("activities")
    private Activities[] activities;

    public Activities[] getActivities() {
        return activities;
    }
}
