/*
 * One entry of the "officialNews" array. Gson fills each private field from the JSON key named in
 * its annotation, and the getters only read the values back.
 */
package com.alrifen.lty.model.myprofile.officialnews;

import com.google.gson.annotations.SerializedName;

public class OfficialNewsItem {
    /**
     * Reads 0 when the key is absent, because Gson leaves a missing int at its default.
     */
    @SerializedName("officialNewsId")
    private int officialNewsId;

    @SerializedName("createTime")
    private String createTime;

    @SerializedName("description")
    private String description;

    @SerializedName("newsLevel")
    private String newsLevel;

    public int getOfficialNewsId() {
        return officialNewsId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDescription() {
        return description;
    }

    public String getNewsLevel() {
        return newsLevel;
    }
}
