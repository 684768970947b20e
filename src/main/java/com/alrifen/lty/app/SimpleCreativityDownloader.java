/*
 * Runs one lyric download at a time for the creativity song list, and drives an AnimButtonLayout
 * through state 0 with the idle label, state 1 while fetching and state 2 with the edit label.
 * downloadSongWithProgress marks the downloader busy, optionally asks the server to grant a points
 * song through syncServerBeforeDownload, then hands off to startDownloadSong, which writes the
 * file and calls onDownloadFinished. The downloading flag, downloadingSongId and the weak button
 * reference are shared by every path, and every success or failure path puts the first two back to
 * false and empty. into lets a freshly bound button pick up the in-flight download by matching its
 * tag to downloadingSongId.
 */
package com.alrifen.lty.app;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alrifen.lty.R;
import com.alrifen.lty.http.DownloadProgressEvent;
import com.alrifen.lty.http.LtyDownloadAPI;
import com.alrifen.lty.http.LtyServerAPI;
import com.alrifen.lty.http.RxBus;
import com.alrifen.lty.model.Creativity.OrigSongDownloadedEvent;
import com.alrifen.lty.model.Creativity.OrigSongsItem;
import com.alrifen.lty.model.GeneralResponseModel;
import com.alrifen.lty.store.DataStore;
import com.alrifen.lty.utils.StorageUtil;
import com.alrifen.lty.utils.Utils;
import com.xiaochen.progressroundbutton.AnimButtonLayout;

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

import okhttp3.ResponseBody;

@Singleton
public class SimpleCreativityDownloader {
    /**
     * Entry guard: while true, downloadSongWithProgress refuses new requests, so only one song is
     * in flight at any time.
     */
    private boolean downloading = false;
    private String downloadingSongId = "";
    /**
     * Last percent seen on the progress bus; set to 100 on a finish event or onDownloadFinished
     * and to 0 on a bus error.
     */
    private int currentProgress;
    private Context context;

    private LtyDownloadAPI downloadAPI;

    private LtyServerAPI serverAPI;

    private DataStore dataStore;

    @Nonnull
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Weak, so this singleton does not keep a view alive; every use goes through get, which may
     * return null once the view is collected.
     */
    private WeakReference<AnimButtonLayout> progressBtn;

    @Inject
    public SimpleCreativityDownloader(Context context, LtyDownloadAPI downloadAPI, LtyServerAPI serverAPI, DataStore dataStore) {
        this.context = context;
        this.downloadAPI = downloadAPI;
        this.serverAPI = serverAPI;
        this.dataStore = dataStore;
    }

    /**
     * The lyric download subscription in startDownloadSong is not added to this container, so
     * clearing it does not cancel that download.
     */
    public void onStop() {
        compositeDisposable.clear();
    }

    /**
     * The tag lets onProgress tell whether the button still shows the in-flight song. Example:
     * while song "A" downloads, into(btn, "A") re-points progressBtn at btn and shows state 1, but
     * into(btn, "B") only shows state 0 and leaves progressBtn alone.
     */
    public void into(AnimButtonLayout progress, String songId) {
        progress.setTag(songId);
        if (downloading && TextUtils.equals(songId, downloadingSongId)) {
            progressBtn = new WeakReference<>(progress);
            progress.setState(1);
            progressBtn.get().setCurrentText("获取中...");
        } else {
            progress.setState(0);
        }
    }

    /**
     * Uses the caller's context rather than the stored one and asks storage directly, so it does
     * not depend on the busy state.
     */
    public boolean isDownloaded(Context context, String songId) {
        return StorageUtil.isCreativitySongDownloaded(context, songId);
    }

    /**
     * The emptiness check comes first, so with nothing in flight even an empty songId gives false
     * instead of matching the empty downloadingSongId.
     */
    public boolean isDownloading(String songId) {
        return (!TextUtils.isEmpty(downloadingSongId) && TextUtils.equals(songId, downloadingSongId));
    }

    public boolean isDownloading() {
        return downloading;
    }

    /**
     * Listens on the shared progress bus on the main thread, treating a finished event as 100
     * percent; an error resets currentProgress to 0 and ends the subscription.
     */
    private void beginDownloadListener() {
        compositeDisposable.add(RxBus.getProgressObservable().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<DownloadProgressEvent>() {
            @Override
            public void accept(DownloadProgressEvent downloadProgressEvent) throws Exception {
                if (downloadProgressEvent.isFinished()) {
                    currentProgress = 100;
                    onProgress(100);
                } else {
                    currentProgress = downloadProgressEvent.getProgressPercent();
                    onProgress(currentProgress);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                currentProgress = 0;
                throwable.printStackTrace();
            }
        }));
    }

    /**
     * Returns early unless a live button still carries the in-flight song's tag, so a button
     * rebound to another song is never repainted. Otherwise 100 shows state 2 with the edit label
     * and any lower value shows state 1 with that percent.
     */
    private void onProgress(int progress) {
        if (progress < currentProgress) {
            return;
        }
        if (progressBtn == null) {
            return;
        }
        AnimButtonLayout button = progressBtn.get();
        if (button == null) {
            return;
        }
        if (!TextUtils.equals((String)button.getTag(), downloadingSongId)) {
            return;
        }
        Log.d("angus test progress:", Integer.toString(progress));
        if (progress == 100) {
            button.setState(2);
            button.setCurrentText(context.getString(R.string.creativity_song_edit));
        } else {
            button.setState(1);
            button.setProgressText("", progress);
        }
    }

    /**
     * Busy state is set before any async work, so a second tap during the server check or download
     * gets the toast. Example: points "10" and isPaid "2" go through the server grant; points "0"
     * and isPaid "1" download at once.
     */
    public void downloadSongWithProgress(final OrigSongsItem songEntity, AnimButtonLayout progress) {
        final String songId = songEntity.getOrigSongId();
        if (downloading) {
            Utils.showToastWithString(context.getApplicationContext(), R.string.edit_song_is_downloading);
        } else {
            downloading = true;
            downloadingSongId = songId;
            progress.setState(1);
            progressBtn = new WeakReference<>(progress);
            int amount = Utils.getIntFromString(songEntity.getPoints());
            if (amount > 0) {
                // 歌曲带积分，看是否需要购买
                if (TextUtils.equals(songEntity.getIsPaid(), "2")) {
                    syncServerBeforeDownload(songId, songEntity);
                } else {
                    startDownloadSong(songEntity, songId);
                }
            } else if (amount == 0) {
                if (TextUtils.equals(songEntity.getIsPaid(), "2")) {
                    syncServerBeforeDownload(songId, songEntity);
                } else {
                    startDownloadSong(songEntity, songId);
                }
            }
        }
    }

    /**
     * Asks the server to grant the song for its points. Result 1 marks it paid ("1") and starts
     * the download. Any other result or an error shows the reason, resets the button and clears
     * the busy state; with no user id stored it only resets them.
     */
    private void syncServerBeforeDownload(String songId, OrigSongsItem songEntity) {
        String uid = dataStore.getUserId();
        if (!TextUtils.isEmpty(uid)) {
            // The request runs on the io scheduler and reports on the main thread, so both
            // consumers may touch the button.
            compositeDisposable.add(serverAPI.downloadOrigSongFiles(uid, songId, songEntity.getPoints())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<GeneralResponseModel>() {
                        @Override
                        public void accept(GeneralResponseModel generalResponseModel) throws Exception {
                            if (generalResponseModel.getResult() == 1) {
                                // Marking the item paid means a later retry on this same item
                                // skips the grant call and downloads directly.
                                songEntity.setIsPaid("1");
                                startDownloadSong(songEntity, songId);
                            } else {
                                Utils.showToastWithString(context, generalResponseModel.getReason());
                                AnimButtonLayout progress = progressBtn.get();
                                if (progress != null) {
                                    progress.setState(0);
                                    progress.setCurrentText("获取");
                                }
                                downloading = false;
                                downloadingSongId = "";
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Utils.showToastWithString(context, throwable.getMessage());
                            AnimButtonLayout progress = progressBtn.get();
                            if (progress != null) {
                                progress.setState(0);
                                progress.setCurrentText("获取");
                            }
                            downloading = false;
                            downloadingSongId = "";
                        }
                    }));
        } else {
            AnimButtonLayout progress = progressBtn.get();
            progress.setState(0);
            progress.setCurrentText("获取");
            downloading = false;
            downloadingSongId = "";
        }
    }
    /**
     * The response body is written on the io thread inside map into the lyric directory, under a
     * file named by the song id; the result is delivered on the main thread.
     */
    private void startDownloadSong(final OrigSongsItem songEntity, final String songId) {
        try {
            downloadAPI.downloadFile(songEntity.getLyricFile()).subscribeOn(Schedulers.io())
                    .map(new Function<ResponseBody, File>() {
                        @Override
                        public File apply(ResponseBody responseBodies) throws Exception {
                            File f = new File(StorageUtil.getCreativityLyricDir(context), songId);
                            // f is returned even when the write fails; the failed write deletes
                            // it, and the success consumer below skips a missing file.
                            if (!StorageUtil.writeFile(f, responseBodies.byteStream())) {
                                AnimButtonLayout progress = progressBtn.get();
                                if (progress != null) {
                                    progress.setState(0);
                                    progress.setCurrentText("获取");
                                }

                                downloading = false;
                                downloadingSongId = "";

                                Utils.showToastWithString(context, R.string.download_lyric_failed);
                            }
                            return f;
                        }
                    }).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<File>() {
                        @Override
                        public void accept(File files) throws Exception {
                            // A missing file means the write in map failed and that branch has
                            // already reset the button and busy state.
                            if (!files.exists()) return;
                            // Tells listeners which song now has its lyric, and whether it carried
                            // points above zero.
                            RxBus.send(new OrigSongDownloadedEvent(songId, Utils.getIntFromString(songEntity.getPoints()) > 0));
                            onDownloadFinished(files);
                            AnimButtonLayout progress = progressBtn.get();
                            if (progress != null) {
                                progress.setState(2);
                                progress.setCurrentText(context.getString(R.string.creativity_song_edit));
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            AnimButtonLayout progress = progressBtn.get();
                            if (progress != null) {
                                progress.setState(0);
                                progress.setCurrentText("获取");
                            }

                            downloading = false;
                            downloadingSongId = "";

                            Utils.showNetworkErrorToast(context);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            Utils.showToastWithString(context, "下载失败！");
            AnimButtonLayout progress = progressBtn.get();
            if (progress != null) {
                progress.setState(0);
                progress.setCurrentText("获取");
            }

            downloading = false;
            downloadingSongId = "";
        }
    }

    /**
     * Clearing both busy fields here is what lets the next downloadSongWithProgress call proceed.
     */
    private void onDownloadFinished(File lyric) {
        downloading = false;
        currentProgress = 100;
        downloadingSongId = "";
    }
}
