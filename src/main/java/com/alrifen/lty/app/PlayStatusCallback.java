/*
 * Callback that receives the id of the song whose preview stopped or was replaced.
 */
package com.alrifen.lty.app;

public interface PlayStatusCallback {
    void playSwitched(String prevSongId);
}
