/*
 * Pairs the detail screen's view and presenter interfaces. The presenter takes page loads, filter
 * changes, cover taps, pause, collect and share requests. The view receives page data, filtered
 * song lists, cover progress, a disable signal, the original song id and share content.
 */
package com.alrifen.lty.activities;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.alrifen.lty.app.BasePresenter;
import com.alrifen.lty.app.BaseView;
import com.alrifen.lty.homepage.SongListActivity;
import com.alrifen.lty.model.cimudetails.NewSongsItem;

import java.util.List;

interface CiMuDetailsContract {
    interface View extends BaseView<Presenter> {
        void updateSongsByRank(@Nullable List<NewSongsItem> newSongsItems);

        void updatePage(@Nullable List<MultiItemEntity> data);

        /**
         * CiMuDetailsAdapter treats progress values 100, -1, -2 and -100 specially, and treats
         * them differently depending on success.
         */
        void songProgress(boolean success, int progress);

        void onDisableButton();

        void onProvideOrigSongId(String songId);

        void onShare(String summary, String imageUrl, String... param);
    }

    interface Presenter extends BasePresenter<View> {

        void getPageInfo(String activityId);

        /**
         * The adapter passes rank "1" for the hot filter and "2" for newest.
         */
        void getSongsByRank(String rank, String activityId);

        void beginDownloadListener();

        void onSongCoverClicked(String origSongsOneChannelMakeup, String origSongId);

        void pauseSong(String url);

        void disableButton();

        void provideOrigSongId(String origSongId);

        String getUserId();

        void collect(String activityId);

        void cancelCollect(String activityId);

        void collectSongById(String songId);

        void cancelCollectSongById(String songId);

        void fetchNewSongInfo(String newSongId, SongListActivity.IFetchNewSong iFetchNewSong);

        void share(String title, String summary, String platform, String imageUrl, String location);
    }
}
