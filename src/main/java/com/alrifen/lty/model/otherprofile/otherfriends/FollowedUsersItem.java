/*
 * One followed user, parsed by Gson from the followed-users list and exposed through IFan. Every
 * field is a string taken exactly as sent, except followShipId, which is an int. setFollowShip is
 * the only mutator. It overwrites the same followship value that getFollowship returns, so the
 * follow state of a parsed item can be changed in place.
 */
package com.alrifen.lty.model.otherprofile.otherfriends;

import com.google.gson.annotations.SerializedName;
import com.alrifen.lty.model.IFan;

public class FollowedUsersItem implements IFan {

	@SerializedName("nickName")
	private String nickName;

	@SerializedName("memberLevel")
	private String memberLevel;

	@SerializedName("followship")
	private String followship;

	@SerializedName("headImage")
	private String headImage;

	@SerializedName("sex")
	private String sex;

	@SerializedName("description")
	private String description;

	@SerializedName("userId")
	private String userId;

	@SerializedName("isPsan")
	private String isPsan;

	@SerializedName("isTopLyricist")
	private String isTopLyricist;
	
	/**
	 * Because this field is an int, a missing or null key leaves it at 0, while the string fields
	 * stay null.
	 */
	@SerializedName("followShipId")
	private int followShipId;

	public int getFollowShipId() {
		return followShipId;
	}
	
	public String getNickName() {
		return nickName;
	}

	public String getMemberLevel() {
		return memberLevel;
	}

	public String getFollowship() {
		return followship;
	}

	public String getHeadImage() {
		return headImage;
	}

	public String getSex() {
		return sex;
	}

	public String getDescription() {
		return description;
	}

	public String getUserId() {
		return userId;
	}

	public String getIsPsan() {
		return isPsan;
	}

	public String getIsTopLyricist() {
		return isTopLyricist;
	}

	/**
	 * Implements the IFan setter by writing into followship, the field serialized as "followship".
	 * The parameter's different capitalisation has no effect on the stored name.
	 */
	@Override
	public void setFollowShip(String followShip) {
		followship = followShip;
	}
}
