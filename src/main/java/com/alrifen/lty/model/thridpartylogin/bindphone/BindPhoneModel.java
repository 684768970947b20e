/*
 * Gson-mapped response envelope for phone binding. The int result and status read 0 when missing,
 * and data carries the bound user's profile.
 */
package com.alrifen.lty.model.thridpartylogin.bindphone;

import com.google.gson.annotations.SerializedName;

public class BindPhoneModel{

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
