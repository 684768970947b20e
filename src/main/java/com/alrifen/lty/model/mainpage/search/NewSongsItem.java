/*
 * Gson-bound entry of the search result newSongs list, one per song, pairing song fields with its
 * author's nickName, headImage and userId.
 */
package com.alrifen.lty.model.mainpage.search;

import com.google.gson.annotations.SerializedName;

public class NewSongsItem {

	/**
	 * Every count, this one included, arrives as a String, so a caller doing arithmetic has to
	 * parse it and handle null or non-numeric text.
	 */
	@SerializedName("collectTimes")
	private String collectTimes;

	@SerializedName("commentTimes")
	private String commentTimes;

	@SerializedName("coverPath")
	private String coverPath;

	@SerializedName("description")
	private String description;

	@SerializedName("headImage")
	private String headImage;

	@SerializedName("likeTimes")
	private String likeTimes;

	/**
	 * newSongId and userId are Strings too. equals and hashCode are not overridden, so two items
	 * with the same newSongId are still distinct objects.
	 */
	@SerializedName("newSongId")
	private String newSongId;

	@SerializedName("nickName")
	private String nickName;

	@SerializedName("shareTimes")
	private String shareTimes;

	@SerializedName("playTimes")
	private String playTimes;

	@SerializedName("userId")
	private String userId;

	@SerializedName("newSongName")
	private String newSongName;

	public String getLikeTimes() {
		return likeTimes;
	}

	public String getCoverPath(){
		return coverPath;
	}

	public String getNewSongId(){
		return newSongId;
	}

	public String getPlayTimes(){
		return playTimes;
	}

	public String getCollectTimes(){
		return collectTimes;
	}

	public String getNickName() {
		return nickName;
	}

	public String getHeadImage(){
		return headImage;
	}

	public String getNewSongName() {
		return newSongName;
	}

	public String getDescription(){
		return description;
	}

	public String getShareTimes(){
		return shareTimes;
	}

	public String getCommentTimes(){
		return commentTimes;
	}

	public String getUserId() {
		return userId;
	}
}
