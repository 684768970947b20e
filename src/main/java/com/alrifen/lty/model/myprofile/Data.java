/*
 * Gson target for the profile response's data object, joining news, userInfo, moments and
 * collects. Any block missing from the payload stays null, and showChargeStatus defaults to 0.
 */
package com.alrifen.lty.model.myprofile;

import com.google.gson.annotations.SerializedName;

public class Data {

	@SerializedName("showChargeStatus")
	private int showChargeStatus;

	@SerializedName("news")
	private News news;

	@SerializedName("userInfo")
	private UserInfo userInfo;

	@SerializedName("moments")
	private Moments moments;

	@SerializedName("collects")
	private Collects collects;


	public int getShowChargeStatus(){
		return showChargeStatus;
	}

	public News getNews(){
		return news;
	}

	public UserInfo getUserInfo(){
		return userInfo;
	}

	public Moments getMoments(){
		return moments;
	}

	public Collects getCollects(){
		return collects;
	}
}
