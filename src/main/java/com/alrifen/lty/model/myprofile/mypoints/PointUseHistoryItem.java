/*
 * One points-history entry parsed by Gson: an int id, the rule id and its text, a type, a time and
 * an amount, all read-only.
 */
package com.alrifen.lty.model.myprofile.mypoints;

import com.google.gson.annotations.SerializedName;

/**
 * 积分使用记录
 */
public class PointUseHistoryItem {

    /**
     * 0 when the key is absent, the same as a real id of 0.
     */
    @SerializedName("pointUseHistoryId")
    private int pointUseHistoryId;

    @SerializedName("ruleContent")
    private String ruleContent;

    @SerializedName("createTime")
    private String createTime;

    @SerializedName("pointUseType")
    private String pointUseType;

    @SerializedName("ruleId")
    private String ruleId;

    /**
     * The amount is text, so summing entries means parsing each one; nothing here checks that it
     * is numeric.
     */
    @SerializedName("points")
    private String points;

    public int getPointUseHistoryId() {
        return pointUseHistoryId;
    }

    public String getRuleContent() {
        return ruleContent;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPointUseType() {
        return pointUseType;
    }

    public String getRuleId() {
        return ruleId;
    }

    public String getPoints() {
        return points;
    }
}
