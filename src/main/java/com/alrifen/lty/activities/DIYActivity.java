/*
 * Shows one original song's detail page and drives the download, buy and edit button for it.
 * onCreate pauses the shared media player, binds the views, subscribes to play-completion events
 * and calls initData. initData fetches the song named by the intent and hands the first song in
 * the reply to refreshPage, which fills the cover, texts and button. The button's click listener
 * branches on whether the song is downloaded, whether it is paid for and its points cost, then
 * calls the points check, the paid-download API or the progress downloader. Every subscription
 * goes into compositeDisposable, which onDestroy clears.
 */
package com.alrifen.lty.activities;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.alrifen.lty.GlideApp;
import com.alrifen.lty.R;
import com.alrifen.lty.app.BaseActivity;
import com.alrifen.lty.app.IDialogActionListener;
import com.alrifen.lty.app.LtyMediaPlayer;
import com.alrifen.lty.app.PlayCompletionEvent;
import com.alrifen.lty.app.PointsConfirmDialog;
import com.alrifen.lty.app.ProgressImageViewDownloader;
import com.alrifen.lty.app.SimpleCreativityDownloader;
import com.alrifen.lty.creativity.PlayerSelectionActivity;
import com.alrifen.lty.http.LtyServerAPI;
import com.alrifen.lty.http.RxBus;
import com.alrifen.lty.model.CiMuActivities.diy.DiyOrigSongModel;
import com.alrifen.lty.model.Creativity.OrigSongsItem;
import com.alrifen.lty.model.GeneralResponseModel;
import com.alrifen.lty.model.checkPoints;
import com.alrifen.lty.model.myprofile.UserInfo;
import com.alrifen.lty.store.DataStore;
import com.alrifen.lty.utils.Utils;
import com.xiaochen.progressroundbutton.AnimButtonLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import me.taldevex.lib.progressimageview.ProgressImageView;

/**
 * Page for a single original song; every injected field must be set before onCreate runs, because
 * onCreate uses ltyMediaPlayer at once.
 */
public class DIYActivity extends BaseActivity {

    /**
     * Shared player; onCreate pauses it, and onStart reads isPlaying to decide whether the top-bar
     * icon spins.
     */
    @Inject
    LtyMediaPlayer ltyMediaPlayer;

    /**
     * Tracks download state per song ID for the big button, and runs the progress download that
     * updates that button.
     */
    @Inject
    SimpleCreativityDownloader creativityDownloader;

    @Inject
    DataStore dataStore;

    @Inject
    LtyServerAPI serverAPI;

    @Inject
    Context context;

    /**
     * Drives the cover and its play icon for the song preview; paused in onPause and stopped in
     * onDestroy.
     */
    @Inject
    ProgressImageViewDownloader downloader;

    @BindView(R.id.simple_top_bar_left_icon)
    ImageView back;

    @BindView(R.id.simple_top_bar_title)
    TextView title;

    /**
     * Top-bar icon that spins while the shared player plays.
     */
    @BindView(R.id.simple_top_bar_right_icon)
    ImageView playButton;

    @BindView(R.id.creativity_search_cover)
    ProgressImageView cover;

    /**
     * Play icon over the cover, always passed to downloader together with cover.
     */
    @BindView(R.id.creativity_play_btn)
    ImageView playBtn;

    @BindView(R.id.creativity_hot_num)
    TextView hotNum;

    @BindView(R.id.creativity_search_title)
    TextView songName;

    @BindView(R.id.creativity_search_author)
    TextView author;

    /**
     * Main action button; state 2 goes with the edit label once the song is downloaded.
     */
    @BindView(R.id.creativity_progress_download_btn)
    AnimButtonLayout animButtonLayout;

    /**
     * Built once in onCreate and reused, so onStart and the completion events start and clear the
     * same animation.
     */
    private RotateAnimation rotateAnimation;

    /**
     * Created in onCreate before any subscription is added; every network and event subscription
     * on this page is held here.
     */
    @Nonnull
    CompositeDisposable compositeDisposable;

    /**
     * Starts as "0" and is replaced by the ACTIVITYID extra in initData, which can leave it null
     * when the extra is absent. It is forwarded unchanged to PlayerSelectionActivity.
     */
    private String activityId = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Stops any playing track when the page opens, so the top-bar icon starts still.
        ltyMediaPlayer.pause();
        // Must exist before the event subscription below and before initData adds to it.
        compositeDisposable = new CompositeDisposable();
        setContentView(R.layout.activity_diy);
        // Binding has to come before setUpTopBar and any view access; until then the @BindView
        // fields are null.
        ButterKnife.bind(this);

        // Each play-completion event stops the top-bar spin; observeOn moves the callback to the
        // main thread, because it touches a view.
        compositeDisposable.add(RxBus.getPlayCompleteEventObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PlayCompletionEvent>() {
                    @Override
                    public void accept(PlayCompletionEvent playCompletionEvent) throws Exception {
                        // Guards against an event arriving when the view is not bound.
                        if (playButton != null) {
                            playButton.clearAnimation();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }));

        rotateAnimation = Utils.generateRotationAnimation();

        setUpTopBar();
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Resyncs the spin each time the page becomes visible, for example after returning from
        // the player page while a track still plays.
        if (ltyMediaPlayer.isPlaying()) {
            playButton.startAnimation(rotateAnimation);
        } else {
            playButton.clearAnimation();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the preview work whenever the page leaves the foreground.
        downloader.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing here stops pending callbacks from touching views or showing dialogs after
        // teardown.
        compositeDisposable.clear();
        downloader.onStop();
    }

    /**
     * Both top-bar containers route here: the left one closes the page and the right one opens the
     * player page.
     */
    @OnClick({R.id.simple_top_bar_left_container, R.id.simple_top_bar_right_container})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.simple_top_bar_left_container:
                finish();
                break;
            case R.id.simple_top_bar_right_container:
                Utils.viewPlayer(view.getContext());
                break;
            default:
                break;
        }
    }

    private void setUpTopBar() {
        back.setImageResource(R.drawable.ic_back);
        title.setText(getString(R.string.creativity_select_song));

        playButton.setImageResource(R.drawable.ic_play);

    }

    /**
     * Loads the song shown on this page; nothing is requested without both a user ID and a song
     * ID.
     */
    private void initData() {
        final String userId = dataStore.getUserId();
        String songId = "";
        if (getIntent() != null) {
            // getStringExtra gives null when the extra is missing; TextUtils.isEmpty treats null
            // as empty, so no request is sent.
            songId = getIntent().getStringExtra("ORIG_SONG_ID");
            activityId = getIntent().getStringExtra("ACTIVITYID");
        }

        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(songId)) {
            compositeDisposable.add(serverAPI.getDiyPageInfo(userId, songId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(new Predicate<DiyOrigSongModel>() {
                        // Any result other than 1 shows the server's reason and drops the reply,
                        // so refreshPage is not called.
                        @Override
                        public boolean test(DiyOrigSongModel diyOrigSongModel) throws Exception {
                            boolean isValid = true;
                            if (diyOrigSongModel.getResult() != 1) {
                                Utils.showToastWithString(context, diyOrigSongModel.getReason());
                                isValid = false;
                            }
                            return isValid;
                        }
                    })
                    .map(new Function<DiyOrigSongModel, OrigSongsItem>() {
                        @Override
                        public OrigSongsItem apply(DiyOrigSongModel origSongModel) throws Exception {
                            // Only the first song is used. An empty list makes get(0) throw inside
                            // map, and the error consumer then shows the network toast.
                            return origSongModel.getData().getOrigSongs().get(0);
                        }
                    })
                    .subscribe(new Consumer<OrigSongsItem>() {
                        @Override
                        public void accept(OrigSongsItem origSongsItem) throws Exception {
                            refreshPage(origSongsItem);
                        }
                    }, new Consumer<Throwable>() {
                        // Any failure, from the network or from map, shows the same generic
                        // network-error toast.
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Utils.showNetworkErrorToast(context);
                        }
                    })
            );
        }
    }

    /**
     * Fills every view from one song and wires the cover and button clicks; origSongsItem is
     * captured by the listeners, so later changes to it, such as setIsPaid, affect the next click.
     */
    private void refreshPage(final OrigSongsItem origSongsItem) {
        // Loads the cover with 5dp rounded corners, converted to pixels for the device.
        GlideApp.with(this)
                .load(origSongsItem.getCoverPath())
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(QMUIDisplayHelper.dp2px(context, 5), 0)))
                .into(cover);

        // Binds the cover and its play icon to this song ID, so preview progress is drawn on them.
        downloader.into(cover, playBtn, origSongsItem.getOrigSongId());

        cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the cover passes the song ID and its one-channel makeup to the preview
                // downloader.
                downloader.onClick(cover, playBtn, origSongsItem.getOrigSongId(), origSongsItem.getOneChannelMakeup());
            }
        });

        hotNum.setText(Utils.formatNum(origSongsItem.getHotLevel()));

        songName.setText(origSongsItem.getOrigSongName());

        author.setText(origSongsItem.getComposer());

        // The text size is given in pixels, converted from 14dp.
        animButtonLayout.setTextSize(QMUIDisplayHelper.dp2px(this, 14));
        // Parsed once and captured by the click listener. For example, "30" gives 30, which shows
        // the points label; 0 shows the free label; -1 hides the button.
        final int points = Utils.getIntFromString(origSongsItem.getPoints());
        // Binds the button to this song ID, so download progress for the song updates this button.
        creativityDownloader.into(animButtonLayout, origSongsItem.getOrigSongId());
        // A paid song shows edit in state 2 if its files are already on the device, otherwise the
        // download label.
        if (TextUtils.equals(origSongsItem.getIsPaid(), "1")) {
            if (creativityDownloader.isDownloaded(context, origSongsItem.getOrigSongId())) {
                animButtonLayout.setState(2);
                animButtonLayout.setCurrentText(context.getString(R.string.creativity_song_edit));
            } else {
                animButtonLayout.setCurrentText(context.getString(R.string.creativity_song_download));
            }
        } else {
            if (points == 0) {
                animButtonLayout.setCurrentText(context.getString(R.string.creativity_free_for_download));
            } else if (points == -1) {
                // INVISIBLE keeps the button's space in the layout while hiding it.
                animButtonLayout.setVisibility(View.INVISIBLE);
            } else {
                animButtonLayout.setCurrentText(context.getString(R.string.number_of_points, points));
            }
        }


        animButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while this song is already downloading, so one tap cannot start
                // a second download.
                if (!creativityDownloader.isDownloading(origSongsItem.getOrigSongId())) {

                    final String userId;

                    // Files already on the device: a paid song opens player selection, and an
                    // unpaid one goes through the paid-download request.
                    if (creativityDownloader.isDownloaded(context, origSongsItem.getOrigSongId())) {
                        if (TextUtils.equals(origSongsItem.getIsPaid(), "1")) {
                            // Passes the song's ID, name, cover path and activityId to
                            // PlayerSelectionActivity.
                            Bundle bundle = new Bundle();
                            bundle.putString("ORIG_SONG_ID", origSongsItem.getOrigSongId());
                            bundle.putString("ORIG_SONG_NAME", origSongsItem.getOrigSongName());
                            bundle.putString("ORIG_SONG_COVER", origSongsItem.getCoverPath());
                            bundle.putString("ACTIVITYID", activityId);
                            Utils.goToPage(v.getContext(), PlayerSelectionActivity.class, 0, bundle);
                        } else {
                            // With a positive cost the user's points are checked first, and the
                            // request is sent only after the user confirms the dialog.
                            if (points > 0) {
                                UserInfo userInfo = dataStore.getUserInfo();
                                if (userInfo != null) {
                                    // The cost is sent as a decimal string, e.g. 30 becomes "30".
                                    compositeDisposable.add(serverAPI.chechUserPoints(userInfo.getUserId(), Integer.toString(points))
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Consumer<checkPoints>() {
                                                @Override
                                                public void accept(checkPoints checkPointsModel) throws Exception {
                                                    // Result 1 shows the confirm dialog; any other
                                                    // result shows a fixed toast instead.
                                                    if (checkPointsModel.getResult() == 1) {
                                                        PointsConfirmDialog dialog = PointsConfirmDialog.newInstance(points + "", origSongsItem.getOrigSongName());
                                                        dialog.setActionListener(new IDialogActionListener() {
                                                            @Override
                                                            public void onOkClicked() {
                                                                // The user ID is read again when OK is tapped rather
                                                                // than taken from the earlier check.
                                                                final String userId = dataStore.getUserId();
                                                                if (!TextUtils.isEmpty(userId)) {
                                                                    compositeDisposable.add(serverAPI.downloadOrigSongFiles(userId, origSongsItem.getOrigSongId(), origSongsItem.getPoints())
                                                                            .subscribeOn(Schedulers.io())
                                                                            .observeOn(AndroidSchedulers.mainThread())
                                                                            .subscribe(new Consumer<GeneralResponseModel>() {
                                                                                @Override
                                                                                public void accept(GeneralResponseModel generalResponseModel) throws Exception {
                                                                                    // On success the button turns to edit, and marking
                                                                                    // the item paid makes the next tap take the paid
                                                                                    // branch to player selection.
                                                                                    if (generalResponseModel.getResult() == 1) {
                                                                                        animButtonLayout.setState(2);
                                                                                        animButtonLayout.setCurrentText(context.getString(R.string.creativity_song_edit));
                                                                                        origSongsItem.setIsPaid("1");
                                                                                    } else {
                                                                                        Utils.showToastWithString(context, generalResponseModel.getReason());
                                                                                    }
                                                                                }
                                                                            }, new Consumer<Throwable>() {
                                                                                @Override
                                                                                public void accept(Throwable throwable) throws Exception {
                                                                                    Utils.showToastWithString(context, throwable.getMessage());
                                                                                }
                                                                            }));
                                                                }
                                                            }
                                                        });
                                                        // The reply arrives asynchronously, so the dialog is
                                                        // shown only while the activity is still alive.
                                                        if (!isDestroyed()) {
                                                            dialog.show(getFragmentManager(), "DIYPointsConfirm");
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
                                            }));
                                } else {
                                    // Without stored user info no check is sent and only a toast
                                    // is shown.
                                    Utils.showToastWithString(context, "积分不足3");
                                }
                            } else {
                                // A cost of 0 or -1 sends the paid-download request at once, with
                                // no points check or dialog.
                                userId = dataStore.getUserId();
                                if (!TextUtils.isEmpty(userId)) {
                                    compositeDisposable.add(serverAPI.downloadOrigSongFiles(userId, origSongsItem.getOrigSongId(), origSongsItem.getPoints())
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Consumer<GeneralResponseModel>() {
                                                @Override
                                                public void accept(GeneralResponseModel generalResponseModel) throws Exception {
                                                    if (generalResponseModel.getResult() == 1) {
                                                        animButtonLayout.setState(2);
                                                        animButtonLayout.setCurrentText(context.getString(R.string.creativity_song_edit));
                                                        origSongsItem.setIsPaid("1");
                                                    } else {
                                                        Utils.showToastWithString(context, generalResponseModel.getReason());
                                                    }
                                                }
                                            }, new Consumer<Throwable>() {
                                                @Override
                                                public void accept(Throwable throwable) throws Exception {
                                                    Utils.showToastWithString(context, throwable.getMessage());
                                                }
                                            }));
                                }
                            }


                        }
                    } else {
                        // Not on the device yet: a paid or free song starts the progress download
                        // straight away, while a priced song first needs a points check and
                        // confirmation.
                        if (TextUtils.equals(origSongsItem.getIsPaid(), "1") || points == 0) {
                            // This checks the preview downloader, not creativityDownloader, so a
                            // preview in progress blocks the song download.
                            if (!downloader.isDownloading()) {
                                creativityDownloader.downloadSongWithProgress(origSongsItem, animButtonLayout);
                            } else {
                                Utils.showToastWithString(context.getApplicationContext(), R.string.song_is_downloading);
                            }
                        } else {
                            // A priced, unpaid song that is not yet downloaded follows the same
                            // check-then-confirm flow as above, but OK starts the progress
                            // download instead.
                            UserInfo userInfo = dataStore.getUserInfo();
                            if (userInfo != null) {
                                compositeDisposable.add(serverAPI.chechUserPoints(userInfo.getUserId(), Integer.toString(points))
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Consumer<checkPoints>() {
                                            @Override
                                            public void accept(checkPoints checkPointsModel) throws Exception {
                                                if (checkPointsModel.getResult() == 1) {
                                                    PointsConfirmDialog dialog = PointsConfirmDialog.newInstance(points + "", origSongsItem.getOrigSongName());
                                                    dialog.setActionListener(new IDialogActionListener() {
                                                        @Override
                                                        public void onOkClicked() {
                                                            // Checked again at OK time, because a preview may
                                                            // have started while the dialog was open.
                                                            if (!downloader.isDownloading()) {
                                                                creativityDownloader.downloadSongWithProgress(origSongsItem, animButtonLayout);
                                                            } else {
                                                                Utils.showToastWithString(context.getApplicationContext(), R.string.song_is_downloading);
                                                            }
                                                        }
                                                    });
                                                    // Same liveness check as above: the points reply can
                                                    // arrive after the page is gone.
                                                    if (!isDestroyed()) {
                                                        dialog.show(getFragmentManager(), "DIYPointsConfirm");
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
                                        }));
                            } else {
                                Utils.showToastWithString(context, "积分不足1");
                            }
                        }
                    }
                }
            }
        });

    }
}
