/*
 * Represents one comment parsed by Gson, with the commenter's fields alongside a second group of
 * target fields. The type is read-only: it has getters and no setters, so its values come only
 * from deserialization.
 */
package com.alrifen.lty.model.comment;

import com.google.gson.annotations.SerializedName;

public class CommentInfoItem {

	@SerializedName("commentContent")
	private String commentContent;

	@SerializedName("newSongId")
	private String newSongId;

	@SerializedName("newSongCommentHistoryId")
	private String newSongCommentHistoryId;

	@SerializedName("nickName")
	private String nickName;

	@SerializedName("headImage")
	private String headImage;

	/**
	 * The target fields are Strings, and each is null when the JSON omits its key. A caller should
	 * check targetUserId before using the target group.
	 */
	@SerializedName("targetUserId")
	private String targetUserId;

	@SerializedName("targetContent")
	private String targetContent;

	@SerializedName("targetUserNickName")
	private String targetUserNickName;

	@SerializedName("userId")
	private String userId;

	@SerializedName("targetUserHeadImage")
	private String targetUserHeadImage;

	@SerializedName("createTime")
	private String createTime;

	/**
	 * isPsan and isTopLyricist are Strings, not booleans, so a caller must compare them against
	 * the exact text the JSON sends.
	 */
	@SerializedName("isPsan")
	private String isPsan;

	@SerializedName("isTopLyricist")
	private String isTopLyricist;

	public String getTargetContent() {
		return targetContent;
	}

	public String getNewSongId() {
		return newSongId;
	}

	public String getNewSongCommentHistoryId() {
		return newSongCommentHistoryId;
	}

	public String getNickName() {
		return nickName;
	}

	public String getHeadImage() {
		return headImage;
	}

	public String getTargetUserId() {
		return targetUserId;
	}

	public String getCommentContent(){
		return commentContent;
	}

	public String getTargetUserNickName() {
		return targetUserNickName;
	}

	public String getUserId() {
		return userId;
	}

	public String getTargetUserHeadImage() {
		return targetUserHeadImage;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getIsPsan() {
		return isPsan;
	}

	public String getIsTopLyricist() {
		return isTopLyricist;
	}
}
