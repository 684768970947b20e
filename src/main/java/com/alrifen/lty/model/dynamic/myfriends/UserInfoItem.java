/*
 * Holds one entry of the friends list, filled by Gson from the key named in each annotation. Each
 * field is read through a getter. followship is the only field that can be changed afterwards,
 * through the setFollowShip override required by IFan.
 */
package com.alrifen.lty.model.dynamic.myfriends;

import com.google.gson.annotations.SerializedName;
import com.alrifen.lty.model.IFan;

public class UserInfoItem implements IFan {

    /**
     * The only int field here: if its key is absent Gson leaves it 0, while the String fields stay
     * null.
     */
    @SerializedName("followShipId")
    private int followShipId;

    @SerializedName("nickName")
    private String nickName;

    @SerializedName("memberLevel")
    private String memberLevel;

    @SerializedName("headImage")
    private String headImage;

    @SerializedName("sex")
    private String sex;

    @SerializedName("userFollowedId")
    private String userFollowedId;

    @SerializedName("description")
    private String description;

    @SerializedName("isPsan")
    private String isPsan;

    @SerializedName("isTopLyricist")
    private String isTopLyricist;

    /**
     * Read from the lower-case key followship; Gson matches key names exactly, so a key spelled
     * followShip would not fill it.
     */
    @SerializedName("followship")
    private String followship;

    public int getFollowShipId() {
        return followShipId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getMemberLevel() {
        return memberLevel;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getSex() {
        return sex;
    }

    public String getUserFollowedId() {
        return userFollowedId;
    }

    public String getDescription() {
        return description;
    }

    public String getIsPsan() {
        return isPsan;
    }

    public String getIsTopLyricist() {
        return isTopLyricist;
    }

    public String getFollowship() {
        return followship;
    }

    /**
     * Overwrites the value read from JSON, so later getFollowship calls return the new one.
     */
    @Override
    public void setFollowShip(String followShip) {
        followship = followShip;
    }
}
