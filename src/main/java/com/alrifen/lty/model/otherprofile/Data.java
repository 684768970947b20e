/*
 * The "data" object of the other-profile reply. It groups three separately parsed parts: a
 * UserInfo object, a Moments wrapper and a Collects wrapper. Any of them is null if its key is
 * absent.
 */
package com.alrifen.lty.model.otherprofile;

import com.google.gson.annotations.SerializedName;

public class Data {
    @SerializedName("userInfo")
    private UserInfo userInfo;

    @SerializedName("moments")
    private Moments moments;

    @SerializedName("collects")
    private Collects collects;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public Moments getMoments() {
        return moments;
    }

    public Collects getCollects() {
        return collects;
    }
}
