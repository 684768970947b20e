/*
 * Holds one activity entry that Gson parses from JSON, with each field bound to the key named in
 * its SerializedName annotation. Every field is a String, counts, levels and times included, so
 * callers must parse any value they compute with. Gson fills the fields by reflection, so the
 * accessors serve app code only. A key that is absent from the JSON leaves its field null.
 * Instances appear as elements of the activityInfo list in the Data class of this package.
 */
package com.alrifen.lty.model.cimudetails;

import com.google.gson.annotations.SerializedName;

public class ActivityInfoItem {

	@SerializedName("activityId")
	private String activityId;

	@SerializedName("activityStatus")
	private String activityStatus;

	@SerializedName("composer")
	private String composer;

	@SerializedName("coverPath")
	private String coverPath;

	/**
	 * createTime, startTime and endTime keep the raw strings from the JSON. No format is checked
	 * here, and nothing checks that the start comes before the end.
	 */
	@SerializedName("createTime")
	private String createTime;

	@SerializedName("description")
	private String description;

	@SerializedName("endTime")
	private String endTime;

	/**
	 * hotLevel, playerNum and scanNum are Strings as well, so comparing them as text puts "10"
	 * before "9". Parse them before sorting or summing.
	 */
	@SerializedName("hotLevel")
	private String hotLevel;

	@SerializedName("lyricContent")
	private String lyricContent;

	@SerializedName("lyricist")
	private String lyricist;

	/**
	 * origSongId is the same JSON key that NewSongsItem uses, so a caller can match activities and
	 * new songs on it.
	 */
	@SerializedName("origSongId")
	private String origSongId;

	@SerializedName("origSongName")
	private String origSongName;

	@SerializedName("origSongsCoverPath")
	private String origSongsCoverPath;

	@SerializedName("origSongsDescription")
	private String origSongsDescription;

	@SerializedName("origSongsDuration")
	private String origSongsDuration;

	/**
	 * origSongsOneChannelMakeup is stored and returned unchanged, and this class does not
	 * interpret its contents.
	 */
	@SerializedName("origSongsOneChannelMakeup")
	private String origSongsOneChannelMakeup;

	@SerializedName("playerNum")
	private String playerNum;

	@SerializedName("scanNum")
	private String scanNum;

	@SerializedName("startTime")
	private String startTime;

	@SerializedName("title")
	private String title;

	@SerializedName("wayToPlay")
	private String wayToPlay;

	/**
	 * lyricContent has a getter but no setter, so app code can read it but only deserialization
	 * fills it.
	 */
	public String getLyricContent() {
		return lyricContent;
	}

	/**
	 * The setters overwrite their field with no validation. They accept null, and the matching
	 * getter then returns null.
	 */
	public void setOrigSongName(String origSongName){
		this.origSongName = origSongName;
	}

	public String getOrigSongName(){
		return origSongName;
	}

	public void setCoverPath(String coverPath){
		this.coverPath = coverPath;
	}

	public String getCoverPath(){
		return coverPath;
	}

	public void setLyricist(String lyricist){
		this.lyricist = lyricist;
	}

	public String getLyricist(){
		return lyricist;
	}

	public void setComposer(String composer){
		this.composer = composer;
	}

	public String getComposer(){
		return composer;
	}

	public String getHotLevel() {
		return hotLevel;
	}

	public void setHotLevel(String hotLevel) {
		this.hotLevel = hotLevel;
	}

	public void setOrigSongsDescription(String origSongsDescription){
		this.origSongsDescription = origSongsDescription;
	}

	public String getOrigSongsDescription(){
		return origSongsDescription;
	}

	public void setDescription(String description){
		this.description = description;
	}

	public String getDescription(){
		return description;
	}

	public void setOrigSongsOneChannelMakeup(String origSongsOneChannelMakeup){
		this.origSongsOneChannelMakeup = origSongsOneChannelMakeup;
	}

	public String getOrigSongsOneChannelMakeup(){
		return origSongsOneChannelMakeup;
	}

	public void setTitle(String title){
		this.title = title;
	}

	public String getTitle(){
		return title;
	}

	public void setPlayerNum(String playerNum){
		this.playerNum = playerNum;
	}

	public String getPlayerNum(){
		return playerNum;
	}

	public void setScanNum(String scanNum){
		this.scanNum = scanNum;
	}

	public String getScanNum(){
		return scanNum;
	}

	public void setActivityId(String activityId){
		this.activityId = activityId;
	}

	public String getActivityId(){
		return activityId;
	}

	public void setOrigSongId(String origSongId){
		this.origSongId = origSongId;
	}

	public String getOrigSongId(){
		return origSongId;
	}

	public void setWayToPlay(String wayToPlay){
		this.wayToPlay = wayToPlay;
	}

	public String getWayToPlay(){
		return wayToPlay;
	}

	public void setCreateTime(String createTime){
		this.createTime = createTime;
	}

	public String getCreateTime(){
		return createTime;
	}

	public void setOrigSongsDuration(String origSongsDuration){
		this.origSongsDuration = origSongsDuration;
	}

	public String getOrigSongsDuration(){
		return origSongsDuration;
	}

	public void setActivityStatus(String activityStatus){
		this.activityStatus = activityStatus;
	}

	public String getActivityStatus(){
		return activityStatus;
	}

	public void setStartTime(String startTime){
		this.startTime = startTime;
	}

	public String getStartTime(){
		return startTime;
	}

	public void setEndTime(String endTime){
		this.endTime = endTime;
	}

	public String getEndTime(){
		return endTime;
	}

	public void setOrigSongsCoverPath(String origSongsCoverPath){
		this.origSongsCoverPath = origSongsCoverPath;
	}

	public String getOrigSongsCoverPath(){
		return origSongsCoverPath;
	}
}
