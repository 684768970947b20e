/*
 * Wraps the recommended users that Gson reads from the JSON key recommendFollowUsers; the list is
 * null when that key is absent.
 */
package com.alrifen.lty.model.dynamic.recommend;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data{

	@SerializedName("recommendFollowUsers")
	private List<RecommendFollowUsersItem> recommendFollowUsers;

	public List<RecommendFollowUsersItem> getRecommendFollowUsers(){
		return recommendFollowUsers;
	}
}
