/*
 * One fan's profile parsed by Gson and exposed through IFan. All fields are read-only except
 * followship, which setFollowShip can overwrite after parsing; the other values stay as parsed.
 */
package com.alrifen.lty.model.myprofile.fans;

import com.google.gson.annotations.SerializedName;
import com.alrifen.lty.model.IFan;

public class FansUsersItem implements IFan {

    @SerializedName("description")
    private String description;

    /**
     * An int, so 0 when the key is absent; setFollowShip never touches it, so after a change it
     * still holds the parsed id while followship holds the new text.
     */
    @SerializedName("followShipId")
    private int followShipId;

    @SerializedName("followship")
    private String followship;

    @SerializedName("headImage")
    private String headImage;

    /**
     * Flags kept as Strings, so callers compare text and get null when a key is missing.
     */
    @SerializedName("isPsan")
    private String isPsan;

    @SerializedName("isTopLyricist")
    private String isTopLyricist;

    @SerializedName("memberLevel")
    private String memberLevel;

    @SerializedName("nickName")
    private String nickName;

    @SerializedName("sex")
    private String sex;

    @SerializedName("userId")
    private String userId;

    public int getFollowShipId() {
        return followShipId;
    }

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
     * Replaces followship in place, so every holder of this same item sees the new value through
     * getFollowship.
     */
    @Override
    public void setFollowShip(String followShip) {
        this.followship = followShip;
    }
}
