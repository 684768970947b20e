/*
 * Gson payload for phone binding; userInfo is null when the "userInfo" key is missing.
 */
package com.alrifen.lty.model.thridpartylogin.bindphone;

import com.google.gson.annotations.SerializedName;

public class Data{

	@SerializedName("userInfo")
	private UserInfo userInfo;

	public UserInfo getUserInfo(){
		return userInfo;
	}
}
