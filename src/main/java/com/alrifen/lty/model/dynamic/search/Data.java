/*
 * Wraps the search hits that Gson reads from the JSON key userInfo; the list is null when that key
 * is absent.
 */
package com.alrifen.lty.model.dynamic.search;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

	@SerializedName("userInfo")
	private List<UserInfoItem> userInfo;

	public List<UserInfoItem> getUserInfo(){
		return userInfo;
	}
}
