/*
 * Plain mutable holder of one song's display data, with author, names, cover, counts and lyric all
 * kept as strings and no logic.
 */
package com.alrifen.lty.app;

public class SongEntity {
    public String author;
    public String authorId;
    public String authorAvatar;
    public String origSongName;
    public String cover;
    public String songName;
    public String favNum;
    public String commentNum;
    public String playNum;
    public String lyric;
    public String songId;
}
