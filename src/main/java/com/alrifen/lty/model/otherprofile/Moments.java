/*
 * Wraps the "moments" object: a "total" count and a list of DataItem under "data", where each item
 * carries its own item type.
 */
package com.alrifen.lty.model.otherprofile;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Moments {
    @SerializedName("total")
    private int total;

    @SerializedName("data")
    private List<DataItem> data;

    public int getTotal() {
        return total;
    }

    public List<DataItem> getData() {
        return data;
    }
}
