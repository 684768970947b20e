/*
 * One comment record filled by Gson: the author's id, name, avatar and text, the song and history
 * ids it belongs to, and a second block describing the target user and content. Every field is a
 * String and has only a getter, so the item cannot change after parsing.
 */
package com.alrifen.lty.model.myprofile.allcomments;

import com.google.gson.annotations.SerializedName;

public class CommentInfoItem {

    @SerializedName("commentContent")
    private String commentContent;

    /**
     * Kept as raw text; nothing here turns it into a date, so sorting by it compares strings.
     */
    @SerializedName("createTime")
    private String createTime;

    @SerializedName("headImage")
    private String headImage;

    /**
     * Both flags are Strings, not booleans, so the server's value is stored unchanged and callers
     * must compare text; each is null when the key is missing.
     */
    @SerializedName("isPsan")
    private String isPsan;

    @SerializedName("isTopLyricist")
    private String isTopLyricist;

    /**
     * The history id is a String here, while the like-history item stores its own history id as an
     * int.
     */
    @SerializedName("newSongCommentHistoryId")
    private String newSongCommentHistoryId;

    @SerializedName("newSongId")
    private String newSongId;

    @SerializedName("nickName")
    private String nickName;

    /**
     * The four target fields mirror commentContent, userId, nickName and headImage but are parsed
     * independently, so any of them can be null while the author's fields are set.
     */
    @SerializedName("targetContent")
    private String targetContent;

    @SerializedName("targetUserHeadImage")
    private String targetUserHeadImage;

    @SerializedName("targetUserId")
    private String targetUserId;

    @SerializedName("targetUserNickName")
    private String targetUserNickName;

    @SerializedName("userId")
    private String userId;

    public String getTargetContent() {
        return targetContent;
    }

    public String getNewSongId() {
        return newSongId;
    }

    public String getNewSongCommentHistoryId() {
        return newSongCommentHistoryId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getTargetUserId() {
        return targetUserId;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public String getTargetUserNickName() {
        return targetUserNickName;
    }

    public String getUserId() {
        return userId;
    }

    public String getTargetUserHeadImage() {
        return targetUserHeadImage;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getIsPsan() {
        return isPsan;
    }

    public String getIsTopLyricist() {
        return isTopLyricist;
    }
}
