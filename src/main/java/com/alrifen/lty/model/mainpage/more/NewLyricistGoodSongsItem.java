/*
 * Holds one song entry from the newLyricistGoodSongs list, parsed by Gson and read through
 * getters. It has the same keys as the editor-recommended item but is a separate type, so a change
 * to one does not reach the other.
 */
package com.alrifen.lty.model.mainpage.more;

import com.google.gson.annotations.SerializedName;

public class NewLyricistGoodSongsItem {

/**
 * Every field is a String, so numeric counts must be parsed by callers, and absent keys leave
 * null.
 */
@SerializedName("userId")
private String userId;
@SerializedName("collectTimes")
private String collectTimes;
@SerializedName("likeTimes")
private String likeTimes;
@SerializedName("playTimes")
private String playTimes;
@SerializedName("nickName")
private String nickName;
@SerializedName("headImage")
private String headImage;
@SerializedName("newSongName")
private String newSongName;
@SerializedName("coverPath")
private String coverPath;
@SerializedName("newSongId")
private String newSongId;
@SerializedName("origSongId")
private String origSongId;
@SerializedName("description")
private String description;
@SerializedName("commentTimes")
private String commentTimes;
@SerializedName("shareTimes")
private String shareTimes;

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

public String getLikeTimes() {
return likeTimes;
}

public String getOrigSongId() {
return origSongId;
}
}
