/*
 * Wraps the like, unlike, collect and uncollect server calls, and loads the data for the main
 * screens in one batch. The four action methods return Observables that run the request on the io
 * scheduler and deliver on the main thread. They pass through only responses whose result is 1;
 * any other result shows its reason as a toast and is dropped. prefetchData fires six requests
 * together, stores every model in the shared DataStore once all have answered, and then tells the
 * caller.
 */
package com.alrifen.lty.app;

import android.content.Context;
import android.support.annotation.NonNull;

import com.alrifen.lty.R;
import com.alrifen.lty.http.LtyServerAPI;
import com.alrifen.lty.model.CiMuActivities.CiMuActivitiesModel;
import com.alrifen.lty.model.Creativity.OriginalSongListModel;
import com.alrifen.lty.model.GeneralResponseModel;
import com.alrifen.lty.model.mainpage.MainPageModel;
import com.alrifen.lty.model.myprofile.MyProfileModel;
import com.alrifen.lty.store.DataStore;
import com.alrifen.lty.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function6;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class UserRepository {
    private Context context;
    private LtyServerAPI serverAPI;
    private DataStore dataStore;

    @Inject
    public UserRepository(Context context, LtyServerAPI serverAPI, DataStore dataStore) {
        this.context = context;
        this.serverAPI = serverAPI;
        this.dataStore = dataStore;
    }

    /**
     * Nothing runs until the caller subscribes. A rejected response emits no item, so the
     * subscriber's success callback is not called for it. Network errors go straight to the
     * caller's error handler without a toast.
     */
    public Observable<GeneralResponseModel> zan(String userId, String newSongID, String fromPage) {
       return serverAPI.zan(userId, newSongID, fromPage).subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .filter(new Predicate<GeneralResponseModel>() {
                   @Override
                   public boolean test(GeneralResponseModel generalResponseModel) throws Exception {
                       // The filter sits after observeOn, so the toast is shown from the main
                       // thread.
                       if (generalResponseModel.getResult() != 1) {
                           Utils.showToastWithString(context, generalResponseModel.getReason());
                           return false;
                       }
                       return true;
                   }
               });
    }

    /**
     * Same filtering as zan, but this server call takes no source page.
     */
    public Observable<GeneralResponseModel> calcelZan(String userId, String newSongId) {
        return serverAPI.cancelZan(userId, newSongId).subscribeOn(Schedulers.io())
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
                });
    }

    /**
     * fromPage is forwarded unchanged, and result handling matches zan.
     */
    public Observable<GeneralResponseModel> collect(String userId, String newSongId, String fromPage) {
        return serverAPI.collect(userId, newSongId, fromPage).subscribeOn(Schedulers.io())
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
                });
    }

    /**
     * Same filtering as zan, applied to removing a collected song.
     */
    public Observable<GeneralResponseModel> cancelCollect(String userId, String newSongId) {
        return serverAPI.cancelCollect(userId, newSongId).subscribeOn(Schedulers.io())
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
                });
    }

    /**
     * Callback for prefetchData, invoked on the main thread.
     */
    public interface IPrefetch {
        void onSuccess();
        void onError();
    }

    //预取数据
    public void prefetchData(IPrefetch prefetch) {
        // The user id is used as-is; unlike StatisticGenerator, no empty check is made before the
        // requests.
        String userId = dataStore.getUserId();

        Observable<MainPageModel> mainPageObservable = serverAPI.getMainPageInfo(userId);
        Observable<CiMuActivitiesModel> cimuPageObservable = serverAPI.getCiMuActivities(userId);
        // The three song lists differ only in the first argument ("1", "2" and "3"), and their
        // results go to the hottest, newest and downloaded slots of DataStore in that order. The
        // same -1 is passed for all three.
        Observable<OriginalSongListModel> hottestSongListModelObservable = serverAPI.getOrigSongListNew("1", userId, -1);
        Observable<OriginalSongListModel> newestSongListModelObservable = serverAPI.getOrigSongListNew("2", userId, -1);
        Observable<OriginalSongListModel> downSongListModelObservable = serverAPI.getOrigSongListNew("3", userId, -1);
        Observable<MyProfileModel> myProfileModelObservable = serverAPI.getMyProfileInfoNew(userId);

        // zip waits for one item from each of the six sources and pairs them by position. If any
        // source fails first, the combined stream fails and none of this run's models are stored.
        Observable.zip(mainPageObservable, cimuPageObservable, hottestSongListModelObservable, newestSongListModelObservable, downSongListModelObservable, myProfileModelObservable,
                new Function6<MainPageModel, CiMuActivitiesModel, OriginalSongListModel, OriginalSongListModel, OriginalSongListModel, MyProfileModel, DataStore>() {
                    @Override
                    public DataStore apply(@NonNull MainPageModel mainPageModel, @NonNull CiMuActivitiesModel ciMuActivitiesModel,
                                               @NonNull OriginalSongListModel originalSongListModel, @NonNull OriginalSongListModel originalSongListModel2,
                                               @NonNull OriginalSongListModel originalSongListModel3, @NonNull MyProfileModel myProfileModel) throws Exception {

                        // These writes happen before the switch to the main thread, so DataStore
                        // is already updated when onSuccess is called.
                        dataStore.setMainPageModel(mainPageModel);
                        dataStore.setCiMuPageModel(ciMuActivitiesModel);
                        dataStore.setOriginalHottestSongListModel(originalSongListModel);
                        dataStore.setOriginalSongNewestListModel(originalSongListModel2);
                        dataStore.setOriginalSongDownloadedModel(originalSongListModel3);
                        dataStore.setMyProfileModel(myProfileModel);

                        return dataStore;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DataStore>() {
                    @Override
                    public void accept(@NonNull DataStore dataStore) throws Exception {
                        // The emitted DataStore is not used here; only the completion signal is
                        // passed on.
                        prefetch.onSuccess();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // onError is called before the toast, and the toast shows the same message
                        // whichever of the six requests failed.
                        prefetch.onError();
                        Utils.showToastWithString(context, R.string.get_data_error);
                    }
                });
    }
}
