/*
 * Holds one song entry from the editerRecommendSongsInfo list, filled by Gson from JSON and read
 * through getters. No setters exist, so an instance reflects exactly what was parsed.
 */
package com.alrifen.lty.model.mainpage.more;

import com.google.gson.annotations.SerializedName;

public class EditerRecommendSongsInfoItem {

	@SerializedName("coverPath")
	private String coverPath;
	@SerializedName("newSongId")
	private String newSongId;
	/**
	 * Counts are kept as strings; Gson's string reader also accepts a JSON number, so "playTimes":
	 * 120 arrives as "120". Any arithmetic needs parsing first.
	 */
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
	 * Like every field here, this stays null when its key is missing from the JSON.
	 */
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
