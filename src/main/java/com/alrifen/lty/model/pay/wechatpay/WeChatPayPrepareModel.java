/*
 * Gson fills seven read-only fields from the prepay order JSON, each tied to its key by
 * SerializedName, and callers read them back through getters with no checking here.
 */
package com.alrifen.lty.model.pay.wechatpay;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat prepay order, the fields of a WeChat PayReq.
 */
public class WeChatPayPrepareModel {

    @SerializedName("appid")
    private String appid;

    @SerializedName("partnerid")
    private String partnerid;

    @SerializedName("prepayid")
    private String prepayid;

    /**
     * package is a Java keyword, so the field carries another name and the annotation maps it to
     * that key.
     */
    @SerializedName("package")
    private String jsonMemberPackage;

    @SerializedName("noncestr")
    private String noncestr;

    /**
     * Parsed as a number into a long; an absent key leaves 0.
     */
    @SerializedName("timestamp")
    private long timestamp;

    @SerializedName("sign")
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getJsonMemberPackage() {
        return jsonMemberPackage;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
