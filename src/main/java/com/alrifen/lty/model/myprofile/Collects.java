/*
 * Gson wrapper for the profile's collects block: a total count read independently of the
 * CollectItem list beside it.
 */
package com.alrifen.lty.model.myprofile;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Collects{

	@SerializedName("total")
	private int total;

	@SerializedName("data")
	private List<CollectItem> data;

	public int getTotal(){
		return total;
	}

	public List<CollectItem> getData(){
		return data;
	}
}
