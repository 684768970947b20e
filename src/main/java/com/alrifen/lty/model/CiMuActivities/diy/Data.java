/*
 * Gson target for the data object, whose origSongs list holds Creativity.OrigSongsItem entries
 * rather than the sibling diy class; it is null when the key is absent.
 */
package com.alrifen.lty.model.CiMuActivities.diy;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data{

	@SerializedName("origSongs")
	private List<com.alrifen.lty.model.Creativity.OrigSongsItem> origSongs;

	public List<com.alrifen.lty.model.Creativity.OrigSongsItem> getOrigSongs(){
		return origSongs;
	}
}
