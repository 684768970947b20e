/*
 * Wraps a comment response. result and status default to 0 when their keys are absent, so a 0
 * cannot be told apart from a missing value, and data may be null.
 */
package com.alrifen.lty.model.comment;

import com.google.gson.annotations.SerializedName;

public class CommentInfoModel{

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
