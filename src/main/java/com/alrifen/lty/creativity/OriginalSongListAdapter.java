/*
 * Binds each original-song item to a list row and drives two separate downloaders from it. The
 * ProgressImageViewDownloader is tied to the cover and play icon and reports the playing song id.
 * The SimpleCreativityDownloader fetches song files and is bound to the progress button. convert
 * fills in the cover, title, composer and hot count, and picks the button label from isPaid,
 * points and local download state. Button clicks branch on those same three facts, leading to the
 * player selection page, a server points check with a confirm dialog, or a server request followed
 * by the file download; server calls run on the io scheduler and report back on the main thread.
 */
package com.alrifen.lty.creativity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.alrifen.lty.GlideApp;
import com.alrifen.lty.R;
import com.alrifen.lty.app.IDialogActionListener;
import com.alrifen.lty.app.PointsConfirmDialog;
import com.alrifen.lty.app.ProgressImageViewDownloader;
import com.alrifen.lty.app.RoundedCornersTransformation;
import com.alrifen.lty.app.SimpleCreativityDownloader;
import com.alrifen.lty.http.LtyServerAPI;
import com.alrifen.lty.model.Creativity.OrigSongsItem;
import com.alrifen.lty.model.GeneralResponseModel;
import com.alrifen.lty.model.checkPoints;
import com.alrifen.lty.store.DataStore;
import com.alrifen.lty.utils.Utils;
import com.xiaochen.progressroundbutton.AnimButtonLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import me.taldevex.lib.progressimageview.ProgressImageView;

class OriginalSongListAdapter extends BaseQuickAdapter<OrigSongsItem, BaseViewHolder> {

    /**
     * Shared by all rows: it is re-bound to each row's button by song id in convert and is asked
     * per song whether files are downloaded or still downloading.
     */
    private SimpleCreativityDownloader creativityDownloader;
    private DataStore dataStore;
    private LtyServerAPI serverAPI;
    /**
     * Used only to show the points confirm dialog; it may be null, which the dialog code checks
     * before showing.
     */
    private AppCompatActivity activity;
    private List<ProgressImageViewDownloader> downloaderList = new ArrayList<>();
    /**
     * Collects the subscriptions of the downloadOrigSongFiles requests started from button clicks,
     * so they can be disposed together.
     */
    @Nonnull
    CompositeDisposable compositeDisposable = new CompositeDisposable();

    OriginalSongListAdapter(AppCompatActivity activity, @Nullable List<OrigSongsItem> data, ProgressImageViewDownloader downloader,
                            SimpleCreativityDownloader creativityDownloader, DataStore dataStore, LtyServerAPI serverAPI) {
        // Every row uses the creativity_song_item layout.
        super(R.layout.creativity_song_item, data);
        this.downloader = downloader;
        this.creativityDownloader = creativityDownloader;
        this.activity = activity;
        this.dataStore = dataStore;
        this.serverAPI = serverAPI;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            String tag = (String)payloads.get(0);
            if(TextUtils.equals(tag,"edit")) {
                AnimButtonLayout animButtonLayout =  holder.getView(R.id.creativity_progress_download_btn);
                animButtonLayout.setState(2);
                animButtonLayout.setCurrentText(animButtonLayout.getContext().getString(R.string.creativity_song_edit));
            } else {
                ImageView playBtn = (ImageView) holder.getView(R.id.creativity_play_btn);
                playBtn.setImageResource(R.drawable.ic_play_button);
            }
        }
    }

    /**
     * Cover preview downloader; its isDownloading result also blocks starting a song-file download
     * from the button.
     */
    private ProgressImageViewDownloader downloader;

    private void StopAllPlaying(){
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OrigSongsItem creativitySongEntity) {

        final ProgressImageView cover = baseViewHolder.getView(R.id.creativity_search_cover);
        final ImageView playBtn = baseViewHolder.getView(R.id.creativity_play_btn);
        // Binding by song id reconnects this possibly recycled cover and icon to the preview
        // downloader. Both branches below then set the icon explicitly, so a recycled row does not
        // keep another song's pause icon.
        downloader.into(cover, playBtn, creativitySongEntity.getOrigSongId());
        if (TextUtils.equals(downloader.getPlayingId(), creativitySongEntity.getOrigSongId())) {
            playBtn.setImageResource(R.drawable.ic_pause_button);
        } else {
            playBtn.setImageResource(R.drawable.ic_play_button);
        }
        final Context context = cover.getContext();
        cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A cover click is refused with a toast while any song-file download is in
                // progress, using the no-argument isDownloading rather than the per-song check
                // used on the button.
                if(!creativityDownloader.isDownloading()) {
                    downloader.onClick(cover, playBtn, creativitySongEntity.getOrigSongId(), creativitySongEntity.getOneChannelMakeup());
                }else {
                    Utils.showToastWithString(context.getApplicationContext(), R.string.edit_song_is_downloading);
                }
            }
        });

        // The rounded-corner transform applies to the loaded bitmap; the square placeholder shows
        // until it arrives.
        GlideApp.with(context).load(creativitySongEntity.getCoverPath())
                .placeholder(R.drawable.square_placeholder)
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(context, 7, 0)))
                .into(cover);
        TextView title = baseViewHolder.getView(R.id.creativity_search_title);
        title.setText(creativitySongEntity.getOrigSongName());
        TextView author = baseViewHolder.getView(R.id.creativity_search_author);
        author.setText(creativitySongEntity.getComposer());
        TextView hot = baseViewHolder.getView(R.id.creativity_hot_num);
        hot.setText(Utils.formatNum(Utils.formatNum(creativitySongEntity.getHotLevel())));

        final AnimButtonLayout animButtonLayout = baseViewHolder.getView(R.id.creativity_progress_download_btn);
        // The text size is given in pixels converted from 12 dp, so it scales with screen density.
        animButtonLayout.setTextSize(QMUIDisplayHelper.dp2px(context, 12));
        // Parsed once per bind and captured by the click handlers: 0 gets the free-download label,
        // -1 hides the button, and any other value is shown as a points price.
        final int points = Utils.getIntFromString(creativitySongEntity.getPoints());

        creativityDownloader.into(animButtonLayout, creativitySongEntity.getOrigSongId());
        // Visibility is reset here because a recycled row may have been hidden by an earlier item
        // whose points were -1.
        animButtonLayout.setVisibility(View.VISIBLE);

        // Label choice, traced: isPaid "1" with files present gives state 2 and the edit label,
        // and isPaid "1" without files gives the download label. Otherwise points 0 gives the free
        // label, -1 hides the button, and points 30 formats number_of_points with 30.
        if(TextUtils.equals(creativitySongEntity.getIsPaid(), "1")) {
            if(creativityDownloader.isDownloaded(context, creativitySongEntity.getOrigSongId())) {
                animButtonLayout.setState(2);
                animButtonLayout.setCurrentText(context.getString(R.string.creativity_song_edit));
            } else {
                animButtonLayout.setCurrentText(context.getString(R.string.creativity_song_download));
            }
        } else {
            if(points == 0) {
                animButtonLayout.setCurrentText(context.getString(R.string.creativity_free_for_download));
            } else if(points == -1) {
                animButtonLayout.setVisibility(View.INVISIBLE);
            } else {
                animButtonLayout.setCurrentText(context.getString(R.string.number_of_points, points));
            }
        }

        animButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole click is ignored while this particular song is downloading, so
                // repeated taps cannot start a second download of it.
                if(!creativityDownloader.isDownloading(creativitySongEntity.getOrigSongId())) {
                    if (creativityDownloader.isDownloaded(context, creativitySongEntity.getOrigSongId())) {
                        // Downloaded and paid: opens PlayerSelectionActivity with the song id,
                        // name and cover path, and an activity id of "0".
                        if (TextUtils.equals(creativitySongEntity.getIsPaid(), "1")) {
                            // 跳转到选择页面
                            Bundle b = new Bundle();
                            b.putString(PlayerSelectionActivity.ORIG_SONG_ID, creativitySongEntity.getOrigSongId());
                            b.putString(PlayerSelectionActivity.ORIG_SONG_NAME, creativitySongEntity.getOrigSongName());
                            b.putString(PlayerSelectionActivity.ORIG_SONG_COVER, creativitySongEntity.getCoverPath());
                            b.putString(PlayerSelectionActivity.ACTIVITYID,"0");
                            Utils.goToPage(v.getContext(), PlayerSelectionActivity.class, 0, b);
                        } else {
                            if (points > 0) {            //需要积分，先检查积分，然后请求下载
                                // A non-empty user id is required; the points check sends the
                                // parsed points back as a decimal string, so 30 becomes "30".
                                String userId = dataStore.getUserId();
                                if (!userId.equals("") && !userId.isEmpty()) {
                                    serverAPI.chechUserPoints(userId, Integer.toString(points)).subscribeOn(Schedulers
                                            .io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                                            new Consumer<checkPoints>() {
                                                @Override
                                                public void accept(checkPoints checkPointsModel) throws Exception {
                                                    // A result of 1 opens the confirm dialog with the
                                                    // points and song name; any other result only shows
                                                    // a toast.
                                                    if (checkPointsModel.getResult() == 1) {
                                                        PointsConfirmDialog dialog = PointsConfirmDialog.newInstance("" + points, creativitySongEntity.getOrigSongName());
                                                        dialog.setActionListener(new IDialogActionListener() {
                                                            @Override
                                                            public void onOkClicked() {
                                                                // The user id is read again when OK is pressed, and
                                                                // the request is skipped without any message if it
                                                                // is empty.
                                                                String userId = dataStore.getUserId();
                                                                if (!TextUtils.isEmpty(userId)) {
                                                                    // This request passes the item's original points
                                                                    // string, not the parsed int; the file download
                                                                    // starts only after it returns result 1.
                                                                    compositeDisposable.add(serverAPI.downloadOrigSongFiles(userId, creativitySongEntity.getOrigSongId(), creativitySongEntity.getPoints()).subscribeOn(Schedulers
                                                                            .io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                                                                            new Consumer<GeneralResponseModel>() {
                                                                                @Override
                                                                                public void accept(GeneralResponseModel generalResponseModel) throws Exception {
                                                                                    if (generalResponseModel.getResult() == 1) {
                                                                                        // On success the button goes to the editable state,
                                                                                        // and marking isPaid "1" on the item makes later
                                                                                        // binds and clicks take the paid branches.
                                                                                        animButtonLayout.setState(2);
                                                                                        animButtonLayout.setCurrentText(context.getString(R.string.creativity_song_edit));
                                                                                        creativitySongEntity.setIsPaid("1");
                                                                                        creativityDownloader.downloadSongWithProgress(creativitySongEntity, animButtonLayout);
                                                                                    } else {
                                                                                        Utils.showToastWithString(context, generalResponseModel.getReason());
                                                                                    }

                                                                                }
                                                                            }, new Consumer<Throwable>() {
                                                                                @Override
                                                                                public void accept(Throwable throwable) throws Exception {
                                                                                    Utils.showToastWithString(context, throwable.getMessage());
                                                                                }
                                                                            }
                                                                    ));
                                                                }
                                                            }
                                                        });
                                                        // The answer arrives asynchronously on the main
                                                        // thread, when the activity may already be finished,
                                                        // so the dialog is shown only on a live activity,
                                                        // through the framework fragment manager.
                                                        if (activity != null && !activity.isDestroyed()) {
                                                            dialog.show(activity.getFragmentManager(), "PointsConfirm");
                                                        }
                                                    } else {
                                                        Utils.showToastWithString(context, "积分不足");
                                                    }
                                                }
                                            }, new Consumer<Throwable>() {
                                                @Override
                                                public void accept(Throwable throwable) throws Exception {
                                                    // Any failure of the points check, whatever its
                                                    // cause, gets the generic network error toast.
                                                    Utils.showNetworkErrorToast(context);
                                                }
                                            }
                                    );
                                } else {
                                    Utils.showToastWithString(context, "获取用户信息失败！1");
                                }
                            } else {                 //不需要积分,直接请求下载，显示动画
                                // Points of zero or below skip the dialog and go straight to the
                                // server request; a -1 item's button is made invisible in convert.
                                String userId = dataStore.getUserId();
                                if (!TextUtils.isEmpty(userId)) {
                                    compositeDisposable.add(serverAPI.downloadOrigSongFiles(userId, creativitySongEntity.getOrigSongId(), creativitySongEntity.getPoints()).subscribeOn(Schedulers
                                            .io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                                            new Consumer<GeneralResponseModel>() {
                                                @Override
                                                public void accept(GeneralResponseModel generalResponseModel) throws Exception {
                                                    if (generalResponseModel.getResult() == 1) {
                                                        animButtonLayout.setState(2);
                                                        animButtonLayout.setCurrentText(context.getString(R.string.creativity_song_edit));
                                                        creativitySongEntity.setIsPaid("1");
                                                        creativityDownloader.downloadSongWithProgress(creativitySongEntity, animButtonLayout);
                                                    } else {
                                                        Utils.showToastWithString(context, generalResponseModel.getReason());
                                                    }
                                                }
                                            }, new Consumer<Throwable>() {
                                                @Override
                                                public void accept(Throwable throwable) throws Exception {
                                                    Utils.showToastWithString(context, throwable.getMessage());
                                                }
                                            }
                                    ));
                                }
                            }
                        }
                    } else {
                        // Not downloaded yet: a paid song, or a free one with points 0, starts the
                        // file download at once, unless the cover preview downloader is busy, in
                        // which case a toast is shown instead.
                        if (TextUtils.equals(creativitySongEntity.getIsPaid(), "1") || points == 0) {
                            if (!downloader.isDownloading()) {
                                creativityDownloader.downloadSongWithProgress(creativitySongEntity, animButtonLayout);
                            } else {
                                Utils.showToastWithString(context.getApplicationContext(), R.string.song_is_downloading);
                            }
                        } else {              //查询积分，跳对话框
                            // Priced and unpaid: the same user id and points check as above, but
                            // confirming the dialog starts the file download directly rather than
                            // sending downloadOrigSongFiles first.
                            String userId = dataStore.getUserId();
                            if (!userId.equals("") && !userId.isEmpty()) {
                                serverAPI.chechUserPoints(userId, Integer.toString(points)).subscribeOn(Schedulers
                                        .io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                                        new Consumer<checkPoints>() {
                                            @Override
                                            public void accept(checkPoints checkPointsModel) throws Exception {
                                                if (checkPointsModel.getResult() == 1) {
                                                    PointsConfirmDialog dialog = PointsConfirmDialog.newInstance("" + points, creativitySongEntity.getOrigSongName());
                                                    dialog.setActionListener(new IDialogActionListener() {
                                                        @Override
                                                        public void onOkClicked() {
                                                            // The preview downloader is checked again at OK time
                                                            // because it may have started after the dialog
                                                            // opened.
                                                            if (!downloader.isDownloading()) {
                                                                creativityDownloader.downloadSongWithProgress(creativitySongEntity, animButtonLayout);
                                                            } else {
                                                                Utils.showToastWithString(context.getApplicationContext(), R.string.song_is_downloading);
                                                            }
                                                        }
                                                    });
                                                    // Same live-activity check as in the downloaded
                                                    // branch.
                                                    if (activity != null && !activity.isDestroyed()) {
                                                        dialog.show(activity.getFragmentManager(), "PointsConfirm");
                                                    }
                                                } else {
                                                    Utils.showToastWithString(context, "积分不足");
                                                }
                                            }
                                        }, new Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable throwable) throws Exception {
                                                Utils.showNetworkErrorToast(context);
                                            }
                                        }
                                );
                            } else {
                                Utils.showToastWithString(context, "获取用户信息失败！2");
                            }
                        }
                    }
                }
            }
        });
    }
}
