/*
 * One entry of the "pointIntroduction" list, holding a single text field filled by Gson.
 */
package com.alrifen.lty.model.myprofile.topup;

import com.google.gson.annotations.SerializedName;

public class PointIntroductionItem {
    @SerializedName("contentOfPoints")
    private String contentOfPoints;

    public String getContentOfPoints() {
        return contentOfPoints;
    }
}
