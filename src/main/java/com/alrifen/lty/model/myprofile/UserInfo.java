/*
 * Gson target for the profile's userInfo block. All twenty fields are Strings, counts and
 * timestamps included, so callers must parse any value they compute with. The class has getters
 * only, with no setters and no equals override.
 */
package com.alrifen.lty.model.myprofile;

import com.google.gson.annotations.SerializedName;

public class UserInfo{

	@SerializedName("memberLevel")
	private String memberLevel;

	/**
	 * beFollowedNum and followedNum are separate keys with separate getters; neither is derived
	 * from the other.
	 */
	@SerializedName("beFollowedNum")
	private String beFollowedNum;

	@SerializedName("origSongsCount")
	private String origSongsCount;

	@SerializedName("sex")
	private String sex;

	@SerializedName("isPsan")
	private String isPsan;

	@SerializedName("signStatus")
	private String signStatus;

	@SerializedName("newSongsCount")
	private String newSongsCount;

	@SerializedName("collectCount")
	private String collectCount;

	@SerializedName("songsBePlayedNum")
	private String songsBePlayedNum;

	@SerializedName("followedNum")
	private String followedNum;

	/**
	 * readOfficialNewsTime, readCommentTime and readLikeTime are three independent keys, each
	 * exposed by its own getter.
	 */
	@SerializedName("readOfficialNewsTime")
	private String readOfficialNewsTime;

	@SerializedName("nickName")
	private String nickName;

	@SerializedName("isTopLyricist")
	private String isTopLyricist;

	@SerializedName("userPoints")
	private String userPoints;

	@SerializedName("description")
	private String description;

	@SerializedName("headImage")
	private String headImage;

	/**
	 * Exposed only through getIsNeiCe; no getter carries the userType name.
	 */
	@SerializedName("userType")
	private String userType;

	@SerializedName("userId")
	private String userId;

	@SerializedName("readCommentTime")
	private String readCommentTime;

	@SerializedName("readLikeTime")
	private String readLikeTime;


	public String getReadLikeTime() {
		return readLikeTime;
	}

	public String getFollowedNum(){
		return followedNum;
	}

	public String getNewSongsCount(){
		return newSongsCount;
	}

	public String getNickName(){
		return nickName;
	}

	public String getMemberLevel(){
		return memberLevel;
	}

	public String getHeadImage(){
		return headImage;
	}

	public String getSex(){
		return sex;
	}

	public String getSignStatus(){
		return signStatus;
	}

	public String getCollectCount(){
		return collectCount;
	}

	public String getDescription(){
		return description;
	}

	public String getReadOfficialNewsTime(){
		return readOfficialNewsTime;
	}

	public String getBeFollowedNum(){
		return beFollowedNum;
	}

	public String getUserId() {
		return userId;
	}

	public String getUserPoints(){
		return userPoints;
	}

	public String getSongsBePlayedNum(){
		return songsBePlayedNum;
	}

	public String getOrigSongsCount(){
		return origSongsCount;
	}

	public String getIsPsan() {
		return isPsan;
	}

	/**
	 * Returns the value of the userType key unchanged.
	 */
	public String getIsNeiCe() {
		return userType;
	}

	public String getReadCommentTime() {
		return readCommentTime;
	}

	public String getIsTopLyricist() {
		return isTopLyricist;
	}
}
