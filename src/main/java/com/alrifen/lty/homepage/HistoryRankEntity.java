/*
 * Holds six public String fields describing one history ranking row, with no behavior.
 */
package com.alrifen.lty.homepage;

public class HistoryRankEntity {
    public String rank;
    public String avatar;
    public String songName;
    public String author;
    public String playCount;
    public String authorId;
}
