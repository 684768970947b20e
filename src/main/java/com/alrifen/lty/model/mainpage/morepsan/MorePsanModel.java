package com.alrifen.lty.model.mainpage.morepsan;

import com.google.gson.annotations.SerializedName;

/**
 * Top-level Gson envelope for the more-psans response: result, reason and status sit beside a Data
 * object whose psans list carries the entries.
 */
public class MorePsanModel {

	@SerializedName("result")
	private int result;

	@SerializedName("reason")
	private String reason;

	@SerializedName("data")
	private Data data;

	@SerializedName("status")
	private int status;

	public int getResult() {
		return result;
	}

	public String getReason() {
		return reason;
	}

	/**
	 * Null when the payload has no data key, so check it before calling getPsans().
	 */
	public Data getData() {
		return data;
	}

	public int getStatus() {
		return status;
	}
}
