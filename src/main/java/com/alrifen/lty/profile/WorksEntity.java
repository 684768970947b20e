/*
 * Holds one song work as public string fields: cover, name, lyrics and its counts.
 */
package com.alrifen.lty.profile;

public class WorksEntity {

    public String cover;
    public String songName;
    public String action;
    public String timeStamp;
    public String lyrics;
    public String playCount;
    public String favoriteCount;
    public String commentCount;


}
