/*
 * Plain data holder with public fields describing a song entry.
 */
package com.alrifen.lty.creativity;

public class CreativitySongEntity {
  public String author;
  public String cover;
  public String hot;
  public int point;
  public String title;
}
