/*
 * Holds one new-song entry that Gson parses, with each field mapped to the JSON key in its
 * SerializedName annotation and stored as a String. The play, like, share, comment and collect
 * counters stay textual, so a caller must parse them before any arithmetic. Gson sets the fields
 * directly, and a missing key leaves its field null. The setters only let app code overwrite
 * values afterwards.
 */
package com.alrifen.lty.model.cimudetails;

import com.google.gson.annotations.SerializedName;

public class NewSongsItem {

	@SerializedName("coverPath")
	private String coverPath;

	@SerializedName("newSongId")
	private String newSongId;

	/**
	 * The counters are not kept in step with each other or checked to be numeric, so a value such
	 * as "abc" is stored as it is.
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

	@SerializedName("hotLevel")
	private String hotLevel;

	@SerializedName("shareTimes")
	private String shareTimes;

	@SerializedName("commentTimes")
	private String commentTimes;

	/**
	 * userId, nickName and headImage are stored independently, and nothing here checks that the
	 * name and image belong to that id.
	 */
	@SerializedName("userId")
	private String userId;

	@SerializedName("likeTimes")
	private String likeTimes;

	/**
	 * origSongId uses the same JSON key as in ActivityInfoItem, which lets a caller match the two
	 * types on it.
	 */
	@SerializedName("origSongId")
	private String origSongId;

	public void setCoverPath(String coverPath){
		this.coverPath = coverPath;
	}

	public String getCoverPath(){
		return coverPath;
	}

	public void setNewSongId(String newSongId){
		this.newSongId = newSongId;
	}

	public String getNewSongId(){
		return newSongId;
	}

	public void setPlayTimes(String playTimes){
		this.playTimes = playTimes;
	}

	public String getPlayTimes(){
		return playTimes;
	}

	public void setCollectTimes(String collectTimes){
		this.collectTimes = collectTimes;
	}

	public String getCollectTimes(){
		return collectTimes;
	}

	public void setNickName(String nickName){
		this.nickName = nickName;
	}

	public String getNickName(){
		return nickName;
	}

	public void setHeadImage(String headImage){
		this.headImage = headImage;
	}

	public String getHeadImage(){
		return headImage;
	}

	public void setNewSongName(String newSongName){
		this.newSongName = newSongName;
	}

	public String getNewSongName(){
		return newSongName;
	}

	public void setDescription(String description){
		this.description = description;
	}

	public String getDescription(){
		return description;
	}

	public void setHotLevel(String hotLevel){
		this.hotLevel = hotLevel;
	}

	public String getHotLevel(){
		return hotLevel;
	}

	public void setShareTimes(String shareTimes){
		this.shareTimes = shareTimes;
	}

	public String getShareTimes(){
		return shareTimes;
	}

	public void setCommentTimes(String commentTimes){
		this.commentTimes = commentTimes;
	}

	public String getCommentTimes(){
		return commentTimes;
	}

	public void setUserId(String userId){
		this.userId = userId;
	}

	public String getUserId(){
		return userId;
	}

	public void setLikeTimes(String likeTimes){
		this.likeTimes = likeTimes;
	}

	public String getLikeTimes(){
		return likeTimes;
	}

	public void setOrigSongId(String origSongId){
		this.origSongId = origSongId;
	}

	public String getOrigSongId(){
		return origSongId;
	}
}
