package com.alrifen.lty.model.thridpartylogin.login;

import com.google.gson.annotations.SerializedName;

/**
 * Response envelope for third-party login. data is null when the key is absent.
 */
public class LoginModel{

	@SerializedName("result")
	private int result;

	@SerializedName("reason")
	private String reason;

	@SerializedName("data")
	private Data data;

	@SerializedName("status")
	private int status;

	public int getResult(){
		return result;
	}

	public String getReason(){
		return reason;
	}

	public Data getData(){
		return data;
	}

	public int getStatus(){
		return status;
	}
}
