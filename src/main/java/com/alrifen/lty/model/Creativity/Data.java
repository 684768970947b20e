/*
 * Gson target for the data object; getOrigSongs returns the parsed list, or null when origSongs is
 * absent.
 */
package com.alrifen.lty.model.Creativity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data{

	@SerializedName("origSongs")
	private List<OrigSongsItem> origSongs;

	public List<OrigSongsItem> getOrigSongs(){
		return origSongs;
	}
}
