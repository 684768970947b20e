package com.alrifen.lty.model.thridpartylogin.login;

import com.google.gson.annotations.SerializedName;

/**
 * These user fields are ints, so a missing key leaves 0. Unlike the bind-phone user, there are no
 * isPsan or isTopLyricist fields.
 */
public class UserInfo{

	@SerializedName("nickName")
	private String nickName;

	@SerializedName("memberLevel")
	private int memberLevel;

	@SerializedName("headImage")
	private String headImage;

	@SerializedName("sex")
	private int sex;

	@SerializedName("description")
	private String description;

	@SerializedName("userId")
	private int userId;

	public String getNickName(){
		return nickName;
	}

	public int getMemberLevel(){
		return memberLevel;
	}

	public String getHeadImage(){
		return headImage;
	}

	public int getSex(){
		return sex;
	}

	public String getDescription(){
		return description;
	}

	public int getUserId(){
		return userId;
	}
}
