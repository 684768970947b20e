/*
 * Holds a song list; addItem creates an ArrayList on the first add, but getOrigSongs returns null
 * until then unless setOrigSongs supplies a list.
 */
package com.alrifen.lty.model.Creativity;

import java.util.ArrayList;
import java.util.List;

public class DownloadedSongModel {
    private List<OrigSongsItem> origSongs;


    public List<OrigSongsItem> getOrigSongs() {
        return origSongs;
    }


    public void setOrigSongs(List<OrigSongsItem> origSongs) {
        this.origSongs = origSongs;
    }

    public void addItem(OrigSongsItem item) {
        if (origSongs == null) {
            origSongs = new ArrayList<>();
        }
        origSongs.add(item);
    }
}
