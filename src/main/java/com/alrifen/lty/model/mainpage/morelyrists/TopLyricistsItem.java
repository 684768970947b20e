/*
 * Holds one lyricist entry parsed by Gson from the topLyricists list. Most fields are read-only
 * strings. Implementing IFan lets other code update the follow state in place through
 * setFollowShip without reparsing.
 */
package com.alrifen.lty.model.mainpage.morelyrists;

import com.google.gson.annotations.SerializedName;
import com.alrifen.lty.model.IFan;

public class TopLyricistsItem implements IFan{

    @SerializedName("nickName")
    private String nickName;
    @SerializedName("memberLevel")
    private String memberLevel;
    @SerializedName("followship")
    private String followship;
    /**
     * The only int field here, so a missing key gives 0 rather than null.
     */
    @SerializedName("orderNum")
    private int orderNum;
    @SerializedName("headImage")
    private String headImage;
    @SerializedName("sex")
    private String sex;
    @SerializedName("newSongName")
    private String newSongName;
    @SerializedName("description")
    private String description;
    @SerializedName("userId")
    private String userId;
    /**
     * Flags such as this are kept as raw strings, so callers compare the text rather than testing
     * a boolean.
     */
    @SerializedName("isPsan")
    private String isPsan;
    @SerializedName("isTopLyricist")
    private String isTopLyricist;

    public int getOrderNum() {
        return orderNum;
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

    public String getNewSongName() {
        return newSongName;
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
     * The only mutator; it replaces the parsed followship value, and getFollowship returns the new
     * value from then on.
     */
    @Override
    public void setFollowShip(String followShip) {
        this.followship = followShip;
    }
}
