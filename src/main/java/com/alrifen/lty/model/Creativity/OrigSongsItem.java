/*
 * Gson-mapped song record whose fields are all Strings except the int pointUseHistoryId; only
 * isPaid and origSongId have setters. Equality rests solely on origSongId: equals requires the
 * exact same class, and a null or empty id makes an item unequal to anything but itself, even a
 * copy with identical values. hashCode hashes only the id, so equal items always share a hash.
 */
package com.alrifen.lty.model.Creativity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class OrigSongsItem {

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

    @SerializedName("VSQXFile")
    private String vSQXFile;

    /**
     * An int, so it reads 0 when the JSON omits the key, which cannot be told apart from a real 0.
     */
    @SerializedName("pointUseHistoryId")
    private int pointUseHistoryId;

    public int getPointUseHistoryId() {
        return pointUseHistoryId;
    }

    /**
     * The explicit no-argument constructor lets Gson or other code create an empty item and then
     * fill it through the two setters.
     */
    public OrigSongsItem() {
    }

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

    public void setIsPaid(String tmp) {
        this.isPaid = tmp;
    }


    public String getDownloadTimes() {
        return downloadTimes;
    }


    public String getVSQXFile() {
        return vSQXFile;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Using getClass instead of instanceof means a subclass instance never equals a base
        // instance, which keeps the relation symmetric.
        if (getClass() != obj.getClass()) {
            return false;
        }
        OrigSongsItem other = (OrigSongsItem) obj;
        // TextUtils.equals treats two nulls as equal, so the isEmpty guard is what stops two items
        // without ids from matching; for example, ids "42" and "42" give true, while "" and ""
        // give false.
        return !TextUtils.isEmpty(this.origSongId) && TextUtils.equals(this.origSongId, other.getOrigSongId());


    }

    @Override
    public int hashCode() {
        // A null id hashes to 31 and any other id s to 31 plus s.hashCode(), wrapping on overflow;
        // equal ids give equal hashes, so HashSet and HashMap lookups agree with equals.
        return 31 + (origSongId == null ? 0 : origSongId.hashCode());
    }


    public void setOrigSongId(String value) {
        this.origSongId = value;
    }
}
