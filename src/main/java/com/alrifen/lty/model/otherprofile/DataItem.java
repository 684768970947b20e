/*
 * One entry of the Moments "data" list, shaped for BaseRecyclerViewAdapterHelper's multi-type
 * adapters. getItemType returns the parsed "type" value, which such an adapter uses to pick a
 * layout for each entry. Gson fills eight numbered content strings and eight numbered socialInfo
 * strings from keys of the same names.
 */
package com.alrifen.lty.model.otherprofile;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

public class DataItem implements MultiItemEntity {

    /**
     * The numbered fields are declared out of order, but Gson matches them by key, so declaration
     * order has no effect on parsing.
     */
    @SerializedName("content8")
    private String content8;

    @SerializedName("socialInfo1")
    private String socialInfo1;

    @SerializedName("content7")
    private String content7;

    @SerializedName("socialInfo2")
    private String socialInfo2;

    @SerializedName("content6")
    private String content6;

    @SerializedName("content5")
    private String content5;

    @SerializedName("content4")
    private String content4;

    @SerializedName("content3")
    private String content3;

    @SerializedName("content2")
    private String content2;

    @SerializedName("content1")
    private String content1;

    @SerializedName("socialInfo7")
    private String socialInfo7;

    @SerializedName("socialInfo8")
    private String socialInfo8;

    @SerializedName("socialInfo5")
    private String socialInfo5;

    @SerializedName("socialInfo6")
    private String socialInfo6;

    @SerializedName("socialInfo3")
    private String socialInfo3;

    @SerializedName("socialInfo4")
    private String socialInfo4;

    /**
     * Feeds both getType and getItemType. A missing key yields 0, because Gson leaves the int at
     * its default.
     */
    @SerializedName("type")
    private int type;

    public int getType() {
        return type;
    }

    public String getContent8() {
        return content8;
    }

    public String getSocialInfo1() {
        return socialInfo1;
    }

    public String getContent7() {
        return content7;
    }

    public String getSocialInfo2() {
        return socialInfo2;
    }

    public String getContent6() {
        return content6;
    }

    public String getContent5() {
        return content5;
    }

    public String getContent4() {
        return content4;
    }

    public String getContent3() {
        return content3;
    }

    public String getContent2() {
        return content2;
    }

    public String getContent1() {
        return content1;
    }

    public String getSocialInfo7() {
        return socialInfo7;
    }

    public String getSocialInfo8() {
        return socialInfo8;
    }

    public String getSocialInfo5() {
        return socialInfo5;
    }

    public String getSocialInfo6() {
        return socialInfo6;
    }

    public String getSocialInfo3() {
        return socialInfo3;
    }

    public String getSocialInfo4() {
        return socialInfo4;
    }

    /**
     * Stores into socialInfo7 rather than a field of its own, so getSocialInfo7 returns the passed
     * value afterwards.
     */
    public void setLikeShip(String likeShip) {
        this.socialInfo7 = likeShip;
    }

    /**
     * Likewise stores into socialInfo3, so getSocialInfo3 then returns the new value. This setter
     * and setLikeShip are the only methods that change an item after parsing.
     */
    public void setLikeTimes(String likeTimes) {
        this.socialInfo3 = likeTimes;
    }

    /**
     * Required by MultiItemEntity; it returns the same value as getType.
     */
    @Override
    public int getItemType() {
        return type;
    }
}
