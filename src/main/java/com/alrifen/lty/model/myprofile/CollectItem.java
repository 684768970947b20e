package com.alrifen.lty.model.myprofile;

import com.google.gson.annotations.SerializedName;
import com.alrifen.lty.model.ICollect;

/**
 * One collected song. Apart from newSongCollectHistoryId, every field is a string as sent in the
 * payload, counters included.
 */
public class CollectItem implements ICollect{

	@SerializedName("newSongCollectHistoryId")
	private int newSongCollectHistoryId;

	@SerializedName("coverPath")
	private String coverPath;

	@SerializedName("origSongId")
	private String origSongId;

	@SerializedName("newSongId")
	private String newSongId;

	@SerializedName("playTimes")
	private String playTimes;

	@SerializedName("collectTimes")
	private String collectTimes;

	@SerializedName("nickName")
	private String nickName;

	@SerializedName("collectShip")
	private String collectShip;

	@SerializedName("newSongName")
	private String newSongName;

	@SerializedName("hotLevel")
	private String hotLevel;

	@SerializedName("likeShip")
	private String likeShip;

	@SerializedName("shareTimes")
	private String shareTimes;

	@SerializedName("commentTimes")
	private String commentTimes;

	@SerializedName("lyricContent")
	private String lyricContent;

	@SerializedName("likeTimes")
	private String likeTimes;

	@SerializedName("createTime")
	private String createTime;

	public int getNewSongCollectHistoryId(){
		return newSongCollectHistoryId;
	}

	public String getCoverPath(){
		return coverPath;
	}

	public String getNewSongId(){
		return newSongId;
	}

	public String getPlayTimes(){
		return playTimes;
	}

	public String getCollectTimes(){
		return collectTimes;
	}

	public String getNickName() {
		return nickName;
	}

	public String getNewSongName() {
		return newSongName;
	}

	public String getHotLevel(){
		return hotLevel;
	}

	public String getLikeShip(){
		return likeShip;
	}

	public String getShareTimes(){
		return shareTimes;
	}

	public String getCommentTimes(){
		return commentTimes;
	}

	public String getLyricContent(){
		return lyricContent;
	}

	public String getLikeTimes(){
		return likeTimes;
	}

	public String getCollectShip() {
		return collectShip;
	}

	public String getOrigSongId() {
		return origSongId;
	}

	public String getCreateTime() {
		return createTime;
	}

	/**
	 * collectShip takes part in equals and hashCode. After this call, the item hashes differently,
	 * so a hash-based collection that already holds it will no longer find it.
	 */
	@Override
	public void setCollect(String s) {
		this.collectShip=s;
	}

	/**
	 * Every String field must be non-null here, because each one is dereferenced directly.
	 * Counters are compared too, so two entries with the same newSongCollectHistoryId but
	 * different playTimes are not equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		CollectItem that = (CollectItem) o;

		if (newSongCollectHistoryId != that.newSongCollectHistoryId) return false;
		if (!coverPath.equals(that.coverPath)) return false;
		if (!newSongId.equals(that.newSongId)) return false;
		if (!playTimes.equals(that.playTimes)) return false;
		if (!collectTimes.equals(that.collectTimes)) return false;
		if (!nickName.equals(that.nickName)) return false;
		if (!newSongName.equals(that.newSongName)) return false;
		if (!hotLevel.equals(that.hotLevel)) return false;
		if (!likeShip.equals(that.likeShip)) return false;
		if (!shareTimes.equals(that.shareTimes)) return false;
		if (!commentTimes.equals(that.commentTimes)) return false;
		if (!lyricContent.equals(that.lyricContent)) return false;
		if (!likeTimes.equals(that.likeTimes)) return false;
		if (!collectShip.equals(that.collectShip)) return false;
		if (!origSongId.equals(that.origSongId)) return false;
		return createTime.equals(that.createTime);

	}

	/**
	 * Fields are folded in the same order as in equals, and the two must change together. Example:
	 * with id 2 and a coverPath hashing to 10, the value after the first step is 31 * 2 + 10 = 72.
	 * Overflow wraps, as int arithmetic does.
	 */
	@Override
	public int hashCode() {
		int result = newSongCollectHistoryId;
		result = 31 * result + coverPath.hashCode();
		result = 31 * result + newSongId.hashCode();
		result = 31 * result + playTimes.hashCode();
		result = 31 * result + collectTimes.hashCode();
		result = 31 * result + nickName.hashCode();
		result = 31 * result + newSongName.hashCode();
		result = 31 * result + hotLevel.hashCode();
		result = 31 * result + likeShip.hashCode();
		result = 31 * result + shareTimes.hashCode();
		result = 31 * result + commentTimes.hashCode();
		result = 31 * result + lyricContent.hashCode();
		result = 31 * result + likeTimes.hashCode();
		result = 31 * result + collectShip.hashCode();
		result = 31 * result + origSongId.hashCode();
		result = 31 * result + createTime.hashCode();
		return result;
	}
}
