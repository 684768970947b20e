/*
 * Holds one song entry of the main page's EditerRecommendSongsInfo array: song id, name and cover,
 * the lyric text, the author's id, nick name, head image and description, and five counters. It is
 * a plain mutable holder. Each setter stores its argument as given, with no checks, and each
 * getter returns it unchanged, so fields that were never set read as null.
 */
package com.alrifen.lty.model.mainpage;

public class EditerRecommendSongsInfo {
    private String newSongId;

    /**
     * Of the three song entry types, only this one carries the lyric text. NewLyricistGoodSongs
     * and NewSongsHistoryInfo share the other fields but not this one.
     */
    private String lyricContent;

    /**
     * The five counters (collect, comment, play, share, like) are Strings, so text order ranks
     * "10" before "9". Parse them to numbers before comparing or summing.
     */
    private String collectTimes;

    private String commentTimes;

    private String playTimes;

    private String userId;

    private String description;

    private String headImage;

    private String shareTimes;

    private String newSongName;

    private String coverPath;

    private String likeTimes;

    private String nickName;

    public String getNewSongId() {
        return newSongId;
    }

    public void setNewSongId(String newSongId) {
        this.newSongId = newSongId;
    }

    public String getLyricContent() {
        return lyricContent;
    }

    public void setLyricContent(String lyricContent) {
        this.lyricContent = lyricContent;
    }

    public String getNewSongName() {
        return newSongName;
    }

    public void setNewSongName(String newSongName) {
        this.newSongName = newSongName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public String getCollectTimes() {
        return collectTimes;
    }

    public void setCollectTimes(String collectTimes) {
        this.collectTimes = collectTimes;
    }

    public String getShareTimes() {
        return shareTimes;
    }

    public void setShareTimes(String shareTimes) {
        this.shareTimes = shareTimes;
    }

    public String getCommentTimes() {
        return commentTimes;
    }

    public void setCommentTimes(String commentTimes) {
        this.commentTimes = commentTimes;
    }

    public String getPlayTimes() {
        return playTimes;
    }

    public void setPlayTimes(String playTimes) {
        this.playTimes = playTimes;
    }

    public String getLikeTimes() {
        return likeTimes;
    }

    public void setLikeTimes(String likeTimes) {
        this.likeTimes = likeTimes;
    }

    /**
     * Prints all thirteen fields under the label ClassPojo, in an order that differs from the
     * field declarations; unset fields appear as null.
     */
    @Override
    public String toString() {
        return "ClassPojo [newSongId = " + newSongId + ", lyricContent = " + lyricContent + ", newSongName = " + newSongName + ", nickName = " + nickName + ", headImage = " + headImage + ", description = " + description + ", userId = " + userId + ", coverPath = " + coverPath + ", collectTimes = " + collectTimes + ", shareTimes = " + shareTimes + ", commentTimes = " + commentTimes + ", playTimes = " + playTimes + ", likeTimes = " + likeTimes + "]";
    }
}
