/*
 * Holds the three song lists from the data part of a JSON response, filled by Gson and exposed
 * through getters only.
 */
package com.alrifen.lty.model.mainpage.more;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

	/**
	 * Gson sets these private fields by reflection; a key absent from the JSON leaves its list
	 * null rather than empty, so callers must check.
	 */
	@SerializedName("newLyricistGoodSongs")
	private List<NewLyricistGoodSongsItem> newLyricistGoodSongs;
	@SerializedName("newSongsHistoryInfo")
	private List<NewSongsHistoryInfoItem> newSongsHistoryInfo;
	@SerializedName("editerRecommendSongsInfo")
	private List<EditerRecommendSongsInfoItem> editerRecommendSongsInfo;

	public List<NewLyricistGoodSongsItem> getNewLyricistGoodSongs() {
		return newLyricistGoodSongs;
	}

	public List<NewSongsHistoryInfoItem> getNewSongsHistoryInfo() {
		return newSongsHistoryInfo;
	}

	public List<EditerRecommendSongsInfoItem> getEditerRecommendSongsInfo() {
		return editerRecommendSongsInfo;
	}

}
