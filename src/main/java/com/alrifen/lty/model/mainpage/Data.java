/*
 * Holds the main page payload: arrays of the entry types in this package and three unCheck
 * counters. Each field has a plain getter and setter with no checks, so any array may be null or
 * empty and callers must handle both. Arrays are stored and returned by reference, so changing an
 * element or the array obtained from a getter changes this object too.
 */
package com.alrifen.lty.model.mainpage;

public class Data {
    private EditerRecommendSongsInfo[] editerRecommendSongsInfo;

    /**
     * The three unCheck counters are Strings, so a caller must parse them before comparing or
     * adding; a null or non-numeric value fails at that point.
     */
    private String unCheckCommentCount;

    private KvInfo[] kvInfo;

    private TopLyricists[] topLyricists;

    private NewLyricistGoodSongs[] newLyricistGoodSongs;

    private Psans[] psans;

    private String unCheckOfficialNewsCount;

    private String unCheckLikeCount;

    private NewSongsHistoryInfo[] newSongsHistoryInfo;

    public String getUnCheckLikeCount() {
        return unCheckLikeCount;
    }

    public void setUnCheckLikeCount(String unCheckLikeCount) {
        this.unCheckLikeCount = unCheckLikeCount;
    }

    public NewSongsHistoryInfo[] getNewSongsHistoryInfo() {
        return newSongsHistoryInfo;
    }

    public void setNewSongsHistoryInfo(NewSongsHistoryInfo[] newSongsHistoryInfo) {
        this.newSongsHistoryInfo = newSongsHistoryInfo;
    }

    public EditerRecommendSongsInfo[] getEditerRecommendSongsInfo() {
        return editerRecommendSongsInfo;
    }

    public void setEditerRecommendSongsInfo(EditerRecommendSongsInfo[] editerRecommendSongsInfo) {
        this.editerRecommendSongsInfo = editerRecommendSongsInfo;
    }

    public KvInfo[] getKvInfo() {
        return kvInfo;
    }

    public void setKvInfo(KvInfo[] kvInfo) {
        this.kvInfo = kvInfo;
    }

    public String getUnCheckCommentCount() {
        return unCheckCommentCount;
    }

    public void setUnCheckCommentCount(String unCheckCommentCount) {
        this.unCheckCommentCount = unCheckCommentCount;
    }

    public Psans[] getPsans() {
        return psans;
    }

    public void setPsans(Psans[] psans) {
        this.psans = psans;
    }

    public NewLyricistGoodSongs[] getNewLyricistGoodSongs() {
        return newLyricistGoodSongs;
    }

    public void setNewLyricistGoodSongs(NewLyricistGoodSongs[] newLyricistGoodSongs) {
        this.newLyricistGoodSongs = newLyricistGoodSongs;
    }

    public String getUnCheckOfficialNewsCount() {
        return unCheckOfficialNewsCount;
    }

    public void setUnCheckOfficialNewsCount(String unCheckOfficialNewsCount) {
        this.unCheckOfficialNewsCount = unCheckOfficialNewsCount;
    }

    public TopLyricists[] getTopLyricists() {
        return topLyricists;
    }

    public void setTopLyricists(TopLyricists[] topLyricists) {
        this.topLyricists = topLyricists;
    }

    /**
     * Builds a one-line dump under the label ClassPojo. Null fields print as null, and each array
     * prints through Object.toString, which gives its type and hash rather than its elements.
     */
    @Override
    public String toString() {
        return "ClassPojo [unCheckLikeCount = " + unCheckLikeCount + ", newSongsHistoryInfo = " + newSongsHistoryInfo + ", editerRecommendSongsInfo = " + editerRecommendSongsInfo + ", kvInfo = " + kvInfo + ", unCheckCommentCount = " + unCheckCommentCount + ", psans = " + psans + ", newLyricistGoodSongs = " + newLyricistGoodSongs + ", unCheckOfficialNewsCount = " + unCheckOfficialNewsCount + ", topLyricists = " + topLyricists + "]";
    }
}
