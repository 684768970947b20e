/*
 * The "userInfo" object of the other-profile reply. Gson fills seventeen string fields from their
 * annotated keys, and each field has a getter. followship is the only field with a setter, so it
 * is the one value that can be changed in place after parsing.
 */
package com.alrifen.lty.model.otherprofile;

import com.google.gson.annotations.SerializedName;

public class UserInfo {
    @SerializedName("nickName")
    private String nickName;

    /**
     * Counts are stored as strings, so comparing or adding them needs parsing first.
     */
    @SerializedName("followedNum")
    private String followedNum;

    @SerializedName("followship")
    private String followship;

    @SerializedName("newSongsCount")
    private String newSongsCount;

    @SerializedName("memberLevel")
    private String memberLevel;

    @SerializedName("headImage")
    private String headImage;

    @SerializedName("sex")
    private String sex;

    @SerializedName("collectCount")
    private String collectCount;

    @SerializedName("description")
    private String description;

    @SerializedName("beFollowedNum")
    private String beFollowedNum;

    @SerializedName("userId")
    private String userId;

    @SerializedName("userPoints")
    private String userPoints;

    /**
     * No getter carries this field's name; it is read through getIsNeiCe.
     */
    @SerializedName("userType")
    private String userType;

    /**
     * These flags are strings rather than booleans, so any check has to compare text values.
     */
    @SerializedName("isTopLyricist")
    private String isTopLyricist;             //是否是高级词作者

    @SerializedName("songsBePlayedNum")
    private String songsBePlayedNum;          //我的作品被听次数

    @SerializedName("origSongsCount")
    private String origSongsCount;             //我的原创

    @SerializedName("isPsan")
    private String isPsan;

    public String getFollowedNum() {
        return followedNum;
    }

    public String getNewSongsCount() {
        return newSongsCount;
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

    public String getCollectCount() {
        return collectCount;
    }

    public String getDescription() {
        return description;
    }

    public String getBeFollowedNum() {
        return beFollowedNum;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserPoints() {
        return userPoints;
    }

    public String getSongsBePlayedNum() {
        return songsBePlayedNum;
    }

    public String getOrigSongsCount() {
        return origSongsCount;
    }

    public String getFollowship() {
        return followship;
    }

    /**
     * Overwrites the parsed value on this object. Holders of the same reference, such as the Data
     * that returned it, then see the new value.
     */
    public void setFollowship(String followship) {
        this.followship = followship;
    }

    public String getIsPsan() {
        return isPsan;
    }

    /**
     * Returns the userType field, not a field with a matching name.
     */
    public String getIsNeiCe() {
        return userType;
    }

    public String getIsTopLyricist() {
        return isTopLyricist;
    }
}
