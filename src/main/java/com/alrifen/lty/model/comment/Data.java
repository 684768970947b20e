/*
 * Holds the parsed comment list and total. total is read separately from the JSON and is not
 * checked against the list's size.
 */
package com.alrifen.lty.model.comment;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

	@SerializedName("commentInfo")
	private List<CommentInfoItem> commentInfo;

	@SerializedName("total")
	private int total;

	public List<CommentInfoItem> getCommentInfo(){
		return commentInfo;
	}

	public int getTotal(){
		return total;
	}
}
