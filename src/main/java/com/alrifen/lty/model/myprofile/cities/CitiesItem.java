/*
 * One city entry parsed by Gson; public cityId has no annotation, so its JSON key is the field
 * name.
 */
package com.alrifen.lty.model.myprofile.cities;

import com.google.gson.annotations.SerializedName;

public class CitiesItem {

    public int cityId;

    @SerializedName("cityName")
    private String cityName;

    public String getCityName() {
        return cityName;
    }
}
