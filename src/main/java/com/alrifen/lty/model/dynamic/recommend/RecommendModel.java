/*
 * Top-level shape of the recommend response: Gson fills data, reason, result and status from the
 * same-named keys, leaving absent ints at 0 and an absent data at null.
 */
package com.alrifen.lty.model.dynamic.recommend;

import com.google.gson.annotations.SerializedName;

public class RecommendModel{

	@SerializedName("data")
	private Data data;

	@SerializedName("reason")
	private String reason;

	@SerializedName("result")
	private int result;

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
