/*
 * Gson-mapped record of one song. It holds counters, names, image and file paths, and per-viewer
 * relation flags, all kept as strings exactly as the server sends them. Only three fields can
 * change after parsing: followShip through its setter, likeShip through setZan, and collectShip
 * through setCollect. The matching counters, such as likeTimes and collectTimes, have no setters
 * and are never adjusted by those calls, so a caller showing them has to update its own copy. A
 * missing key leaves the field null, so numeric-looking values need a null check before parsing.
 */
package com.alrifen.lty.model.songinfo;

import com.google.gson.annotations.SerializedName;

public class NewSongInfoItem{

	@SerializedName("collectTimes")
	private String collectTimes;

	@SerializedName("commentTimes")
	private String commentTimes;

	@SerializedName("createTime")
	private String createTime;

	@SerializedName("origSongId")
	private String origSongId;

	@SerializedName("newSongName")
	private String newSongName;

	@SerializedName("composer")
	private String composer;

	@SerializedName("oneChannelMakeup")
	private String oneChannelMakeup;

	@SerializedName("headImage")
	private String headImage;

	@SerializedName("singerName")
	private String singerName;

	@SerializedName("lyricFile")
	private String lyricFile;

	@SerializedName("description")
	private String description;

	/**
	 * Read through getLikeShip and overwritten only by setZan.
	 */
	@SerializedName("likeShip")
	private String likeShip;

	@SerializedName("shareTimes")
	private String shareTimes;

	@SerializedName("userId")
	private String userId;

	/**
	 * Read through getCollectShip and overwritten only by setCollect.
	 */
	@SerializedName("collectShip")
	private String collectShip;

	@SerializedName("nickName")
	private String nickName;

	@SerializedName("playTimes")
	private String playTimes;

	@SerializedName("newSongId")
	private String newSongId;

	@SerializedName("composerHeadImage")
	private String composerHeadImage;

	@SerializedName("likeTimes")
	private String likeTimes;

	@SerializedName("coverPath")
	private String coverPath;

	/**
	 * Serialized as "followShip" with a capital S, unlike the lowercase "followship" key in
	 * FollowedUsersItem.
	 */
	@SerializedName("followShip")
	private String followShip;

	public String getFollowShip() {
		return followShip;
	}

	public void setFollowShip(String followShip) {
		this.followShip = followShip;
	}

	public String getCoverPath() {
		return coverPath;
	}

	public String getComposerHeadImage() {
		return composerHeadImage;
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

	public String getComposer() {
		return composer;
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

	public String getLikeShip() {
		return likeShip;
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

	public String getCollectShip() {
		return collectShip;
	}

	public String getSingerName() {
		return singerName;
	}

	public String getOrigSongId() {
		return origSongId;
	}

	public String getCreateTime() {
		return createTime;
	}

	/**
	 * Overwrites likeShip with the given string. likeTimes is not touched, so the displayed count
	 * and this flag can disagree until the caller updates both.
	 */
	public void setZan(String s) {
		likeShip = s;
	}

	/**
	 * Overwrites collectShip with the given string; collectTimes keeps its parsed value.
	 */
	public void setCollect(String s) {
		collectShip = s;
	}
}
