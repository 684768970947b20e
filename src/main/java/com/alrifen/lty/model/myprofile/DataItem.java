/*
 * Gson-bound entry of a profile's moments list: an int type plus eight content and eight
 * socialInfo Strings. It implements MultiItemEntity by returning type from getItemType, which the
 * adapter library reads to choose a view for each kind of item. equals and hashCode cover all
 * seventeen fields in one shared order, so equal items hash alike. The class has no setters; only
 * Gson fills its fields.
 */
package com.alrifen.lty.model.myprofile;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

public class DataItem implements MultiItemEntity{

	/**
	 * Defaults to 0 when the payload omits type, so such an entry reports item type 0.
	 */
	@SerializedName("type")
	private int type;

	/**
	 * Fields are declared out of numeric order. equals and hashCode follow this declaration order,
	 * not 1 to 8.
	 */
	@SerializedName("content8")
	private String content8;

	@SerializedName("socialInfo1")
	private String socialInfo1;

	@SerializedName("content7")
	private String content7;

	@SerializedName("socialInfo2")
	private String socialInfo2;

	@SerializedName("content6")
	private String content6;

	@SerializedName("content5")
	private String content5;

	@SerializedName("content4")
	private String content4;

	@SerializedName("content3")
	private String content3;

	@SerializedName("content2")
	private String content2;

	@SerializedName("content1")
	private String content1;

	@SerializedName("socialInfo7")
	private String socialInfo7;

	@SerializedName("socialInfo8")
	private String socialInfo8;

	@SerializedName("socialInfo5")
	private String socialInfo5;

	@SerializedName("socialInfo6")
	private String socialInfo6;

	@SerializedName("socialInfo3")
	private String socialInfo3;

	@SerializedName("socialInfo4")
	private String socialInfo4;

	public int getType() {
		return type;
	}

	public String getContent8() {
		return content8;
	}

	public String getSocialInfo1(){
		return socialInfo1;
	}

	public String getContent7() {
		return content7;
	}

	public String getSocialInfo2(){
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

	public String getSocialInfo7(){
		return socialInfo7;
	}

	/**
	 * A String field left null by the payload matches only another null. type is compared first,
	 * so entries of different types never match.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// Uses getClass rather than instanceof, so a subclass instance never equals a DataItem,
		// even with the same values.
		if (o == null || getClass() != o.getClass()) return false;

		DataItem dataItem = (DataItem) o;

		// Each check returns false on its first mismatch, so later fields are not read once one
		// differs.
		if (type != dataItem.type) return false;
		if (content8 != null ? !content8.equals(dataItem.content8) : dataItem.content8 != null) return false;
		if (socialInfo1 != null ? !socialInfo1.equals(dataItem.socialInfo1) : dataItem.socialInfo1 != null) return false;
		if (content7 != null ? !content7.equals(dataItem.content7) : dataItem.content7 != null) return false;
		if (socialInfo2 != null ? !socialInfo2.equals(dataItem.socialInfo2) : dataItem.socialInfo2 != null) return false;
		if (content6 != null ? !content6.equals(dataItem.content6) : dataItem.content6 != null) return false;
		if (content5 != null ? !content5.equals(dataItem.content5) : dataItem.content5 != null) return false;
		if (content4 != null ? !content4.equals(dataItem.content4) : dataItem.content4 != null) return false;
		if (content3 != null ? !content3.equals(dataItem.content3) : dataItem.content3 != null) return false;
		if (content2 != null ? !content2.equals(dataItem.content2) : dataItem.content2 != null) return false;
		if (content1 != null ? !content1.equals(dataItem.content1) : dataItem.content1 != null) return false;
		if (socialInfo7 != null ? !socialInfo7.equals(dataItem.socialInfo7) : dataItem.socialInfo7 != null) return false;
		if (socialInfo8 != null ? !socialInfo8.equals(dataItem.socialInfo8) : dataItem.socialInfo8 != null) return false;
		if (socialInfo5 != null ? !socialInfo5.equals(dataItem.socialInfo5) : dataItem.socialInfo5 != null) return false;
		if (socialInfo6 != null ? !socialInfo6.equals(dataItem.socialInfo6) : dataItem.socialInfo6 != null) return false;
		if (socialInfo3 != null ? !socialInfo3.equals(dataItem.socialInfo3) : dataItem.socialInfo3 != null) return false;
		// Reaching this last field means type and the fifteen earlier Strings all matched.
		return socialInfo4 != null ? socialInfo4.equals(dataItem.socialInfo4) : dataItem.socialInfo4 == null;

	}

	@Override
	public int hashCode() {
		// Starts from type and folds in each String as 31 * result + its hash, with null adding 0.
		// With type 1 and all Strings null, the value runs 1, 31, 961, then keeps multiplying by
		// 31 and wraps on int overflow. Field order matters: swapping the same two strings between
		// content1 and content2 generally gives a different hash.
		int result = type;
		result = 31 * result + (content8 != null ? content8.hashCode() : 0);
		result = 31 * result + (socialInfo1 != null ? socialInfo1.hashCode() : 0);
		result = 31 * result + (content7 != null ? content7.hashCode() : 0);
		result = 31 * result + (socialInfo2 != null ? socialInfo2.hashCode() : 0);
		result = 31 * result + (content6 != null ? content6.hashCode() : 0);
		result = 31 * result + (content5 != null ? content5.hashCode() : 0);
		result = 31 * result + (content4 != null ? content4.hashCode() : 0);
		result = 31 * result + (content3 != null ? content3.hashCode() : 0);
		result = 31 * result + (content2 != null ? content2.hashCode() : 0);
		result = 31 * result + (content1 != null ? content1.hashCode() : 0);
		result = 31 * result + (socialInfo7 != null ? socialInfo7.hashCode() : 0);
		result = 31 * result + (socialInfo8 != null ? socialInfo8.hashCode() : 0);
		result = 31 * result + (socialInfo5 != null ? socialInfo5.hashCode() : 0);
		result = 31 * result + (socialInfo6 != null ? socialInfo6.hashCode() : 0);
		result = 31 * result + (socialInfo3 != null ? socialInfo3.hashCode() : 0);
		result = 31 * result + (socialInfo4 != null ? socialInfo4.hashCode() : 0);
		return result;
	}

	public String getSocialInfo8(){
		return socialInfo8;
	}

	public String getSocialInfo5(){
		return socialInfo5;
	}

	public String getSocialInfo6(){
		return socialInfo6;
	}

	public String getSocialInfo3(){
		return socialInfo3;
	}

	public String getSocialInfo4(){
		return socialInfo4;
	}

	/**
	 * The value the multi-item adapter reads to pick a layout. It is the raw type field with no
	 * mapping or range check, so any number the payload sends reaches the adapter unchanged.
	 */
	@Override
	public int getItemType() {
		return this.type;
	}
}
