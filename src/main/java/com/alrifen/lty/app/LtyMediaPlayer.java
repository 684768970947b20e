/*
 * Gives callers a small facade over the play service. It fetches the service lazily from the
 * application and holds it. isPlaying reports false while no service is available.
 */
package com.alrifen.lty.app;

import android.media.MediaPlayer;

import com.alrifen.lty.LtyApp;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LtyMediaPlayer {
    private LtyPlayService playService;

    @Inject
    public LtyMediaPlayer() {
    }

    public boolean isPlaying() {
        if (playService == null) {
            playService = LtyApp.getApplication().getPlayService();
        }
        return playService != null && playService.isPlaying();
    }

    public void pause() {
        // Goes through isPlaying so that the service is looked up first and a missing service is
        // skipped.
        if (isPlaying()) {
            playService.pause();
        }
    }

    private LtyPlayService getPlayService() {
        if (playService == null) {
            playService = LtyApp.getApplication().getPlayService();
        }
        return playService;
    }

    public interface SongFileLoadListener {
        void onSongPrepared(MediaPlayer mediaPlayer, boolean newlyLoaded);
    }

    public void clear() {
        getPlayService().clear();
    }
}
