/*
 * Gson-bound entry of the psans list, one per person. Every field except orderNum is held as a
 * String exactly as the payload sends it.
 */
package com.alrifen.lty.model.mainpage.morepsan;

import com.google.gson.annotations.SerializedName;
import com.alrifen.lty.model.IFan;

public class PsansItem implements IFan {

	@SerializedName("memberLevel")
	private String memberLevel;

	@SerializedName("isTopLyricist")
	private String isTopLyricist;

	@SerializedName("origSongName")
	private String origSongName;

	@SerializedName("description")
	private String description;

	@SerializedName("nickName")
	private String nickName;

	@SerializedName("followship")
	private String followship;

	@SerializedName("headImage")
	private String headImage;

	@SerializedName("userId")
	private String userId;

	@SerializedName("sex")
	private String sex;

	/**
	 * Defaults to 0 when the payload omits orderNum.
	 */
	@SerializedName("orderNum")
	private int orderNum;

	@SerializedName("isPsan")
	private String isPsan;

	public int getOrderNum(){
		return orderNum;
	}

	public String getOrigSongName(){
		return origSongName;
	}

	public String getNickName() {
		return nickName;
	}

	public String getMemberLevel() {
		return memberLevel;
	}

	public String getFollowship(){
		return followship;
	}

	public String getHeadImage(){
		return headImage;
	}

	public String getSex(){
		return sex;
	}

	public String getDescription(){
		return description;
	}

	public String getUserId() {
		return userId;
	}

	public String getIsPsan() {
		return isPsan;
	}

	public String getIsTopLyricist(){
		return isTopLyricist;
	}

	/**
	 * This is the only mutator and implements IFan. It overwrites followship in place, and
	 * getFollowship returns the new value afterward. equals is not overridden, so list lookups of
	 * this item go by identity.
	 */
	@Override
	public void setFollowShip(String followShip) {
		this.followship=followShip;
	}
}
