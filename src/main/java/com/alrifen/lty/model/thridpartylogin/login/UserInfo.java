package com.alrifen.lty.model.thridpartylogin.login;

import com.google.gson.annotations.SerializedName;

/**
 * memberLevel and sex are ints, so a missing key leaves 0. Unlike the bind-phone user, there are no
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
	private String userId;

	public String getNickName(){
		return nickName;
	}

	public void setNickName(String nickName){
		this.nickName = nickName;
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

	public String getUserId(){
		return userId;
	}
}
