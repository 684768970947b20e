/*
 * Gson target for the "data" object of the official news reply, holding its list under the key
 * "officialNews".
 */
package com.alrifen.lty.model.myprofile.officialnews;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {
    @SerializedName("officialNews")
    private List<OfficialNewsItem> officialNews;

    public List<OfficialNewsItem> getOfficialNews() {
        return officialNews;
    }
}
