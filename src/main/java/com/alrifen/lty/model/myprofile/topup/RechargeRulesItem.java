/*
 * One entry of the "rechargeRules" list. Gson fills four string fields from the named keys, and
 * the getters return them unchanged.
 */
package com.alrifen.lty.model.myprofile.topup;

import com.google.gson.annotations.SerializedName;

public class RechargeRulesItem {
    /**
     * Stored as a string, so any arithmetic on it needs parsing by the caller first.
     */
    @SerializedName("cost")
    private String cost;

    @SerializedName("ruleContent")
    private String ruleContent;

    @SerializedName("ruleOfPoints")
    private String ruleOfPoints;

    @SerializedName("rechargeRuleId")
    private String rechargeRuleId;

    public String getRuleContent() {
        return ruleContent;
    }

    public String getRuleOfPoints() {
        return ruleOfPoints;
    }

    public String getRechargeRuleId() {
        return rechargeRuleId;
    }

    public String getCost() {
        return cost;
    }
}
