/*
 * Mutable bean for one activity record that holds every attribute as a String, with a getter and
 * setter for each, so counts, times and status arrive unparsed and callers must convert them. The
 * fields carry no serialization annotations, so any mapper that fills them by name must match the
 * exact field names, including the capitalised HeadImage1 to HeadImage3. toString dumps all
 * fourteen fields as text.
 */
package com.alrifen.lty.model.CiMuActivities;

public class Activities {
    private String wayToPlay;

    private String createTime;

    /**
     * Declared before HeadImage1 and HeadImage2; the number in the name, not the declaration
     * order, pairs each field with its getter and setter.
     */
    private String HeadImage3;

    /**
     * A String rather than a number, so a count such as "12" must be parsed by the caller, and
     * Integer.parseInt throws on null or non-numeric text.
     */
    private String playerNum;

    private String endTime;

    private String HeadImage1;

    private String HeadImage2;

    private String activityId;

    /**
     * Kept as raw text like endTime and createTime, so comparing two times needs parsing first;
     * string order matches time order only if every value uses the same fixed-width format.
     */
    private String startTime;

    private String title;

    private String coverpath;

    private String description;

    private String activityStatus;

    private String origSongId;

    public String getWayToPlay() {
        return wayToPlay;
    }

    public void setWayToPlay(String wayToPlay) {
        this.wayToPlay = wayToPlay;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getHeadImage3() {
        return HeadImage3;
    }

    public void setHeadImage3(String HeadImage3) {
        this.HeadImage3 = HeadImage3;
    }

    public String getPlayerNum() {
        return playerNum;
    }

    public void setPlayerNum(String playerNum) {
        this.playerNum = playerNum;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getHeadImage1() {
        return HeadImage1;
    }

    public void setHeadImage1(String HeadImage1) {
        this.HeadImage1 = HeadImage1;
    }

    public String getHeadImage2() {
        return HeadImage2;
    }

    public void setHeadImage2(String HeadImage2) {
        this.HeadImage2 = HeadImage2;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverpath() {
        return coverpath;
    }

    public void setCoverpath(String coverpath) {
        this.coverpath = coverpath;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(String activityStatus) {
        this.activityStatus = activityStatus;
    }

    public String getOrigSongId() {
        return origSongId;
    }

    public void setOrigSongId(String origSongId) {
        this.origSongId = origSongId;
    }

    @Override
    public String toString() {
        // Concatenation prints null fields as the word null and lists fields in declaration order,
        // so with only title set to A the output reads ClassPojo [wayToPlay = null, ..., title =
        // A, ...].
        return "ClassPojo [wayToPlay = " + wayToPlay + ", createTime = " + createTime + ", HeadImage3 = " + HeadImage3 + ", playerNum = " + playerNum + ", endTime = " + endTime + ", HeadImage1 = " + HeadImage1 + ", HeadImage2 = " + HeadImage2 + ", activityId = " + activityId + ", startTime = " + startTime + ", title = " + title + ", coverpath = " + coverpath + ", description = " + description + ", activityStatus = " + activityStatus + ", origSongId = " + origSongId + "]";
    }
}
