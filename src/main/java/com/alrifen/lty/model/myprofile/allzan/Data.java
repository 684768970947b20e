/*
 * Wraps the like-history list; the getter returns Gson's list directly, or null if the key was
 * absent.
 */
package com.alrifen.lty.model.myprofile.allzan;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("allLikeHistory")
    private List<AllLikeHistoryItem> allLikeHistory;

    public List<AllLikeHistoryItem> getAllLikeHistory() {
        return allLikeHistory;
    }
}
