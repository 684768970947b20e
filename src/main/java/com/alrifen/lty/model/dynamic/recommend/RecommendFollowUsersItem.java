/*
 * Holds one recommended user, filled by Gson from the annotated keys. Every field is a String and
 * stays null when its key is absent. Fields are read through getters, and followship can also be
 * changed afterwards through the setFollowShip override required by IFan.
 */
package com.alrifen.lty.model.dynamic.recommend;

import com.google.gson.annotations.SerializedName;
import com.alrifen.lty.model.IFan;

public class RecommendFollowUsersItem implements IFan {

    @SerializedName("nickName")
    private String nickName;

    @SerializedName("memberLevel")
    private String memberLevel;

    @SerializedName("headImage")
    private String headImage;

    @SerializedName("sex")
    private String sex;

    @SerializedName("description")
    private String description;

    /**
     * Entries here are keyed by userId, unlike the friends entry, which carries followShipId and
     * userFollowedId instead.
     */
    @SerializedName("userId")
    private String userId;

    @SerializedName("isPsan")
    private String isPsan;

    @SerializedName("isTopLyricist")
    private String isTopLyricist;

    @SerializedName("followship")
    private String followship;


    public String getNickName() {
        return nickName;
    }

    public String getMemberLevel() {
        return memberLevel;
    }

    public String getFollowship() {
        return followship;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getSex() {
        return sex;
    }

    public String getDescription() {
        return description;
    }

    public String getUserId() {
        return userId;
    }

    public String getIsPsan() {
        return isPsan;
    }

    public String getIsTopLyricist() {
        return isTopLyricist;
    }

    /**
     * Replaces the value read from JSON; getFollowship returns the new value from then on.
     */
    @Override
    public void setFollowShip(String followShip) {
        followship = followShip;
    }

}
