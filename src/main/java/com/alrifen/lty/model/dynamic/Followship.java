/*
 * Carries a follow total and up to five head image strings, each bound to its own numbered JSON
 * key. The fields are declared out of numeric order, which has no effect because Gson matches them
 * by name.
 */
package com.alrifen.lty.model.dynamic;

import com.google.gson.annotations.SerializedName;

public class Followship {

	@SerializedName("lastFollowedUserHeadImage1")
	private String lastFollowedUserHeadImage1;

	@SerializedName("lastFollowedUserHeadImage5")
	private String lastFollowedUserHeadImage5;

	@SerializedName("lastFollowedUserHeadImage4")
	private String lastFollowedUserHeadImage4;

	@SerializedName("lastFollowedUserHeadImage3")
	private String lastFollowedUserHeadImage3;

	/**
	 * followshipTotal is a String and need not equal the number of non-null image fields. With
	 * only three image keys present, fields 4 and 5 stay null.
	 */
	@SerializedName("followshipTotal")
	private String followshipTotal;

	@SerializedName("lastFollowedUserHeadImage2")
	private String lastFollowedUserHeadImage2;

	public String getFollowshipTotal() {
		return followshipTotal;
	}

	public String getLastFollowedUserHeadImage1() {
		return lastFollowedUserHeadImage1;
	}

	public String getLastFollowedUserHeadImage5() {
		return lastFollowedUserHeadImage5;
	}

	public String getLastFollowedUserHeadImage4() {
		return lastFollowedUserHeadImage4;
	}

	public String getLastFollowedUserHeadImage3() {
		return lastFollowedUserHeadImage3;
	}

	public String getLastFollowedUserHeadImage2() {
		return lastFollowedUserHeadImage2;
	}
}
