/*
 * Holds one song entry of the main page's newSongsHistoryInfo array, with the same fields as
 * NewLyricistGoodSongs plus hotLevel. Every setter assigns its argument without checks and every
 * getter returns the stored reference, so a field that was never set reads as null.
 */
package com.alrifen.lty.model.mainpage;

public class NewSongsHistoryInfo {
    private String newSongId;

    /**
     * Counters such as collectTimes are Strings: "1000" sorts before "999" as text, so convert
     * them before ranking entries.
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

    /**
     * hotLevel exists only in this entry type and, like the counters, is a String. Code that uses
     * it as a number must parse it and handle null or non-numeric text, which Integer.parseInt
     * rejects with NumberFormatException.
     */
    private String hotLevel;

    public String getNewSongId() {
        return newSongId;
    }

    public void setNewSongId(String newSongId) {
        this.newSongId = newSongId;
    }

    public String getNewSongName() {
        return newSongName;
    }

    public void setNewSongName(String newSongName) {
        this.newSongName = newSongName;
    }

    public String getHotLevel() {
        return hotLevel;
    }

    public void setHotLevel(String hotLevel) {
        this.hotLevel = hotLevel;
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
     * Prints all thirteen fields, hotLevel included, under the label ClassPojo; unset fields print
     * as null.
     */
    @Override
    public String toString() {
        return "ClassPojo [newSongId = " + newSongId + ", newSongName = " + newSongName + ", hotLevel = " + hotLevel + ", nickName = " + nickName + ", headImage = " + headImage + ", description = " + description + ", userId = " + userId + ", coverPath = " + coverPath + ", collectTimes = " + collectTimes + ", shareTimes = " + shareTimes + ", commentTimes = " + commentTimes + ", playTimes = " + playTimes + ", likeTimes = " + likeTimes + "]";
    }
}
