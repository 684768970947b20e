/*
 * Gson-bound entry of lastOfficialNewsInfo, with createTime, description and newsLevel all kept as
 * raw Strings and no setters.
 */
package com.alrifen.lty.model.myprofile;

import com.google.gson.annotations.SerializedName;

public class OfficialNewsItem{

	@SerializedName("createTime")
	private String createTime;

	@SerializedName("description")
	private String description;

	@SerializedName("newsLevel")
	private String newsLevel;

	public String getCreateTime(){
		return createTime;
	}

	public String getDescription(){
		return description;
	}

	public String getNewsLevel(){
		return newsLevel;
	}
}
