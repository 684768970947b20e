/*
 * One entry in the list that Collects holds under "data". Gson fills sixteen fields from their
 * annotated keys, and each field has a getter. Only collectShip also has a setter, so it is the
 * one value that can be changed in place after parsing.
 */
package com.alrifen.lty.model.otherprofile;

import com.google.gson.annotations.SerializedName;

public class CollectItem {

    @SerializedName("newSongId")
    private String newSongId;

    /**
     * The counters arrive as strings, so changing one by a number, such as adding 1, needs parsing
     * to an int and converting back.
     */
    @SerializedName("playTimes")
    private String playTimes;

    @SerializedName("collectTimes")
    private String collectTimes;

    @SerializedName("nickName")
    private String nickName;

    @SerializedName("newSongName")
    private String newSongName;

    @SerializedName("hotLevel")
    private String hotLevel;

    @SerializedName("likeShip")
    private String likeShip;

    @SerializedName("shareTimes")
    private String shareTimes;

    @SerializedName("commentTimes")
    private String commentTimes;

    @SerializedName("lyricContent")
    private String lyricContent;

    @SerializedName("likeTimes")
    private String likeTimes;

    /**
     * This is the only int field, so it reads 0 when its key is missing, while every string field
     * reads null.
     */
    @SerializedName("newSongCollectHistoryId")
    private int newSongCollectHistoryId;

    @SerializedName("coverPath")
    private String coverPath;

    @SerializedName("origSongId")
    private String origSongId;

    @SerializedName("createTime")
    private String createTime;

    /**
     * Can be replaced through setCollectShip, so after such a call it may no longer match what the
     * reply sent.
     */
    @SerializedName("collectShip")
    private String collectShip;

    public int getNewSongCollectHistoryId() {
        return newSongCollectHistoryId;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public String getNewSongId() {
        return newSongId;
    }

    public String getPlayTimes() {
        return playTimes;
    }

    public String getCollectTimes() {
        return collectTimes;
    }

    public String getNickName() {
        return nickName;
    }

    public String getNewSongName() {
        return newSongName;
    }

    public String getHotLevel() {
        return hotLevel;
    }

    public String getLikeShip() {
        return likeShip;
    }

    public String getShareTimes() {
        return shareTimes;
    }

    public String getCommentTimes() {
        return commentTimes;
    }

    public String getLyricContent() {
        return lyricContent;
    }

    public String getLikeTimes() {
        return likeTimes;
    }

    public String getCollectShip() {
        return collectShip;
    }

    public String getOrigSongId() {
        return origSongId;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Replaces the parsed value on this object itself. Any holder of the same reference, such as
     * the list from Collects.getData, sees the new value.
     */
    public void setCollectShip(String collectShip) {
        this.collectShip = collectShip;
    }

}
