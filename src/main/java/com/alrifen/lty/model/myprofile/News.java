/*
 * Gson target for the profile's news block: unread figures plus a list of recent official news
 * items, which is null when absent.
 */
package com.alrifen.lty.model.myprofile;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class News {

    @SerializedName("unreadOfficialNews")
    private String unreadOfficialNews;

    @SerializedName("lastOfficialNewsInfo")
    private List<OfficialNewsItem> lastOfficialNewsInfo;

    @SerializedName("unreadLike")
    private String unreadLike;

    @SerializedName("unreadComment")
    private String unreadComment;

    /**
     * Unlike the three unread fields above, which are Strings, this is an int that defaults to 0
     * when absent. The code does not compute it from them.
     */
    @SerializedName("unreadTotal")
    private int unreadTotal;

    public String getUnreadOfficialNews(){
        return unreadOfficialNews;
    }

    public String getUnreadLike(){
        return unreadLike;
    }

    public String getUnreadComment(){
        return unreadComment;
    }

    public int getUnreadTotal(){
        return unreadTotal;
    }

    public List<OfficialNewsItem> getLastOfficialNewsInfo(){
        return lastOfficialNewsInfo;
    }
}
