/*
 * Gson-bound payload holding the list of followed users; the list stays null when the
 * "followedUsers" key is absent from the response.
 */
package com.alrifen.lty.model.otherprofile.otherfriends;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

	@SerializedName("followedUsers")
	private List<FollowedUsersItem> followedUsers;

	public List<FollowedUsersItem> getFollowedUsers(){
		return followedUsers;
	}
}
