/*
 * Holds one search hit, filled by Gson from the annotated keys. Every field is a String and stays
 * null when its key is absent. Each field has a getter, and followShip can be overwritten
 * afterwards through the setFollowShip override required by IFan.
 */
package com.alrifen.lty.model.dynamic.search;

import com.google.gson.annotations.SerializedName;
import com.alrifen.lty.model.IFan;

public class UserInfoItem implements IFan {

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

    @SerializedName("userId")
    private String userId;

    @SerializedName("isPsan")
    private String isPsan;

    @SerializedName("isTopLyricist")
    private String isTopLyricist;

    /**
     * Read from the key followShip with a capital S, whereas the friends and recommend entries
     * read followship; Gson matches names exactly.
     */
    @SerializedName("followShip")
    private String followShip;

    public String getFollowShip() {
        return followShip;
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
     * Assigns through this.followShip because the parameter has the same name as the field; a bare
     * assignment would only change the parameter.
     */
    @Override
    public void setFollowShip(String followShip) {
        this.followShip = followShip;
    }

}
