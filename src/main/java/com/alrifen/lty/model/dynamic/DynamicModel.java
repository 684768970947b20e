/*
 * Wraps the response that carries dynamic Data, with getters only. result and status are ints that
 * read 0 when missing from the JSON, while reason and data read null.
 */
package com.alrifen.lty.model.dynamic;

import com.google.gson.annotations.SerializedName;

public class DynamicModel{

	@SerializedName("data")
	private Data data;

	@SerializedName("reason")
	private String reason;

	@SerializedName("result")
	private int result;

	@SerializedName("status")
	private int status;

	public int getResult() {
		return result;
	}

	public String getReason() {
		return reason;
	}

	public Data getData() {
		return data;
	}

	public int getStatus() {
		return status;
	}
}
