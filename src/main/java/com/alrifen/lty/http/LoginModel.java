package com.alrifen.lty.http;

import com.alrifen.lty.model.thridpartylogin.login.Data;
import com.google.gson.annotations.SerializedName;

/**
 * Response envelope for every login call. data is null when the key is absent.
 */
public class LoginModel{

	@SerializedName("result")
	private String result;

	@SerializedName("reason")
	private String reason;

	@SerializedName("data")
	private Data data;

	@SerializedName("status")
	private String status;

	public String getResult(){
		return result;
	}

	public String getReason(){
		return reason;
	}

	public Data getData(){
		return data;
	}

	public String getStatus(){
		return status;
	}
}
