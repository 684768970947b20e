/*
 * Groups the newSongs and activityInfo lists that Gson parses from one JSON object. Either list
 * stays null if its key is missing, so check it before iterating.
 */
package com.alrifen.lty.model.cimudetails;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

	@SerializedName("newSongs")
	private List<NewSongsItem> newSongs;

	@SerializedName("activityInfo")
	private List<ActivityInfoItem> activityInfo;

	public void setNewSongs(List<NewSongsItem> newSongs){
		this.newSongs = newSongs;
	}

	public List<NewSongsItem> getNewSongs(){
		return newSongs;
	}

	public void setActivityInfo(List<ActivityInfoItem> activityInfo){
		this.activityInfo = activityInfo;
	}

	public List<ActivityInfoItem> getActivityInfo(){
		return activityInfo;
	}
}
