/*
 * One liked-song entry from the like history, parsed by Gson with read-only getters. It carries
 * the song's id, name, cover, description and counters plus the owner's id, name and avatar. Every
 * field but the history id is a String.
 */
package com.alrifen.lty.model.myprofile.allzan;

import com.google.gson.annotations.SerializedName;

public class AllLikeHistoryItem {

    @SerializedName("activityId")
    private String activityId;

    /**
     * All five counters (collect, comment, like, play, share) are Strings, so any arithmetic or
     * comparison needs parsing first, and a missing key yields null rather than zero.
     */
    @SerializedName("collectTimes")
    private String collectTimes;

    @SerializedName("commentTimes")
    private String commentTimes;

    @SerializedName("coverPath")
    private String coverPath;

    @SerializedName("createTime")
    private String createTime;

    @SerializedName("description")
    private String description;

    @SerializedName("headImage")
    private String headImage;

    @SerializedName("likeTimes")
    private String likeTimes;

    /**
     * Stored as the server sends it; nothing in this class reads or resolves the value.
     */
    @SerializedName("lyricFile")
    private String lyricFile;

    @SerializedName("newSongId")
    private String newSongId;

    /**
     * The only numeric field; Gson leaves it at 0 when the key is absent, which cannot be told
     * apart from a real id of 0.
     */
    @SerializedName("newSongLikeHistoryId")
    private int newSongLikeHistoryId;

    @SerializedName("newSongName")
    private String newSongName;

    @SerializedName("nickName")
    private String nickName;

    @SerializedName("oneChannelMakeup")
    private String oneChannelMakeup;

    @SerializedName("playTimes")
    private String playTimes;

    @SerializedName("shareTimes")
    private String shareTimes;

    @SerializedName("userId")
    private String userId;

    public int getNewSongLikeHistoryId() {
        return newSongLikeHistoryId;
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

    public String getOneChannelMakeup() {
        return oneChannelMakeup;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getNewSongName() {
        return newSongName;
    }

    public String getDescription() {
        return description;
    }

    public String getShareTimes() {
        return shareTimes;
    }

    public String getCommentTimes() {
        return commentTimes;
    }

    public String getUserId() {
        return userId;
    }

    public String getLyricFile() {
        return lyricFile;
    }

    public String getLikeTimes() {
        return likeTimes;
    }

    /**
     * activityId is text, unlike the int history id, so the ids in this item use mixed types.
     */
    public String getActivityId() {
        return activityId;
    }

    public String getCreateTime() {
        return createTime;
    }
}
