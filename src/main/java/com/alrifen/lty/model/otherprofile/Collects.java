/*
 * Wraps the "collects" object: a "total" count and a list of CollectItem under "data". The two are
 * parsed separately, so nothing here makes total equal the list's size.
 */
package com.alrifen.lty.model.otherprofile;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Collects {
    @SerializedName("total")
    private int total;

    @SerializedName("data")
    private List<CollectItem> data;

    public int getTotal() {
        return total;
    }

    public List<CollectItem> getData() {
        return data;
    }
}
