/*
 * One element of the "userInfo" list. Gson fills thirteen string fields, each from the key named
 * in its annotation, and each field has a getter. None has a setter, so the class offers no way to
 * change a value after parsing, and any key absent from the reply leaves its field null.
 */
package com.alrifen.lty.model.myprofile.selfinfo;

import com.google.gson.annotations.SerializedName;

public class UserInfoItem {
    @SerializedName("nickName")
    private String nickName;

    @SerializedName("memberLevel")
    private String memberLevel;

    @SerializedName("headImage")
    private String headImage;

    @SerializedName("sex")
    private String sex;

    @SerializedName("description")
    private String description;

    /**
     * Ids are held as strings, so they are passed on as text and never parsed to numbers here.
     */
    @SerializedName("cityId")
    private String cityId;

    @SerializedName("userId")
    private String userId;

    @SerializedName("provinceId")
    private String provinceId;

    /**
     * Each name has its own key, separate from its id (cityName from cityId, provinceName from
     * provinceId), so one can be present while the other is null.
     */
    @SerializedName("cityName")
    private String cityName;

    @SerializedName("phone")
    private String phone;

    @SerializedName("address")
    private String address;

    @SerializedName("provinceName")
    private String provinceName;

    /**
     * Kept as the raw string from the reply; no date parsing happens in this class.
     */
    @SerializedName("birthday")
    private String birthday;

    public String getBirthday() {
        return birthday;
    }

    public String getAddress() {
        return address;
    }

    public String getNickName() {
        return nickName;
    }

    public String getMemberLevel() {
        return memberLevel;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getSex() {
        return sex;
    }

    public String getDescription() {
        return description;
    }

    public String getCityId() {
        return cityId;
    }

    public String getUserId() {
        return userId;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvinceName() {
        return provinceName;
    }
}
