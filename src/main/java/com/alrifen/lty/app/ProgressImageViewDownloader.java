/*
 * Manages song previews for list rows. A row click either downloads the song file into the songs
 * directory, drawing progress on the row's ProgressImageView, or plays the file on a private
 * MediaPlayer while pausing the shared LtyMediaPlayer, and it toggles the row's play/pause image.
 * This singleton shares one download state (downloading, downloadingSongId, progress), one preview
 * (mediaPlayer, playingId) and weak references to the views last clicked or rebound across all
 * rows. into repaints recycled rows from that state, and RxBus events and the download result feed
 * sendPlayProgressStatus. The host calls onPause and onStop from its lifecycle.
 */
package com.alrifen.lty.app;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.alrifen.lty.R;
import com.alrifen.lty.http.DownloadProgressEvent;
import com.alrifen.lty.http.LtyDownloadAPI;
import com.alrifen.lty.http.RxBus;
import com.alrifen.lty.utils.StorageUtil;
import com.alrifen.lty.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Singleton;

import me.taldevex.lib.progressimageview.ProgressImageView;

import okhttp3.ResponseBody;

@Singleton
public class ProgressImageViewDownloader {
    /**
     * Weak so this long-lived object never keeps a row's views alive; get() may return null once a
     * row is gone, and callers check for that.
     */
    private WeakReference<ProgressImageView> progressImageView;
    private WeakReference<ImageView> playBtn;

    /**
     * downloading and downloadingSongId change together: true with the song's id while a download
     * runs, false with "" when idle.
     */
    private boolean downloading = false;
    private String downloadingSongId = "";

    /**
     * Holds both the download subscription and the progress-bus subscription; clear() disposes
     * both but leaves the container usable for the next download.
     */
    @Nonnull
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    private LtyDownloadAPI downloadAPI;
    private StatisticGenerator statisticGenerator;
    private LtyMediaPlayer ltyMediaPlayer;

    @Inject
    ProgressImageViewDownloader(LtyDownloadAPI downloadAPI, StatisticGenerator statisticGenerator,
                                LtyMediaPlayer ltyMediaPlayer) {
        this.downloadAPI = downloadAPI;
        this.statisticGenerator = statisticGenerator;
        this.ltyMediaPlayer = ltyMediaPlayer;
    }

    /**
     * Also weak, so registering a listener does not keep it alive; it stays null until
     * setPlayStatusCallback is called.
     */
    private WeakReference<PlayStatusCallback> callback;

    public void setPlayStatusCallback(PlayStatusCallback callback) {
        this.callback = new WeakReference<>(callback);
    }

    /**
     * When a row binds to the downloading song, the weak references move to the new views and the
     * last known progress is painted at once. A song already on disk is enabled and shows pause
     * only if it is playing. A song that is neither downloading nor on disk leaves the views
     * unchanged.
     */
    public void into(ProgressImageView imageView, ImageView playBtn, String songId) {
        imageView.setSongId(songId);
        if (downloading && TextUtils.equals(songId, downloadingSongId)) {
            progressImageView = new WeakReference<>(imageView);
            this.playBtn = new WeakReference<>(playBtn);
            sendPlayProgressStatus(progress);
        } else if (songExist(imageView.getContext(), songId)) {
            imageView.setEnabled(true);
            if (TextUtils.equals(songId, playingId)) {
                playBtn.setImageResource(R.drawable.ic_pause_button);
            } else {
                playBtn.setImageResource(R.drawable.ic_play_button);
            }
        }
    }

    public boolean isDownloading() {
        return downloading;
    }

    /**
     * Looks only at the preview player, not at the shared LtyMediaPlayer.
     */
    private boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    /**
     * A song counts as present when a file named by its id exists in the songs directory; a file
     * still being written also counts, which is why into tests the downloading song first.
     */
    private boolean songExist(Context context, String songId) {
        File song = new File(StorageUtil.getSongsDir(context), songId);
        return song.exists();
    }

    private MediaPlayer mediaPlayer;

    /**
     * Highest percentage shown for the current download, 0 to 100, reset to 0 on each accepted
     * click.
     */
    private int progress;

    /**
     * An empty id or url only shows a toast. While any download runs, every click, even on another
     * row, only shows a toast. Otherwise the clicked views become the bound views, and the song is
     * then paused, switched, started or downloaded.
     */
    public void onClick(final ProgressImageView v,
                        final ImageView playImage,
                        final String songId, final String songUrl) {
        final Context context = v.getContext();
        if (TextUtils.isEmpty(songId) || TextUtils.isEmpty(songUrl)) {
            Utils.showToastWithString(context.getApplicationContext(),
                    context.getString(R.string.no_song_found));
            return;
        }
        if (downloading) {
            // a download is already running, only notify the user
            Utils.showToastWithString(context.getApplicationContext(),
                    R.string.song_is_downloading);
        } else {
            progress = 0;
            downloadingSongId = songId;
            progressImageView = new WeakReference<>(v);
            playBtn = new WeakReference<>(playImage);
            final File song = new File(StorageUtil.getSongsDir(context), songId);
            if (song.exists()) {
                v.setEnabled(true);
                if (isPlaying()) {
                    if (TextUtils.equals(playingId, songId)) {
                        // playing same song, pause
                        mediaPlayer.pause();
                        playImage.setImageResource(R.drawable.ic_play_button);
                    } else {
                        // playing other song, restart playing.
                        if (playImage != null) {
                            playImage.setImageResource(R.drawable.ic_pause_button);
                        }
                        // The previous id is captured before playSong overwrites playingId, so the
                        // callback hears which song was replaced.
                        String lastId = playingId;
                        playSong(song, songId);
                        if (callback != null && !TextUtils.isEmpty(lastId)) {
                            PlayStatusCallback back = callback.get();
                            if (back != null) {
                                Log.d("LTY", "onClick playing:" + playingId + " with:" + callback);
                                back.playSwitched(lastId);
                            }
                        }
                    }
                } else {
                    // not playing, begin playing
                    playImage.setImageResource(R.drawable.ic_pause_button);
                    v.setProgress(100, false);
                    playSong(song, songId);
                }
            } else {
                // Alpha 127 of 255 gives a half-transparent black mask that dims the image during
                // the download.
                v.setMaskColor(Color.argb(127, 0, 0, 0));
                v.setProgress(0, false);
                downloading = true;
                // The progress listener subscribes before the download request is made.
                beginDownloadListener();
                compositeDisposable.add(downloadAPI.downloadFile(songUrl)
                        .subscribeOn(Schedulers.io())
                        .map(new Function<ResponseBody, File>() {
                            @Override
                            public File apply(ResponseBody responseBody) throws Exception {
                                // Runs on the io thread. A failed write throws, which skips
                                // playback and routes to the error consumer below.
                                if (StorageUtil.writeFile(song, responseBody.byteStream())) {
                                    return song;
                                }
                                Utils.showToastWithString(context, R.string.download_song_failed);
                                throw new IllegalStateException("save song failed");
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<File>() {
                            @Override
                            public void accept(File f) throws Exception {
                                // Runs on the main thread. Unlike the branch for a file already on
                                // disk, this calls the callback even when nothing was playing, in
                                // which case the previous id is empty.
                                String lastId = playingId;
                                playSong(f, songId);
                                if (callback != null) {
                                    PlayStatusCallback back = callback.get();
                                    if (back != null) {
                                        Log.d("LTY", "onClick downloaded:" + playingId + " with:" + callback);
                                        back.playSwitched(lastId);
                                    }
                                }
                                // FINISHED is sent while downloadingSongId still names this song,
                                // because sendPlayProgressStatus paints only a view whose id
                                // matches it.
                                sendPlayProgressStatus(FINISHED);
                                // playingId differs from songId only when playSong failed and
                                // cleared it, so the row falls back to the play icon.
                                if (!TextUtils.equals(playingId, songId)) {
                                    showPlayIcon(songId);
                                }
                                downloading = false;
                                // Clearing the container also disposes the progress listener along
                                // with the finished download.
                                endDownloadListener();
                                downloadingSongId = "";
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Deleting the file keeps songExist from later treating a partial
                                // download as complete; the error state is painted before the id
                                // is cleared, for the same matching reason as on success.
                                StorageUtil.rmSong(context, songId);
                                sendPlayProgressStatus(ERROR);
                                endDownloadListener();
                                downloading = false;
                                downloadingSongId = "";
                            }
                        }));
            }
        }
    }

    /**
     * Keeps the player and playingId; the callback is told whenever playingId is set, even if the
     * preview was already paused.
     */
    public void onPause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        Log.d("LTY", " progress image pause:" + playingId + " with:" + callback);
        if (!TextUtils.isEmpty(playingId) && callback != null) {
            PlayStatusCallback back = callback.get();
            if (back != null) {
                back.playSwitched(playingId);
            }
        }
    }

    /**
     * Disposes any running download and the progress listener, resets all download and play state
     * and releases the player; the weak view references and the callback are kept.
     */
    public void onStop() {
        compositeDisposable.clear();
        downloadingSongId = "";
        downloading = false;
        progress = 0;
        playingId = "";
        stopPlayer();
    }

    /**
     * FINISHED equals full progress, so a 100% bus event paints the same state as completion;
     * ERROR lies outside 0 to 100.
     */
    private final int FINISHED = 100;
    private final int ERROR = -100;
    private String playingId = "";

    public String getPlayingId() {
        return playingId;
    }

    private void beginDownloadListener() {
        compositeDisposable.add(RxBus.getProgressObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<DownloadProgressEvent>() {
                            @Override
                            public void accept(DownloadProgressEvent event) throws Exception {
                                // Lower percentages are dropped so the ring never moves back: with
                                // progress at 40, an event of 35 is ignored and one of 55 repaints
                                // at 55.
                                if (event.isFinished()) {
                                    progress = 100;
                                    sendPlayProgressStatus(FINISHED);
                                } else {
                                    int downloadProgress = event.getProgressPercent();
                                    if (progress < downloadProgress) {
                                        progress = downloadProgress;
                                        sendPlayProgressStatus(progress);
                                    }
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // A bus error only resets the counter; downloading stays true
                                // until the download itself succeeds or fails.
                                progress = 0;
                                throwable.printStackTrace();
                            }
                        }
                )
        );
    }

    private void endDownloadListener() {
        compositeDisposable.clear();
    }

    private void sendPlayProgressStatus(int progress) {
        // Paints only when the bound view still shows the downloading song, so a recycled row now
        // holding another song is left alone.
        if (progressImageView != null && playBtn != null) {
            ProgressImageView view = progressImageView.get();
            ImageView playImage = playBtn.get();
            if (view != null && playImage != null) {
                if (TextUtils.equals(view.getSongId(), downloadingSongId)) {
                    Log.d("LTY", " send play progress: " + progress);
                    view.setProgress(progress);
                    // Completion switches the button to pause, matching the playback the success
                    // path starts; an error only re-enables the view.
                    if (progress == FINISHED) {
                        playImage.setImageResource(R.drawable.ic_pause_button);
                        view.setEnabled(true);
                    } else if (progress == ERROR) {
                        view.setEnabled(true);
                    }
                }
            }
        }
    }

    private void stopPlayer() {
        // Nulling the field makes isPlaying false and lets playSong create a new player.
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }


    /**
     * playingId is set first and cleared again if setup below fails. The old preview player is released and
     * the shared LtyMediaPlayer paused, so only one plays at a time.
     */
    private void playSong(File song, final String songId) {
        playingId = songId;
        try {
            if (mediaPlayer != null) {
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            ltyMediaPlayer.pause();

            mediaPlayer = new MediaPlayer();
            // The play is recorded before the data source is set, so it counts even if setup fails
            // afterwards.
            statisticGenerator.origSongPlayed(songId);
            mediaPlayer.setDataSource(song.getAbsolutePath());
            mediaPlayer.prepareAsync();
            // Restores the play icon on whichever views are bound when playback ends, which may be
            // a different row from the one that started it.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    ProgressImageView view = progressImageView.get();
                    ImageView image = playBtn.get();
                    if (image != null) {
                        image.setImageResource(R.drawable.ic_play_button);
                    }
                    if (view != null) {
                        view.setEnabled(true);
                    }
                }
            });
            // prepareAsync returns at once; playback begins only when this listener fires.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mediaPlayer.start();
                }
            });

        } catch (Exception e) {
            // A setup failure releases the player, clears playingId and shows the play icon.
            e.printStackTrace();
            stopPlayer();
            playingId = "";
            showPlayIcon(songId);
        }
    }

    /**
     * Acts only when both views are alive and the bound view shows songId, so another song's row
     * never receives the play icon.
     */
    private void showPlayIcon(String songId) {
        ProgressImageView view = progressImageView != null ? progressImageView.get() : null;
        ImageView image = playBtn != null ? playBtn.get() : null;
        if (view != null && image != null && TextUtils.equals(view.getSongId(), songId)) {
            image.setImageResource(R.drawable.ic_play_button);
        }
    }
}
