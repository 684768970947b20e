/*
 * Holds one song entry from the newSongsHistoryInfo list, filled by Gson and read-only through
 * getters. It carries the same song, author and count keys as the other song items, plus hotLevel.
 */
package com.alrifen.lty.model.mainpage.more;

import com.google.gson.annotations.SerializedName;

public class NewSongsHistoryInfoItem {

@SerializedName("coverPath")
private String coverPath;
@SerializedName("newSongId")
private String newSongId;
@SerializedName("playTimes")
private String playTimes;
@SerializedName("collectTimes")
private String collectTimes;
@SerializedName("nickName")
private String nickName;
@SerializedName("headImage")
private String headImage;
@SerializedName("newSongName")
private String newSongName;
@SerializedName("description")
private String description;
@SerializedName("shareTimes")
private String shareTimes;
@SerializedName("commentTimes")
private String commentTimes;
@SerializedName("userId")
private String userId;
@SerializedName("likeTimes")
private String likeTimes;
/**
 * Only this song item type reads hotLevel; it is held as a string like the counts, so a JSON
 * number such as 3 arrives as "3".
 */
@SerializedName("hotLevel")
private String hotLevel;
@SerializedName("origSongId")
private String origSongId;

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

public String getHotLevel() {
return hotLevel;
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
