/*
 * One province with its id, name and nested city list, used as the element type of
 * ProvinceCityModel's data list.
 */
package com.alrifen.lty.model.myprofile.cities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataItem {

    @SerializedName("cities")
    private List<CitiesItem> cities;

    /**
     * provinceId is text, while each city's cityId is an int, so the two ids are compared
     * differently.
     */
    @SerializedName("provinceId")
    private String provinceId;

    @SerializedName("provinceName")
    private String provinceName;

    public List<CitiesItem> getCities() {
        return cities;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getProvinceId() {
        return provinceId;
    }
}
