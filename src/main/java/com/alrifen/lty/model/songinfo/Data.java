/*
 * Gson payload wrapping the newSongInfo list; the list is null when that key is absent.
 */
package com.alrifen.lty.model.songinfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data{

	@SerializedName("newSongInfo")
	private List<NewSongInfoItem> newSongInfo;

	public List<NewSongInfoItem> getNewSongInfo(){
		return newSongInfo;
	}
}
