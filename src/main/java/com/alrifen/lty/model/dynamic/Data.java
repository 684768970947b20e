/*
 * Pairs the moments list with one Followship summary from the same JSON object. Either is null if
 * its key is absent.
 */
package com.alrifen.lty.model.dynamic;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

	@SerializedName("moments")
	private List<MomentsItem> moments;

	@SerializedName("followship")
	private Followship followship;

	public List<MomentsItem> getMoments(){
		return moments;
	}

	public Followship getFollowship(){
		return followship;
	}
}
