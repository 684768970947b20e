/*
 * Reports play and share events to the server for the current user as fire-and-forget statistics.
 * Each public method reads the user id from DataStore and skips the call when that id is null or
 * empty. Otherwise it subscribes to the matching LtyServerAPI request on the io scheduler.
 * Successful responses are ignored and failures are only logged at debug level, so callers get
 * neither a result nor an error back.
 */
package com.alrifen.lty.app;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alrifen.lty.http.LtyServerAPI;
import com.alrifen.lty.model.GeneralResponseModel;
import com.alrifen.lty.store.DataStore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class StatisticGenerator {
    private Context context;
    private LtyServerAPI serverAPI;
    private DataStore dataStore;

    /**
     * Called through StatisticGenerator_Factory, which supplies all three dependencies.
     */
    @Inject
    StatisticGenerator(Context context, LtyServerAPI serverAPI,
                              DataStore dataStore) {
        this.context = context;
        this.serverAPI = serverAPI;
        this.dataStore = dataStore;
    }

    //点开了新歌,统计使用
    public void newSongPlayed(String newSongId) {
        // TextUtils.isEmpty treats null and "" alike, so a missing user id drops the event instead
        // of sending it.
        String userId = dataStore.getUserId();
        if (! TextUtils.isEmpty(userId)) {
            // The response is delivered on the main thread, but the success consumer ignores it.
            // Supplying the error consumer keeps a network failure from going to RxJava's global
            // error handler.
            serverAPI.newSongPlayed(userId, newSongId)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<GeneralResponseModel>() {
                        @Override
                        public void accept(GeneralResponseModel generalResponseModel) throws Exception {

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Log.d("LTY", "new song statistic exception:" + throwable.getMessage());
                        }
                    });
        }
    }

    public void origSongPlayed(String origSongId) {
        String userId = dataStore.getUserId();
        if (! TextUtils.isEmpty(userId)) {
            // The song id is passed before the user id here, the reverse of newSongPlayed. Both
            // subscribe and observe stay on the io scheduler.
            serverAPI.origSongPlayed(origSongId, userId)
                    .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                    .subscribe(new Consumer<GeneralResponseModel>() {
                        @Override
                        public void accept(GeneralResponseModel generalResponseModel) throws Exception {

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Log.d("LTY", "orig song statistic exception:" + throwable.getMessage());
                        }
                    });
        }
    }

    //分享作品
    public void onShared(String shareType, String newSongId) {
        String userId = dataStore.getUserId();
        if (! TextUtils.isEmpty(userId)) {
            // The fixed "1" is passed as the fourth argument on every share, and shareType is
            // forwarded unchanged.
            serverAPI.shared(shareType, newSongId, userId, "1")
                    .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                    .subscribe(new Consumer<GeneralResponseModel>() {
                        @Override
                        public void accept(GeneralResponseModel generalResponseModel) throws Exception {

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Log.d("LTY", "share statistic exception:" + throwable.getMessage());
                        }
                    });
        }
    }
}
