/*
 * Read-only Gson-mapped song record: every field is a String and has a getter but no setter, so
 * values come only from deserialization. Unlike the Creativity class of the same name, it has no
 * pointUseHistoryId and does not override equals or hashCode, so list lookups and set membership
 * compare by reference. Numeric-looking values such as playTimes, downloadTimes, duration and
 * points stay text and must be parsed by callers.
 */
package com.alrifen.lty.model.CiMuActivities.diy;

import com.google.gson.annotations.SerializedName;

public class OrigSongsItem{

	/**
	 * The annotation binds the upper-case JSON key BGMFile to this lower-camel field; renaming the
	 * field is harmless, but changing the key string breaks the mapping.
	 */
	@SerializedName("BGMFile")
	private String bGMFile;

	@SerializedName("composer")
	private String composer;

	@SerializedName("coverPath")
	private String coverPath;

	@SerializedName("description")
	private String description;

	@SerializedName("downloadTimes")
	private String downloadTimes;

	@SerializedName("duration")
	private String duration;

	@SerializedName("hotLevel")
	private String hotLevel;

	/**
	 * Kept as text, so a paid check must compare strings rather than read a boolean; the accepted
	 * values are not fixed here.
	 */
	@SerializedName("isPaid")
	private String isPaid;

	@SerializedName("lyricFile")
	private String lyricFile;

	@SerializedName("lyricist")
	private String lyricist;

	@SerializedName("oneChannelMakeup")
	private String oneChannelMakeup;

	@SerializedName("origSongId")
	private String origSongId;

	@SerializedName("origSongName")
	private String origSongName;

	@SerializedName("playTimes")
	private String playTimes;

	@SerializedName("points")
	private String points;

	@SerializedName("singerName")
	private String singerName;

	@SerializedName("soundId")
	private String soundId;

	@SerializedName("usedTimes")
	private String usedTimes;

	/**
	 * Like BGMFile, the upper-case key VSQXFile maps to a lower-camel field only through this
	 * annotation.
	 */
	@SerializedName("VSQXFile")
	private String vSQXFile;

	public String getOrigSongName() {
		return origSongName;
	}

	public String getCoverPath() {
		return coverPath;
	}

	public String getLyricist() {
		return lyricist;
	}

	public String getBGMFile() {
		return bGMFile;
	}

	public String getPlayTimes() {
		return playTimes;
	}

	public String getComposer() {
		return composer;
	}

	public String getOneChannelMakeup() {
		return oneChannelMakeup;
	}

	public String getDescription() {
		return description;
	}

	public String getHotLevel() {
		return hotLevel;
	}

	public String getLyricFile() {
		return lyricFile;
	}

	public String getPoints() {
		return points;
	}

	public String getDuration() {
		return duration;
	}

	public String getSoundId() {
		return soundId;
	}

	public String getSingerName() {
		return singerName;
	}

	public String getOrigSongId() {
		return origSongId;
	}

	public String getUsedTimes() {
		return usedTimes;
	}

	public String getIsPaid() {
		return isPaid;
	}

	public String getDownloadTimes() {
		return downloadTimes;
	}

	public String getVSQXFile() {
		return vSQXFile;
	}
}
