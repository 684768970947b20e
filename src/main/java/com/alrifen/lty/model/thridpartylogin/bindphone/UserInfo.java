/*
 * User profile returned after phone binding. Every numeric field is an int, so a missing key
 * yields 0 rather than null. Unlike the login UserInfo, userId is an int, and isPsan and
 * isTopLyricist are present. Code that handles both user types cannot pass the ids between them
 * without conversion.
 */
package com.alrifen.lty.model.thridpartylogin.bindphone;

import com.google.gson.annotations.SerializedName;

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

	@SerializedName("isPsan")
	private int isPsan;

	@SerializedName("isTopLyricist")
	private int isTopLyricist;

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

	public int getIsPsan(){
		return isPsan;
	}

	public int getIsTopLyricist(){
		return isTopLyricist;
	}
}
