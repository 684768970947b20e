/*
 * Holds the "userInfo" array of the self-info reply as a list of UserInfoItem entries.
 */
package com.alrifen.lty.model.myprofile.selfinfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {
    @SerializedName("userInfo")
    private List<UserInfoItem> userInfo;

    public List<UserInfoItem> getUserInfo() {
        return userInfo;
    }
}
