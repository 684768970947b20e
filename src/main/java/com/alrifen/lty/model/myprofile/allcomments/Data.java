/*
 * Comment payload: the parsed list of items and a total that is read from the JSON, not counted
 * from the list.
 */
package com.alrifen.lty.model.myprofile.allcomments;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("commentInfo")
    private List<CommentInfoItem> commentInfo;

    @SerializedName("total")
    private int total;

    public int getTotal() {
        return total;
    }

    /**
     * Returns the list Gson built, not a copy; null if commentInfo was absent.
     */
    public List<CommentInfoItem> getCommentInfo() {
        return commentInfo;
    }
}
