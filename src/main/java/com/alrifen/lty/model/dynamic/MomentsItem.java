/*
 * Holds one moment entry whose fields are generic numbered slots: eight content, eight socialInfo
 * and five userInfo Strings, plus an int type. Implementing MultiItemEntity lets a multi-type
 * adapter from BaseRecyclerViewAdapterHelper ask each item for its view type through getItemType.
 * Gson fills every field by key name. Which slots carry data for a given type is not defined here.
 */
package com.alrifen.lty.model.dynamic;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

public class MomentsItem implements MultiItemEntity{

	@SerializedName("socialInfo1")
	private String socialInfo1;

	@SerializedName("userInfo4")
	private String userInfo4;

	@SerializedName("userInfo3")
	private String userInfo3;

	@SerializedName("userInfo2")
	private String userInfo2;

	@SerializedName("socialInfo7")
	private String socialInfo7;

	@SerializedName("userInfo1")
	private String userInfo1;

	@SerializedName("socialInfo8")
	private String socialInfo8;

	@SerializedName("socialInfo5")
	private String socialInfo5;

	@SerializedName("socialInfo6")
	private String socialInfo6;

	@SerializedName("socialInfo3")
	private String socialInfo3;

	@SerializedName("content2")
	private String content2;

	@SerializedName("userInfo5")
	private String userInfo5;

	@SerializedName("content1")
	private String content1;

	@SerializedName("socialInfo4")
	private String socialInfo4;

	@SerializedName("socialInfo2")
	private String socialInfo2;

	@SerializedName("content4")
	private String content4;

	@SerializedName("content3")
	private String content3;

	@SerializedName("content8")
	private String content8;

	@SerializedName("content7")
	private String content7;

	@SerializedName("content6")
	private String content6;

	@SerializedName("content5")
	private String content5;

	/**
	 * type defaults to 0 when the JSON omits it, so such items report view type 0 to the adapter.
	 */
	@SerializedName("type")
	private int type;

	public int getType() {
		return type;
	}

	public String getContent8() {
		return content8;
	}

	public String getSocialInfo1() {
		return socialInfo1;
	}

	public String getContent7() {
		return content7;
	}

	public String getSocialInfo2() {
		return socialInfo2;
	}

	public String getContent6() {
		return content6;
	}

	public String getContent5() {
		return content5;
	}

	public String getContent4() {
		return content4;
	}

	public String getContent3() {
		return content3;
	}

	public String getContent2() {
		return content2;
	}

	public String getContent1() {
		return content1;
	}

	public String getUserInfo4() {
		return userInfo4;
	}

	public String getUserInfo3() {
		return userInfo3;
	}

	public String getUserInfo2() {
		return userInfo2;
	}

	public String getSocialInfo7() {
		return socialInfo7;
	}

	public String getUserInfo1() {
		return userInfo1;
	}

	public String getSocialInfo8() {
		return socialInfo8;
	}

	public String getSocialInfo5() {
		return socialInfo5;
	}

	public String getSocialInfo6() {
		return socialInfo6;
	}

	public String getSocialInfo3(){
		return socialInfo3;
	}

	public String getUserInfo5() {
		return userInfo5;
	}

	public String getSocialInfo4() {
		return socialInfo4;
	}

	/**
	 * setZan and setZanCount are the only mutators, and they overwrite socialInfo7 and
	 * socialInfo3. For example, after setZanCount("5"), getSocialInfo3 returns "5". No other slot
	 * changes, and nothing ties the count to the flag.
	 */
	public void setZan(String zan) {
		socialInfo7 = zan;
	}

	public void setZanCount(String count) {
		socialInfo3 = count;
	}

	/**
	 * Returns the same value as getType, and the adapter uses it to choose this item's layout, so
	 * any change to type must stay consistent with that.
	 */
	@Override
	public int getItemType() {
		return type;
	}
}
