/*
 * Presenter for a details page keyed by an activity id. It loads the page info and ranked song
 * lists from the server, plays the song behind a tapped cover, and sends collect and
 * cancel-collect requests, passing results to an optional view. Every Rx subscription goes into
 * one CompositeDisposable, with network work on the io scheduler and results delivered on the main
 * thread. takeView must come before any playback call, because it creates the MediaPlayer that
 * onSongCoverClicked, pauseSong, playSong and dropView all use; dropView clears the subscriptions
 * and releases that player. Playback and download status reaches the view only through
 * sendPlayProgressStatus.
 */
package com.alrifen.lty.activities;

import android.content.Context;
import android.media.MediaPlayer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alrifen.lty.R;
import com.alrifen.lty.app.LtyMediaPlayer;
import com.alrifen.lty.app.StatisticGenerator;
import com.alrifen.lty.di.ActivityScoped;
import com.alrifen.lty.homepage.SongListActivity;
import com.alrifen.lty.http.DownloadProgressEvent;
import com.alrifen.lty.http.LtyDownloadAPI;
import com.alrifen.lty.http.LtyServerAPI;
import com.alrifen.lty.http.RxBus;
import com.alrifen.lty.model.GeneralResponseModel;
import com.alrifen.lty.model.cimudetails.CiMuDetails;
import com.alrifen.lty.model.songinfo.NewSongInfoItem;
import com.alrifen.lty.model.songinfo.SongInfoModel;
import com.alrifen.lty.store.DataStore;
import com.alrifen.lty.utils.StorageUtil;
import com.alrifen.lty.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import okhttp3.ResponseBody;

@ActivityScoped
public class CiMuDetailsPresenter implements CiMuDetailsContract.Presenter {
    private Context context;
    /**
     * Null before takeView and after dropView, so every callback that touches the view checks it
     * first.
     */
    @Nullable
    private CiMuDetailsContract.View view;
    private LtyServerAPI serverAPI;
    private LtyDownloadAPI downloadAPI;
    private DataStore dataStore;
    private StatisticGenerator statisticGenerator;
    private LtyMediaPlayer ltyMediaPlayer;
    @NonNull
    private CompositeDisposable compositeDisposable;
    /**
     * Exists only between takeView, which creates it, and dropView, which releases and nulls it;
     * one player serves every cover tap on the page.
     */
    private MediaPlayer mediaPlayer;
    /**
     * True while a song download is running; onSongCoverClicked ignores taps during that time, and
     * both download callbacks reset it.
     */
    private boolean downloading = false;
    /**
     * Set once the player has finished async preparation; from then on playSong only calls start()
     * to resume, instead of loading a data source again.
     */
    private boolean songLoaded = false;

    @Inject
    public CiMuDetailsPresenter(Context context, LtyServerAPI serverAPI, DataStore dataStore, LtyDownloadAPI downloadAPI, StatisticGenerator statisticGenerator, LtyMediaPlayer ltyMediaPlayer) {
        this.context = context;
        this.serverAPI = serverAPI;
        this.dataStore = dataStore;
        this.downloadAPI = downloadAPI;
        this.statisticGenerator = statisticGenerator;
        this.ltyMediaPlayer = ltyMediaPlayer;
        // dropView uses clear() rather than dispose(), so this same container keeps accepting
        // subscriptions if the presenter takes a view again.
        this.compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void getSongsByRank(final String order, final String activityId) {
        // The view gets the DataStore's conversion of the response even when the server result is
        // not 1; in that case the server's reason is also shown as a toast.
        compositeDisposable.add(serverAPI.getCiMuSongsByRank(order, activityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CiMuDetails>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull CiMuDetails ciMuDetails) throws Exception {
                        if (view != null) {
                            view.updateSongsByRank(dataStore.getCiMuNewSongs(ciMuDetails));
                        }
                        if (ciMuDetails.getResult() != 1)
                            Utils.showToastWithString(context, ciMuDetails.getReason());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                        if (view != null) {
                            // A network or parsing error sends null to the view instead of a list.
                            view.updateSongsByRank(null);
                        }
                    }
                }));
    }

    @Override
    public void getPageInfo(String activityId) {
        // Same flow as getSongsByRank, but keyed by the stored user id: updatePage gets the
        // converted response, a result other than 1 also toasts the reason, and an error sends
        // null.
        compositeDisposable.add(serverAPI.getCiMuDetailsById((dataStore.getUserId()), activityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CiMuDetails>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull CiMuDetails ciMuDetails) throws Exception {
                        if (view != null) {
                            view.updatePage(dataStore.getCiMuDetails(ciMuDetails));
                        }
                        if (ciMuDetails.getResult() != 1)
                            Utils.showToastWithString(context, ciMuDetails.getReason());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                        if (view != null) {
                            view.updatePage(null);
                        }
                    }
                }));
    }

    @Override
    public void takeView(CiMuDetailsContract.View view) {
        this.view = view;
        // A fresh player for each attached view; because dropView releases it, each takeView has
        // to be paired with one dropView.
        mediaPlayer = new MediaPlayer();
    }

    @Override
    public void dropView() {
        // Cancels pending requests and any running download, so their callbacks cannot fire
        // against a released player or a dropped view.
        compositeDisposable.clear();
        // The cleared download subscription will never reach the callbacks that normally reset
        // this flag, so it is reset here.
        if (downloading) {
            downloading = false;
        }
        view = null;
        // reset() returns the player to idle before release(); after this the field is null, so
        // playback calls need a new takeView first.
        mediaPlayer.reset();
        mediaPlayer.release();
        mediaPlayer = null;
    }

    @Override
    public void onSongCoverClicked(String songUrl, final String songId) {
        // A missing id or url can name neither a cached file nor a download, so the tap only shows
        // a toast.
        if (TextUtils.isEmpty(songId) || TextUtils.isEmpty(songUrl)) {
            Utils.showToastWithString(context, context.getString(R.string.no_song_found));
            return;
        }
        // Taps are ignored while a download runs, which keeps a second download from writing the
        // same file.
        if (downloading) {
            return;
        }
        // A tap toggles playback: pausing reports -1 as cached, and the next tap on the same
        // player resumes through playSong.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            sendPlayProgressStatus(true, -1);
        } else {
            // Downloaded songs are cached in the songs directory under their id, so an earlier
            // download is replayed without the network.
            final File song = new File(StorageUtil.getSongsDir(context), songId);
            if (song.exists()) {
                playSong(song);
                // Cached playback reports 100 at once; during a download, progress comes instead
                // through beginDownloadListener.
                sendPlayProgressStatus(true, 100);
            } else {
                // Set before subscribing, so any tap made while the request is under way is
                // ignored.
                downloading = true;
                // map runs on the io scheduler thread, both callbacks on the main thread.
                compositeDisposable.add(downloadAPI.downloadFile(songUrl)
                        .subscribeOn(Schedulers.io())
                        .map(new Function<ResponseBody, File>() {
                            @Override
                            public File apply(ResponseBody responseBody) throws Exception {
                                // If the write fails the error callback handles it, so the file
                                // is not passed on to playSong.
                                if (!StorageUtil.writeFile(song, responseBody.byteStream()))
                                    throw new IOException("Writing song file failed");
                                return song;
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<File>() {
                            @Override
                            public void accept(File file) throws Exception {
                                // The guard is lifted only after playSong has begun loading the
                                // written file.
                                playSong(file);
                                downloading = false;
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Removes the file cached under this id, so a partial write is not
                                // taken for a finished download on the next tap.
                                Utils.showToastWithString(context, R.string.download_song_failed);
                                StorageUtil.rmSong(context, songId);
                                // cached false with -100 tells the view that the download failed.
                                sendPlayProgressStatus(false, -100);
                                downloading = false;
                            }
                        }));
            }
        }
    }

    @Override
    public void pauseSong(String songId) {
        // Only pauses the player; unlike a cover tap, this sends no progress status to the view.
        if (mediaPlayer.isPlaying())
            mediaPlayer.pause();
    }

    // progress is a percentage, or -1 when paused, -2 when playback completed, -100 when the download failed
    private void sendPlayProgressStatus(boolean cached, int progress) {
        if (view != null) {
            view.songProgress(cached, progress);
        }
    }

    @Override
    public void beginDownloadListener() {
        // Each event from the shared download progress bus becomes a not-cached status: 100 once
        // the event is finished, otherwise its percentage. Each call adds one more subscription,
        // so repeated calls would deliver every event more than once, until dropView clears them.
        compositeDisposable.add(RxBus.getProgressObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DownloadProgressEvent>() {
                    @Override
                    public void accept(DownloadProgressEvent downloadProgressEvent) throws Exception {
                        if (view != null) {
                            if (downloadProgressEvent.isFinished()) {
                                sendPlayProgressStatus(false, 100);
                            } else {
                                sendPlayProgressStatus(false, downloadProgressEvent.getProgressPercent());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An error ends this subscription, so progress events after it are not
                        // shown.
                        throwable.printStackTrace();
                    }
                }));
    }

    @Override
    public void provideOrigSongId(String origSongId) {
        if (view != null) {
            view.onProvideOrigSongId(origSongId);
        }
    }

    @Override
    public void collectSongById(String songId) {

    }

    @Override
    public void cancelCollectSongById(String songId) {

    }

    @Override
    public void share(String userImgUrl, String songImgUrl, String origSongId, String songName, String songType) {
        if (view != null) {
            // Adds the stored user name and user id to the caller's arguments before handing them
            // to the view.
            view.onShare(userImgUrl, songImgUrl, dataStore.getUserName(), origSongId, songName, songImgUrl, dataStore.getUserId(), songType);
        }
    }

    @Override
    public void disableButton() {
        if (view != null) {
            view.onDisableButton();
        }
    }

    /**
     * Records a play statistic under the file name, which is the song id, and pauses the shared
     * LtyMediaPlayer before this page's player starts.
     */
    private void playSong(File song) {
        try {
            statisticGenerator.origSongPlayed(song.getName());
            ltyMediaPlayer.pause();
            // A prepared player still holds its data source, so resuming needs only start().
            if (songLoaded)
                mediaPlayer.start();
            else {
                mediaPlayer.setDataSource(song.getAbsolutePath());
                // prepareAsync returns at once; playback begins in onPrepared, which also sets
                // songLoaded.
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        sendPlayProgressStatus(true, -2);
                    }
                });
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.start();
                        songLoaded = true;
                    }
                });
            }
        } catch (Exception e) {
            // Failures such as an unreadable file are printed and swallowed; no status is sent, so
            // the view keeps whatever it last showed.
            e.printStackTrace();
        }
    }

    @Override
    public String getUserId() {
        return dataStore.getUserId();
    }

    /**
     * With no stored user id a toast is shown and nothing is sent; an empty song id returns
     * silently.
     */
    @Override
    public void collect(String songId) {
        String userId = dataStore.getUserId();
        if (TextUtils.isEmpty(userId)) {
            Utils.showToastWithString(context, R.string.user_not_exist);
            return;
        }
        if (TextUtils.isEmpty(songId))
            return;
        compositeDisposable.add(serverAPI.collect(userId, songId, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<GeneralResponseModel>() {
                    @Override
                    public boolean test(GeneralResponseModel generalResponseModel) throws Exception {
                        // The filter toasts the server's reason for any result other than 1 and
                        // stops that item, so only responses with result 1 reach the subscriber.
                        if (generalResponseModel.getResult() != 1) {
                            Utils.showToastWithString(context, generalResponseModel.getReason());
                            return false;
                        }
                        return true;
                    }
                })
                .subscribe(new Consumer<GeneralResponseModel>() {
                    @Override
                    public void accept(GeneralResponseModel generalResponseModel) throws Exception {
                        if (generalResponseModel.getResult() == 1) {
                            Utils.showToastWithString(context, R.string.collect_success);
                        } else {
                            Utils.showToastWithString(context, R.string.collect_failed);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Transport or parsing errors show a generic network-error toast.
                        Utils.showNetworkErrorToast(context);
                    }
                }));
    }

    /**
     * Mirrors collect, using the cancel endpoint and its own success and failure messages.
     */
    @Override
    public void cancelCollect(String songId) {
        String userId = dataStore.getUserId();
        if (TextUtils.isEmpty(userId)) {
            Utils.showToastWithString(context, R.string.user_not_exist);
            return;
        }
        if (TextUtils.isEmpty(songId))
            return;
        compositeDisposable.add(serverAPI.cancelCollect(userId, songId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<GeneralResponseModel>() {
                    @Override
                    public boolean test(GeneralResponseModel generalResponseModel) throws Exception {
                        if (generalResponseModel.getResult() != 1) {
                            Utils.showToastWithString(context, generalResponseModel.getReason());
                            return false;
                        }
                        return true;
                    }
                })
                .subscribe(new Consumer<GeneralResponseModel>() {
                    @Override
                    public void accept(GeneralResponseModel generalResponseModel) throws Exception {
                        if (generalResponseModel.getResult() == 1) {
                            Utils.showToastWithString(context, R.string.collect_cancel_success);
                        } else {
                            Utils.showToastWithString(context, R.string.collect_cancel_failed);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Utils.showNetworkErrorToast(context);
                    }
                }));
    }

    /**
     * With no stored user id it returns without calling the callback; a result other than 1 also
     * leaves the callback uncalled and only toasts the reason.
     */
    @Override
    public void fetchNewSongInfo(String songId, final SongListActivity.IFetchNewSong fetchNewSong) {
        String userId = dataStore.getUserId();
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        compositeDisposable.add(serverAPI.getSongInfoById(songId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<SongInfoModel>() {
                    @Override
                    public boolean test(SongInfoModel songInfoModel) throws Exception {
                        if (songInfoModel.getResult() != 1) {
                            Utils.showToastWithString(context, songInfoModel.getReason());
                            return false;
                        }
                        return true;
                    }
                })
                .map(new Function<SongInfoModel, NewSongInfoItem>() {
                    @Override
                    public NewSongInfoItem apply(SongInfoModel songInfoModel) throws Exception {
                        // Only the first item of the newSongInfo list is used; an exception thrown
                        // here goes to the error consumer and shows the network-error toast.
                        return songInfoModel.getData().getNewSongInfo().get(0);
                    }
                })
                .subscribe(new Consumer<NewSongInfoItem>() {
                    @Override
                    public void accept(NewSongInfoItem newSongInfoItem) throws Exception {
                        // The collect flag counts as set only when it equals "1"; any other value,
                        // null included, gives false.
                        fetchNewSong.onNewSongFetched(TextUtils.equals(newSongInfoItem.getCollectShip(), "1"),
                                newSongInfoItem.getCommentTimes());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Utils.showNetworkErrorToast(context);
                    }
                }));
    }
}
