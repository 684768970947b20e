/*
 * Gson-bound entry of a profile's collects list, with song, author and counter fields, all but
 * newSongCollectHistoryId kept as Strings. It implements ICollect through setCollect, its one
 * mutator. equals and hashCode are overridden over the same sixteen fields, so equal items hash
 * alike. Because collectShip is one of those fields, calling setCollect changes both equality and
 * the hash code.
 */
package com.alrifen.lty.model.myprofile;

import com.google.gson.annotations.SerializedName;
import com.alrifen.lty.model.ICollect;

public class CollectItem implements ICollect{

	/**
	 * The only int field; it is 0 when the payload omits it, and it seeds hashCode.
	 */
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
	 * Overwrites collectShip in place. Because collectShip feeds equals and hashCode, an item
	 * changed while held in a HashSet or as a HashMap key is no longer found under its stored
	 * hash, so remove it, update it, then add it back.
	 */
	@Override
	public void setCollect(String s) {
		this.collectShip=s;
	}

	/**
	 * A String field left null by the payload matches only another null. Counters are compared
	 * too, so two entries with the same newSongCollectHistoryId but different playTimes are not
	 * equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// Uses getClass rather than instanceof, so an instance of any subclass never equals a
		// CollectItem, even with the same values.
		if (o == null || getClass() != o.getClass()) return false;

		CollectItem that = (CollectItem) o;

		// The int comparison runs first. Each following check returns false on its first mismatch,
		// so the remaining fields are skipped.
		if (newSongCollectHistoryId != that.newSongCollectHistoryId) return false;
		if (coverPath != null ? !coverPath.equals(that.coverPath) : that.coverPath != null) return false;
		if (newSongId != null ? !newSongId.equals(that.newSongId) : that.newSongId != null) return false;
		if (playTimes != null ? !playTimes.equals(that.playTimes) : that.playTimes != null) return false;
		if (collectTimes != null ? !collectTimes.equals(that.collectTimes) : that.collectTimes != null) return false;
		if (nickName != null ? !nickName.equals(that.nickName) : that.nickName != null) return false;
		if (newSongName != null ? !newSongName.equals(that.newSongName) : that.newSongName != null) return false;
		if (hotLevel != null ? !hotLevel.equals(that.hotLevel) : that.hotLevel != null) return false;
		if (likeShip != null ? !likeShip.equals(that.likeShip) : that.likeShip != null) return false;
		if (shareTimes != null ? !shareTimes.equals(that.shareTimes) : that.shareTimes != null) return false;
		if (commentTimes != null ? !commentTimes.equals(that.commentTimes) : that.commentTimes != null) return false;
		if (lyricContent != null ? !lyricContent.equals(that.lyricContent) : that.lyricContent != null) return false;
		if (likeTimes != null ? !likeTimes.equals(that.likeTimes) : that.likeTimes != null) return false;
		if (collectShip != null ? !collectShip.equals(that.collectShip) : that.collectShip != null) return false;
		if (origSongId != null ? !origSongId.equals(that.origSongId) : that.origSongId != null) return false;
		// The last field returns its comparison directly; reaching it means all fifteen earlier
		// fields matched.
		return createTime != null ? createTime.equals(that.createTime) : that.createTime == null;

	}

	@Override
	public int hashCode() {
		// Seeds with the id and folds in each String field in the same order as equals, with null
		// counting as 0. With id 2 and every String null, the value runs 2, 62, 1922 and so on,
		// multiplying by 31 at each step. int overflow wraps silently, so negative results are
		// normal.
		int result = newSongCollectHistoryId;
		result = 31 * result + (coverPath != null ? coverPath.hashCode() : 0);
		result = 31 * result + (newSongId != null ? newSongId.hashCode() : 0);
		result = 31 * result + (playTimes != null ? playTimes.hashCode() : 0);
		result = 31 * result + (collectTimes != null ? collectTimes.hashCode() : 0);
		result = 31 * result + (nickName != null ? nickName.hashCode() : 0);
		result = 31 * result + (newSongName != null ? newSongName.hashCode() : 0);
		result = 31 * result + (hotLevel != null ? hotLevel.hashCode() : 0);
		result = 31 * result + (likeShip != null ? likeShip.hashCode() : 0);
		result = 31 * result + (shareTimes != null ? shareTimes.hashCode() : 0);
		result = 31 * result + (commentTimes != null ? commentTimes.hashCode() : 0);
		result = 31 * result + (lyricContent != null ? lyricContent.hashCode() : 0);
		result = 31 * result + (likeTimes != null ? likeTimes.hashCode() : 0);
		result = 31 * result + (collectShip != null ? collectShip.hashCode() : 0);
		result = 31 * result + (origSongId != null ? origSongId.hashCode() : 0);
		result = 31 * result + (createTime != null ? createTime.hashCode() : 0);
		return result;
	}
}
