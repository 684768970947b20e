/*
 * Gson target for the search response's data object, carrying the newSongs list, which stays null
 * if the key is absent.
 */
package com.alrifen.lty.model.mainpage.search;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

	@SerializedName("newSongs")
	private List<NewSongsItem> newSongs;

	public List<NewSongsItem> getNewSongs(){
		return newSongs;
	}
}
