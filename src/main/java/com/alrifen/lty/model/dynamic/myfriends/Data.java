/*
 * Wraps the list of user entries that Gson reads from the JSON key userInfo; the list is null when
 * that key is absent.
 */
package com.alrifen.lty.model.dynamic.myfriends;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data{

	@SerializedName("userInfo")
	private List<UserInfoItem> userInfo;

	public List<UserInfoItem> getUserInfo(){
		return userInfo;
	}
}
