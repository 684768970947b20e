/*
 * Gson target for the "data" object of the top-up reply. It carries two independent lists:
 * PointIntroductionItem entries and RechargeRulesItem entries. Either list is null if its key is
 * absent.
 */
package com.alrifen.lty.model.myprofile.topup;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {
    @SerializedName("pointIntroduction")
    private List<PointIntroductionItem> pointIntroduction;

    @SerializedName("rechargeRules")
    private List<RechargeRulesItem> rechargeRules;

    public List<PointIntroductionItem> getPointIntroduction() {
        return pointIntroduction;
    }

    public List<RechargeRulesItem> getRechargeRules() {
        return rechargeRules;
    }
}
