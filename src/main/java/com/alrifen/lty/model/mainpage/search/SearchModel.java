/*
 * Top-level Gson envelope for the search response. It has the same result, reason, data and status
 * shape as the more-psans model, but its Data holds newSongs.
 */
package com.alrifen.lty.model.mainpage.search;

import com.google.gson.annotations.SerializedName;

public class SearchModel {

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
	 * Null when data is absent from the payload, so check it before calling getNewSongs().
	 */
	public Data getData() {
		return data;
	}

	public int getStatus() {
		return status;
	}
}
