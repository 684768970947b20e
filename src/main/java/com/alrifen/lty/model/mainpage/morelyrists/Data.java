/*
 * Wraps the topLyricists list from the data part of a response; the list is null if the key is
 * absent.
 */
package com.alrifen.lty.model.mainpage.morelyrists;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("topLyricists")
    private List<TopLyricistsItem> topLyricists;

    public List<TopLyricistsItem> getTopLyricists() {
        return topLyricists;
    }

}
