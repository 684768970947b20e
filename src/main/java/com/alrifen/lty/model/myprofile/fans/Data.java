/*
 * Holds the fan list; the getter hands back Gson's list itself, null if fansUsers was missing.
 */
package com.alrifen.lty.model.myprofile.fans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("fansUsers")
    private List<FansUsersItem> fansUsers;

    public List<FansUsersItem> getFansUsers() {
        return fansUsers;
    }
}
