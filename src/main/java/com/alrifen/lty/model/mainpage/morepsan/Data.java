/*
 * Gson target for the data object of the more-psans response, holding the parsed psans list.
 */
package com.alrifen.lty.model.mainpage.morepsan;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

	@SerializedName("psans")
	private List<PsansItem> psans;


	public List<PsansItem> getPsans() {
		return psans;
	}
}
