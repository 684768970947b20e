/*
 * Plays one song, picked by an id in the launching intent, on a two-page pager: a player page with
 * a rotating cover, lyrics and a download ring, and a detail page with credits and a follow
 * button. Once the pager creates the player page, initPlayPage calls fetchSongInfo, which fills
 * both pages and either downloads the audio and lyric files or loads the local ones into the
 * shared play service. When the song is prepared, onSongPrepared sizes the seek bar and starts
 * playback or mirrors the service's state. Pause, start and completion events from RxBus drive the
 * play icon, the cover animator and a handler loop that polls the playback position. Every
 * subscription goes into compositeDisposable, which onDestroy clears.
 */
package com.alrifen.lty.app;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alrifen.lty.GlideApp;
import com.alrifen.lty.LtyApp;
import com.alrifen.lty.R;
import com.alrifen.lty.activities.DIYActivity;
import com.alrifen.lty.http.DownloadProgressEvent;
import com.alrifen.lty.http.LtyDownloadAPI;
import com.alrifen.lty.http.LtyServerAPI;
import com.alrifen.lty.http.RxBus;
import com.alrifen.lty.model.GeneralResponseModel;
import com.alrifen.lty.model.myprofile.fans.FansModel;
import com.alrifen.lty.model.songinfo.NewSongInfoItem;
import com.alrifen.lty.model.songinfo.SongInfoModel;
import com.alrifen.lty.profile.CommentActivity;
import com.alrifen.lty.store.DataStore;
import com.alrifen.lty.utils.StorageUtil;
import com.alrifen.lty.utils.Utils;
import com.viewpagerindicator.CirclePageIndicator;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import javax.inject.Inject;

import me.wcy.lrcview.ILrcLoadFinished;

import okhttp3.ResponseBody;

/**
 * Implements OnCompletionListener, but the RxBus subscription in onCreate also calls onCompletion
 * with a null player, so that method must not use its argument.
 */
public class PlayActivity extends BaseActivity implements MediaPlayer.OnCompletionListener {

    /**
     * Intent extra holding the song id; getSongId reads it again on every refresh and fetch, so
     * the id never changes for the life of the activity.
     */
    public static final String SONG_ID = "PLAY_SONG_ID";
    /**
     * Boolean intent extra; when true, a prepared song is not started and the controls only mirror
     * whether the service is already playing.
     */
    public static final String VIEW_ACTION="VIEW_ACTION";
    /**
     * Delay in milliseconds between runs of the position-polling runnable, so time, seek bar and
     * lyrics update about ten times a second.
     */
    private static final int PLAY_INTERVAL = 100;
    /**
     * One full turn of the cover takes 40000 ms, that is 40 seconds.
     */
    private static final int ROTATION_DURATION = 40000;
    /**
     * Config key where each requested song id is saved before its info request is sent.
     */
    public static final String Last_PLAY_SONG_ID = "LAST_PLAY_SONG_ID";
    /**
     * Config key for the loop flag, written as "1" or "0"; onCreate treats any non-empty value
     * other than "0" as loop on.
     */
    public static final String PLAY_SONG_LOOP = "PLAY_SONG_LOOP";

    @BindView(R.id.play_view_pager)
    ViewPager viewPager;
    @BindView(R.id.play_circle_indicator)
    CirclePageIndicator circleIndicator;
    @BindView(R.id.play_seek_bar)
    SeekBar seekBar;
    @BindView(R.id.play_song_end_time)
    TextView endTime;
    @BindView(R.id.play_song_start_time)
    TextView startTime;
    @BindView(R.id.btn_play_pause)
    ImageView playButton;
    @BindView(R.id.play_song_collect)
    ImageView collect;
    @BindView(R.id.play_song_loop)
    ImageView loopIcon;
    @BindView(R.id.play_top_bar)
    View topBar;
    @BindView(R.id.play_back_container)
    View container;
    /**
     * Player and detail pages are inflated once by PlayAdapter and kept here for reuse; both stay
     * null until the pager instantiates them, and the page-binding methods check for that.
     */
    private ViewGroup playPage;
    private ViewGroup detailPage;
    /**
     * The view the rotateAnimator turns; set in initPage, and onStartEvent skips the animator
     * while it is null.
     */
    private View playCircleContainer;

    /**
     * Taken from the application in onCreate, so playback may already be running when this screen
     * opens; it may be null, and every use checks for that.
     */
    private LtyPlayService playService;

    @Inject
    Context context;

    @Inject
    DataStore dataStore;

    @Inject
    LtyServerAPI serverAPI;

    @Inject
    LtyDownloadAPI downloadAPI;

    @Inject
    UserRepository userRepository;

    @Inject
    LtyMediaPlayer ltyMediaPlayer;

    @Inject
    StatisticGenerator statisticGenerator;

    /**
     * Created in onCreate and cleared in onDestroy; holds the server, download, RxBus and
     * repository subscriptions so none outlives the activity.
     */
    @NonNull
    CompositeDisposable compositeDisposable;

    /**
     * Mirrors the persisted loop flag; onCompletion reads it to decide whether to stop the
     * animator and polling loop.
     */
    private boolean isLoop = false;
    /**
     * True from touch start to touch stop on the seek bar; the runnable then skips its updates so
     * the thumb is not pulled back under the finger.
     */
    private boolean isDragging = false;
    boolean isBounded = false;

    /**
     * Rebuilt by each initPage call; startAnimator and pauseAnimator do nothing while it is null.
     */
    private ObjectAnimator rotateAnimator;

    /**
     * Latest song info; the click handlers read this field rather than their captured argument, so
     * they see the state last written by a refresh or by a like, collect or follow change.
     */
    private NewSongInfoItem songInfoItem;

    /**
     * Both are found in initPlayPage and are null until the player page has been instantiated.
     */
    LtyLrcView lrcView;
    QMUIProgressBar progressBar;


    /**
     * Also runs right after onCreate, so the first screen sees refreshData's request as well as
     * the one from initPlayPage.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshData();
    }

    /**
     * Sends the same info request as fetchSongInfo but only updates the service's info and the
     * comment count, like and collect icons; it neither rebuilds pages nor downloads or reloads
     * files.
     */
    private void refreshData() {
        // Null when the extra is missing and "" when there is no intent; isEmpty covers both.
        final String songId = getSongId();
        if (TextUtils.isEmpty(songId)) {
            Toast.makeText(context, getString(R.string.no_song_found), Toast.LENGTH_SHORT).show();
        } else {
            // Saved before the request, so the id is kept as last played even if the request
            // fails.
            Utils.setConfigKey(context, Last_PLAY_SONG_ID, songId);
            compositeDisposable.add(serverAPI.getSongInfoById(songId, dataStore.getUserId())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .filter(new Predicate<SongInfoModel>() {
                        @Override
                        public boolean test(SongInfoModel songInfoModel) throws Exception {
                            boolean isValid = true;
                            if (songInfoModel.getResult() != 1) {
                                isValid = false;
                                Utils.showToastWithString(context, songInfoModel.getReason());
                            }
                            return isValid;
                        }
                    })
                    .map(new Function<SongInfoModel, NewSongInfoItem>() {
                        @Override
                        public NewSongInfoItem apply(SongInfoModel songInfoModel) throws Exception {
                            // Takes the first entry of the song list; a missing or empty list
                            // throws, and the error consumer then shows the network error toast.
                            return songInfoModel.getData().getNewSongInfo().get(0);
                        }
                    })
                    .subscribe(new Consumer<NewSongInfoItem>() {
                        @Override
                        public void accept(final NewSongInfoItem songInfoItem) throws Exception {

                            // Keeps the service's copy of the song info in step with what the page
                            // shows.
                            if (playService != null && songInfoItem != null) {
                                playService.updateSongInfo(songInfoItem);
                            }

                            refreshPageData(songInfoItem);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Utils.showNetworkErrorToast(context);
                        }
                    }));
        }
    }

    /**
     * Updates the current-song field always, but touches views only once the player page exists;
     * the collect icon is bound by ButterKnife yet still updated only inside that check.
     */
    private void refreshPageData(NewSongInfoItem songInfoItem) {
        this.songInfoItem = songInfoItem;
        if (playPage != null) {
            TextView num = playPage.findViewById(R.id.play_song_comment_num);
            num.setText(Utils.formatNum(songInfoItem.getCommentTimes()));

            ImageView zan = playPage.findViewById(R.id.play_song_zan_icon);
            // Only the exact string "1" shows the pressed icon; null or any other value shows the
            // plain one.
            if (TextUtils.equals(songInfoItem.getLikeShip(), "1")) {
                zan.setImageResource(R.drawable.ic_zan_pressed);
            } else {
                zan.setImageResource(R.drawable.ic_zan);
            }

            if (TextUtils.equals(songInfoItem.getCollectShip(), "1")) {
                collect.setImageResource(R.drawable.ic_add_to_favorite_pressed);
            } else {
                collect.setImageResource(R.drawable.ic_add_to_favorite);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created first, before setUpPages and the RxBus subscription below, which both lead to
        // code that adds to it.
        compositeDisposable = new CompositeDisposable();
        setContentView(R.layout.activity_play);
        ButterKnife.bind(this);

        // May return null; every later use of playService checks for that.
        playService = LtyApp.getApplication().getPlayService();

        setUpPages();

        // Restores the persisted loop choice: white tint means loop on, black means off, matching
        // the toggle in onClick.
        String isLoopString = Utils.getConfigKey(context, PLAY_SONG_LOOP);
        if (!TextUtils.isEmpty(isLoopString) && !TextUtils.equals(isLoopString, "0")) {
            loopIcon.setColorFilter(ContextCompat.getColor(this, R.color.qmui_config_color_white));
            isLoop = true;
        } else {
            loopIcon.setColorFilter(ContextCompat.getColor(this, R.color.qmui_config_color_black));
            isLoop = false;
        }

        // Maps service events to the UI: isPause is checked first, then isStart, and anything else
        // counts as completion, so an event with both flags set is handled as a pause.
        compositeDisposable.add(RxBus.getPlayCompleteEventObservable().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<PlayCompletionEvent>() {
            @Override
            public void accept(PlayCompletionEvent playCompletionEvent) throws Exception {
                if (playCompletionEvent.isPause) {
                    onPauseEvent();
                } else if (playCompletionEvent.isStart) {
                    onStartEvent();
                } else {
                    // Passes null because onCompletion only updates views and never touches the
                    // player.
                    onCompletion(null);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        }));

        // Starts the bar at 0; its maximum and real position are set later in onSongPrepared.
        resetSeekBar();
    }

    /**
     * Audio and lyrics are stored under the song id in separate folders; only the audio file
     * decides between downloading and loading, and a missing lyric file is still passed to
     * loadSong.
     */
    private void checkIfNeedFetchData(NewSongInfoItem songInfoItem) {
        String songId = songInfoItem.getNewSongId();
        if (TextUtils.isEmpty(songId)) {
            return;
        }
        File songFile = new File(StorageUtil.getNewSongsDir(context),
                songId);
        File lrcFile = new File(StorageUtil.getNewLyricsDir(context),
                songId);
        if (!songFile.exists()) {
            // Stops whatever is playing first, so the previous song does not keep running while
            // this one downloads.
            if (playService != null && playService.isPlaying()) {
                playService.stopAndReset();
            }
            // Subscribed before the download starts so the first progress events reach the ring;
            // each call adds one more subscription.
            beginDownloadListener();
            downloadSong(songInfoItem);
        } else {
            loadSong(songInfoItem, songFile, lrcFile);
            if (progressBar != null) {
                // Set to 100 without animation because there is nothing to download.
                progressBar.setProgress(100, false);
            }
        }
    }

    /**
     * Returns "" without an intent and null when the extra is absent; callers test with
     * TextUtils.isEmpty.
     */
    private String getSongId() {
        Intent intent = getIntent();
        String songId = "";
        if (intent != null) {
            songId = intent.getStringExtra(SONG_ID);
        }
        return songId;
    }

    private boolean isViewAction(){
        Intent intent = getIntent();
        if (intent != null) {
            return intent.getBooleanExtra(VIEW_ACTION,false);
        }
        return false;
    }

    private void beginDownloadListener() {
        compositeDisposable.add(RxBus.getProgressObservable().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<DownloadProgressEvent>() {
            @Override
            public void accept(DownloadProgressEvent downloadProgressEvent) throws Exception {
                if (progressBar != null) {
                    // A finished event forces 100 whatever its percent says; otherwise the percent
                    // is shown with animation.
                    if (downloadProgressEvent.isFinished()) {
                        progressBar.setProgress(100, true);
                    } else {
                        progressBar.setProgress(downloadProgressEvent.getProgressPercent(), true);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            // Errors on the progress stream are dropped without any message.
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        }));
    }

    /**
     * The full load path, started from initPlayPage: on success it binds both pages, updates the
     * service's info, then checks for local files.
     */
    private void fetchSongInfo(String songId) {
        if (TextUtils.isEmpty(songId)) {
            Toast.makeText(context, getString(R.string.no_song_found), Toast.LENGTH_SHORT).show();
        } else {
            Utils.setConfigKey(context, Last_PLAY_SONG_ID, songId);
            compositeDisposable.add(serverAPI.getSongInfoById(songId, dataStore.getUserId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).filter(new Predicate<SongInfoModel>() {
                @Override
                public boolean test(SongInfoModel songInfoModel) throws Exception {
                    boolean isValid = true;
                    if (songInfoModel.getResult() != 1) {
                        isValid = false;
                        Utils.showToastWithString(context, songInfoModel.getReason());
                    }

                    return isValid;
                }
            }).map(new Function<SongInfoModel, NewSongInfoItem>() {
                @Override
                public NewSongInfoItem apply(SongInfoModel songInfoModel) throws Exception {
                    return songInfoModel.getData().getNewSongInfo().get(0);
                }
            }).subscribe(new Consumer<NewSongInfoItem>() {
                @Override
                public void accept(NewSongInfoItem songInfoItem) throws Exception {
                    // initPage runs before checkIfNeedFetchData so the animator and page views
                    // exist before playback can start and send events.
                    initPage(songInfoItem);

                    if (playService != null && songInfoItem != null) {
                        playService.updateSongInfo(songInfoItem);
                    }

                    checkIfNeedFetchData(songInfoItem);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    Utils.showNetworkErrorToast(context);
                }
            }));
        }
    }

    /**
     * Downloads audio and lyrics together and loads them only when both bodies arrive; if either
     * request fails, the error consumer shows a network toast and nothing is loaded.
     */
    private void downloadSong(final NewSongInfoItem songInfoItem) {
        String songUrl = songInfoItem.getOneChannelMakeup();
        if (TextUtils.isEmpty(songUrl)) {
            Toast.makeText(context, getString(R.string.no_song_found), Toast.LENGTH_SHORT).show();
        } else {
            Observable<ResponseBody> songObs = downloadAPI.downloadFile(songUrl);
            Observable<ResponseBody> lrcObs = downloadAPI.downloadFile(songInfoItem.getLyricFile());
            compositeDisposable.add(
                    Observable.zip(songObs, lrcObs, new BiFunction<ResponseBody, ResponseBody, ResponseBody[]>() {
                        @Override
                        public ResponseBody[] apply(ResponseBody responseBody, ResponseBody responseBody2) throws Exception {
                            ResponseBody[] responseBodies = new ResponseBody[2];
                            responseBodies[0] = responseBody;
                            responseBodies[1] = responseBody2;
                            return responseBodies;
                        }
                    }).map(new Function<ResponseBody[], File[]>() {
                        @Override
                        public File[] apply(ResponseBody[] responseBodies) throws Exception {
                            File songFile = new File(StorageUtil.getNewSongsDir(context), songInfoItem.getNewSongId());
                            if (!StorageUtil.writeFile(songFile, responseBodies[0].byteStream())) {
                                Utils.showToastWithString(context, R.string.download_song_failed);
                            }

                            File lrcFile = new File(StorageUtil.getNewLyricsDir(context), songInfoItem.getNewSongId());
                            if (!StorageUtil.writeFile(lrcFile, responseBodies[1].byteStream())) {
                                Utils.showToastWithString(context, R.string.download_lyric_failed);
                            }

                            File[] files = new File[2];
                            files[0] = songFile;
                            files[1] = lrcFile;
                            return files;
                        }
                    })
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<File[]>() {
                                @Override
                                public void accept(File[] files) throws Exception {
                                    // files[0] is the audio file and files[1] the lyric file, in
                                    // the order built by the map above.
                                    loadSong(songInfoItem, files[0], files[1]);
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    Utils.showNetworkErrorToast(context);
                                }
                            }));
        }
    }

    /**
     * Calls start only when the service exists and is not already playing.
     */
    private void startPlay() {
        if (playService != null && !playService.isPlaying()) {
            playService.start();
        }
    }

    /**
     * Loads the lyrics into the view, hands the audio to the service, then wires the play button;
     * setUpEvent runs even when there is no service.
     */
    private void loadSong(NewSongInfoItem songInfoItem, File songFile, File lrcFile) {
        if (lrcView != null) {
            lrcView.loadLrc(lrcFile, new ILrcLoadFinished() {
                @Override
                public void onLoadFinished() {
                    // Runs once the lyrics are parsed; with all views and the service present it
                    // moves the lyrics to the current playback position.
                    if (lrcView == null || seekBar == null) {
                        return;
                    }

                    if (playService == null) {
                        return;
                    }

                    if (lrcView == null) {
                        return;
                    }

                    // Moves the lyrics to where playback already is, for example when the screen
                    // opens while the service is still playing this song.
                    lrcView.onDrag(playService.getCurrentPosition());
                }
            });
        }
        if (playService != null) {
            // Records the play by file name, which is the song id used when the file was created.
            statisticGenerator.newSongPlayed(songFile.getName());
            playService.loadSong(songInfoItem, songFile, new LtyMediaPlayer.SongFileLoadListener() {
                @Override
                public void onSongPrepared(MediaPlayer mp, boolean isPauseState) {
                    // A duration of -1 means the player does not know the length; the labels and
                    // seek bar are then left unchanged.
                    int duration = mp.getDuration();
                    int currentPosition = mp.getCurrentPosition();

                    if (duration != -1 && endTime != null) {
                        endTime.setText(Utils.formatTime(duration));
                    }

                    if (duration != -1) {
                        if (startTime != null) {
                            startTime.setText(Utils.formatTime(currentPosition));
                        }
                        if (seekBar != null) {
                            // The seek bar works in milliseconds, so progress can go straight to
                            // seekTo; a 3-minute song gives a max of 180000.
                            seekBar.setMax(duration);
                            seekBar.setProgress(currentPosition);
                        }
                    }

                    // When opened only to view, nothing is started: a playing service is mirrored
                    // through onStartEvent (icon, animator, polling), otherwise the play icon is
                    // shown.
                    if(isViewAction()){
                        if(playService!=null&&playService.isPlaying()){
                            onStartEvent();
                        }else if(playButton!=null){
                            playButton.setImageResource(R.drawable.ic_play_button);
                        }
                    }else {
                        startPlay();
                    }
                }
            });
        }
        setUpEvent();
    }

    /**
     * Binds every view on both pages from the song info and attaches the comment, like, collect
     * and follow handlers; each call builds a new rotateAnimator.
     */
    private void initPage(final NewSongInfoItem songInfoItem) {
        this.songInfoItem = songInfoItem;

        if (playPage != null) {
            ImageView coverView = playPage.findViewById(R.id.play_circle_cover);
            playCircleContainer = playPage.findViewById(R.id.play_circle_container);

            // Turns 0 to 360 degrees and repeats forever; a null interpolator makes ObjectAnimator
            // use a linear one, so the cover spins at a constant speed.
            rotateAnimator = ObjectAnimator.ofFloat(playCircleContainer, "rotation", 0f, 360f);
            rotateAnimator.setDuration(ROTATION_DURATION);
            rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            rotateAnimator.setInterpolator(null);

            GlideApp.with(this).load(songInfoItem.getCoverPath())
                    .placeholder(Utils.getCircleDrawable()).circleCrop().into(coverView);

            TextView songName = playPage.findViewById(R.id.play_song_name);
            // The selected state lets a title with marquee ellipsizing scroll when it is too long
            // to fit.
            songName.setSelected(true);
            songName.setText(songInfoItem.getNewSongName());

            TextView songAuthor = playPage.findViewById(R.id.play_song_author);
            songAuthor.setText(songInfoItem.getNickName());

            TextView commentNum = playPage.findViewById(R.id.play_song_comment_num);
            commentNum.setText(Utils.formatNum(songInfoItem.getCommentTimes()));

            View commentContainer = playPage.findViewById(R.id.play_comment_container);
            commentContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle args = new Bundle();
                    args.putString("COMMENT_TYPE", "2");
                    args.putString("NEW_SONG_ID", songInfoItem.getNewSongId());
                    Utils.goToPage(view.getContext(), CommentActivity.class, 0, args);
                }
            });

            final ImageView zan = playPage.findViewById(R.id.play_song_zan_icon);
            if (TextUtils.equals(songInfoItem.getLikeShip(), "1")) {
                zan.setImageResource(R.drawable.ic_zan_pressed);
            } else {
                zan.setImageResource(R.drawable.ic_zan);
            }
            zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Decides between like and unlike from the current-song field, so a second tap
                    // after a change or refresh acts on the newest state.
                    if (TextUtils.equals(PlayActivity.this.songInfoItem.getLikeShip(), "1")) {
                        cancelZan(PlayActivity.this.songInfoItem, zan);
                    } else {
                        zan(PlayActivity.this.songInfoItem, zan);
                    }
                }
            });

            if (TextUtils.equals(songInfoItem.getCollectShip(), "1")) {
                collect.setImageResource(R.drawable.ic_add_to_favorite_pressed);
            } else {
                collect.setImageResource(R.drawable.ic_add_to_favorite);
            }
            collect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Chooses collect or uncollect from the current-song field, in the same way as
                    // the like icon above.
                    if (TextUtils.equals(PlayActivity.this.songInfoItem.getCollectShip(), "1")) {
                        cancelCollect(PlayActivity.this.songInfoItem, collect);
                    } else {
                        collect(PlayActivity.this.songInfoItem, collect);
                    }
                }
            });
        }

        if (detailPage != null) {
            ImageView avatar = detailPage.findViewById(R.id.play_song_avatar);

            // Same cover image as the player page, here with corners rounded by 5 dp, converted to
            // pixels.
            GlideApp.with(this).load(songInfoItem.getCoverPath())
                    .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(avatar.getContext(),
                            QMUIDisplayHelper.dp2px(
                                    this,
                                    5), 0)))
                    .placeholder(R.drawable.square_placeholder).into(avatar);

            ImageView lyricAuthorAvatar = detailPage.findViewById(R.id.play_song_lyricist);

            GlideApp.with(this).load(songInfoItem.getHeadImage())
                    .placeholder(Utils.getCircleDrawable()).circleCrop().into(lyricAuthorAvatar);

            ImageView composerAuthorAvatar = detailPage.findViewById(R.id.play_song_composer);
            GlideApp.with(this).load(songInfoItem.getComposerHeadImage()).circleCrop()
                    .placeholder(Utils.getCircleDrawable()).into(composerAuthorAvatar);

            final QMUIRoundButton roundButton = detailPage.findViewById(R.id.play_song_follow);
            // On the user's own song the button reads as "me" and is disabled, so no follow
            // request can be sent for oneself.
            if (TextUtils.equals(songInfoItem.getUserId(), dataStore.getUserId())) {
                roundButton.setText(getString(R.string.me));
                roundButton.setEnabled(false);
            } else {
                if (TextUtils.equals(songInfoItem.getFollowShip(), "1")) {
                    //已经关注，点击取消关注。
                    roundButton.setText(getString(R.string.cancel_follow));
                } else {
                    roundButton.setText(getString(R.string.play_page_follow));
                }
                roundButton.setEnabled(true);
            }

            roundButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Disabled for the duration of the request; follow and unFollow enable it
                    // again on every outcome, which blocks double taps.
                    view.setEnabled(false);
                    if (TextUtils.equals(PlayActivity.this.songInfoItem.getFollowShip(),
                            "1")) {
                        unFollow(roundButton);
                    } else {
                        follow(roundButton);
                    }
                }
            });


            TextView lyricAuthor = detailPage.findViewById(R.id.play_song_lyric_author);
            lyricAuthor.setText(getString(R.string.play_song_lyricist, songInfoItem.getNickName()));

            TextView composer = detailPage.findViewById(R.id.play_song_composer_name);
            composer.setText(getString(R.string.play_song_composer, songInfoItem.getComposer()));

            TextView singer = detailPage.findViewById(R.id.play_song_singer_name);
            singer.setText(getString(R.string.play_song_singer, songInfoItem.getSingerName()));

            TextView songDesc = detailPage.findViewById(R.id.play_song_desc);
            songDesc.setText(songInfoItem.getDescription());

            TextView songTitle = detailPage.findViewById(R.id.play_song_title);
            songTitle.setText(songInfoItem.getNewSongName());

            TextView createTime = detailPage.findViewById(R.id.play_song_time);
            createTime.setText(songInfoItem.getCreateTime());
        }
    }

    /**
     * Returns silently when the user id or song id is empty; on result 1 it sets the zan value to
     * "1" and shows the pressed icon, and it enables the view again on every outcome.
     */
    private void zan(final NewSongInfoItem songInfoItem, final ImageView container) {
        String userId = dataStore.getUserId();
        if (TextUtils.isEmpty(userId)) {
            return;
        }

        String songId = songInfoItem.getNewSongId();
        if (TextUtils.isEmpty(songId)) {
            return;
        }

        compositeDisposable.add(userRepository.zan(userId, songId, "播放界面")
                .subscribe(new Consumer<GeneralResponseModel>() {
                    @Override
                    public void accept(GeneralResponseModel generalResponseModel) throws Exception {
                        if (generalResponseModel.getResult() == 1) {
                            Utils.showToastWithString(context, R.string.zan_success);
                            songInfoItem.setZan("1");
                            container.setImageResource(R.drawable.ic_zan_pressed);
                        } else {
                            Utils.showToastWithString(context, R.string.zan_failed);
                        }
                        container.setEnabled(true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Utils.showNetworkErrorToast(context);
                        container.setEnabled(true);
                    }
                }));
    }

    /**
     * Counterpart of zan: returns silently on an empty id, and on result 1 sets the zan value to
     * "0" and shows the plain icon.
     */
    private void cancelZan(final NewSongInfoItem songInfoItem, final ImageView container) {
        String userId = dataStore.getUserId();
        if (TextUtils.isEmpty(userId)) {
            return;
        }

        String songId = songInfoItem.getNewSongId();
        if (TextUtils.isEmpty(songId)) {
            return;
        }

        compositeDisposable.add(userRepository.calcelZan(userId, songId)
                .subscribe(new Consumer<GeneralResponseModel>() {
                    @Override
                    public void accept(GeneralResponseModel generalResponseModel) throws Exception {
                        if (generalResponseModel.getResult() == 1) {
                            songInfoItem.setZan("0");
                            container.setImageResource(R.drawable.ic_zan);
                            Utils.showToastWithString(context, R.string.zan_cancel_success);
                        } else {
                            Utils.showToastWithString(context, R.string.zan_cancel_failed);
                        }
                        container.setEnabled(true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Utils.showNetworkErrorToast(context);
                        container.setEnabled(true);
                    }
                }));
    }

    /**
     * Same shape as zan: returns silently on an empty id, and on result 1 marks the song collected
     * with "1" and shows the pressed favourite icon.
     */
    private void collect(final NewSongInfoItem songInfoItem, final ImageView container) {
        String userId = dataStore.getUserId();
        if (TextUtils.isEmpty(userId)) {
            return;
        }

        String songId = songInfoItem.getNewSongId();
        if (TextUtils.isEmpty(songId)) {
            return;
        }

        compositeDisposable.add(userRepository.collect(userId, songId, "播放界面")
                .subscribe(new Consumer<GeneralResponseModel>() {
                    @Override
                    public void accept(GeneralResponseModel generalResponseModel) throws Exception {
                        if (generalResponseModel.getResult() == 1) {
                            Utils.showToastWithString(context, R.string.collect_success);
                            songInfoItem.setCollect("1");
                            container.setImageResource(R.drawable.ic_add_to_favorite_pressed);
                        } else {
                            Utils.showToastWithString(context, R.string.collect_failed);
                        }
                        container.setEnabled(true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Utils.showNetworkErrorToast(context);
                        container.setEnabled(true);
                    }
                }));
    }

    /**
     * Counterpart of collect: on result 1 it sets "0" and shows the plain favourite icon; other
     * results only show a toast.
     */
    private void cancelCollect(final NewSongInfoItem songInfoItem, final ImageView container) {
        String userId = dataStore.getUserId();
        if (TextUtils.isEmpty(userId)) {
            return;
        }

        String newSongId = songInfoItem.getNewSongId();
        if (TextUtils.isEmpty(newSongId)) {
            return;
        }

        compositeDisposable.add(userRepository.cancelCollect(userId, newSongId)
                .subscribe(new Consumer<GeneralResponseModel>() {
                    @Override
                    public void accept(GeneralResponseModel generalResponseModel) throws Exception {
                        if (generalResponseModel.getResult() == 1) {
                            Utils.showToastWithString(context, R.string.collect_cancel_success);
                            songInfoItem.setCollect("0");
                            container.setImageResource(R.drawable.ic_add_to_favorite);
                        } else {
                            Utils.showToastWithString(context, R.string.collect_cancel_failed);
                        }
                        container.setEnabled(true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Utils.showNetworkErrorToast(context);
                        container.setEnabled(true);
                    }
                }));
    }

    /**
     * Follows the song's author using the current-song field; both early returns enable the button
     * again, since the click handler disabled it.
     */
    private void follow(final QMUIRoundButton button) {
        String userId = dataStore.getUserId();

        if (TextUtils.isEmpty(userId)) {
            button.setEnabled(true);
            return;
        }

        if (songInfoItem == null) {
            button.setEnabled(true);
            return;
        }

        String targetId = songInfoItem.getUserId();

        compositeDisposable.add(serverAPI.follow(userId, targetId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<FansModel>() {
                    @Override
                    public boolean test(FansModel fansModel) throws Exception {
                        boolean isValid = true;
                        if (fansModel.getResult() != 1) {
                            isValid = false;
                            Utils.showToastWithString(context, fansModel.getReason());
                            button.setEnabled(true);
                        }

                        return isValid;
                    }
                })
                .subscribe(new Consumer<FansModel>() {
                    @Override
                    public void accept(FansModel fansModel) throws Exception {
                        Utils.showToastWithString(context, R.string.follow_success);
                        button.setEnabled(true);
                        button.setText(R.string.cancel_follow);
                        // Setting "1" makes the next tap on the button go to unFollow.
                        songInfoItem.setFollowShip("1");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Utils.showNetworkErrorToast(context);
                        button.setEnabled(true);
                    }
                }));
    }

    /**
     * Mirror of follow that calls the unfollow endpoint, with the same early returns that enable
     * the button again.
     */
    private void unFollow(final QMUIRoundButton button) {
        String userId = dataStore.getUserId();

        if (TextUtils.isEmpty(userId)) {
            button.setEnabled(true);
            return;
        }

        if (songInfoItem == null) {
            button.setEnabled(true);
            return;
        }

        String targetId = songInfoItem.getUserId();

        compositeDisposable.add(serverAPI.unFollow(userId, targetId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<FansModel>() {
                    @Override
                    public boolean test(FansModel fansModel) throws Exception {
                        boolean isValid = true;
                        if (fansModel.getResult() != 1) {
                            isValid = false;
                            Utils.showToastWithString(context, fansModel.getReason());
                            button.setEnabled(true);
                        }

                        return isValid;
                    }
                })
                .subscribe(new Consumer<FansModel>() {
                    @Override
                    public void accept(FansModel fansModel) throws Exception {
                        Utils.showToastWithString(context, R.string.unfollow_success);
                        button.setEnabled(true);
                        button.setText(R.string.play_page_follow);
                        // Any value other than "1" makes the next tap go to follow, so "2" works
                        // as the not-following state here.
                        songInfoItem.setFollowShip("2");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Utils.showNetworkErrorToast(context);
                        button.setEnabled(true);
                    }
                }));
    }

    /**
     * Used on create and on completion; the bar's maximum is left as it is.
     */
    private void resetSeekBar() {
        if (seekBar != null) {
            seekBar.setProgress(0);
        }
    }

    /**
     * One handler for share, back, loop and top bar; the top bar is bound but no case handles it,
     * so tapping it does nothing.
     */
    @OnClick({R.id.play_share, R.id.play_back_container,R.id.play_song_loop,R.id.play_top_bar})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.play_share:
                // Sharing needs the loaded song info, so before the info request succeeds only a
                // toast is shown.
                if (songInfoItem == null) {
                    Utils.showToastWithString(context, R.string.song_not_ready);
                    return;
                }
                // The share link is the fixed base followed by the song id.
                StringBuilder shareUrlBuilder = new StringBuilder();
                shareUrlBuilder.append("http://share.example:3000/share/");
                shareUrlBuilder.append(songInfoItem.getNewSongId());
                String shareUrl = shareUrlBuilder.toString();

                StringBuilder shareText = new StringBuilder();
                shareText.append("分享单曲【").append(songInfoItem.getNewSongName()).append("】").append(shareUrl).append(" (@示例音乐)");

                Utils.showShareSheet(this, shareText.toString(), songInfoItem.getCoverPath(),
                        dataStore.getUserName(), shareUrl, songInfoItem.getNewSongName(),
                        songInfoItem.getCoverPath(), dataStore.getUserId(),
                        songInfoItem.getNewSongId());
                break;
            case R.id.play_back_container:
                finish();
                break;
            case R.id.play_song_loop:
                // Flips the flag, updates tint and toast, passes it to the service, then saves "1"
                // or "0" so the next onCreate restores it.
                isLoop = !isLoop;
                if (isLoop) {
                    Utils.showToastWithString(context, R.string.play_song_loop_success);
                    loopIcon.setColorFilter(ContextCompat.getColor(this, R.color.qmui_config_color_white));
                } else {
                    Utils.showToastWithString(context, R.string.play_song_loop_cancel);
                    loopIcon.setColorFilter(ContextCompat.getColor(this, R.color.qmui_config_color_black));
                }
                if(playService!=null){
                    playService.setLooping(isLoop);
                }
                Utils.setConfigKey(context,PLAY_SONG_LOOP,isLoop?"1":"0");
                break;
        }
    }

    /**
     * Sets up the two-page pager with its indicator and seek-bar handling; an offscreen limit of 2
     * with only two pages keeps both pages attached.
     */
    private void setUpPages() {
        PlayAdapter adapter = new PlayAdapter();
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(2);

        circleIndicator.setViewPager(viewPager);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops the polling loop from moving the thumb while the user drags it.
                isDragging = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (playService != null) {
                    // Seeks only when the finger lifts, and only then moves the lyrics to the same
                    // position in milliseconds, so dragging does not seek on every step.
                    playService.seekTo(seekBar.getProgress());

                    if (lrcView != null) {
                        lrcView.onDrag(seekBar.getProgress());
                    }
                }

                isDragging = false;
            }
        });
    }

    /**
     * Serves two fixed pages whose views are cached in the activity fields; position 0 is the
     * player and any other position is the detail page.
     */
    private class PlayAdapter extends PagerAdapter {

        @Override
        public void destroyItem(ViewGroup container, final int position, Object object) {
            // Removes the view but keeps the field, so a later instantiateItem adds the same view
            // back.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LayoutInflater inflater = LayoutInflater.from(container.getContext());
            switch (position) {
                case 0:
                    // Inflated only the first time; later calls reuse the cached view.
                    if (playPage == null) {
                        playPage = (ViewGroup) inflater.inflate(R.layout.play_page_item, container, false);

                    }
                    container.addView(playPage);
                    // Runs each time page 0 is instantiated, and each run starts a new
                    // fetchSongInfo.
                    initPlayPage();
                    return playPage;
                default:
                    // The detail page is only inflated here; its content is filled by initPage
                    // once the song info arrives.
                    if (detailPage == null) {
                        detailPage = (ViewGroup) inflater.inflate(R.layout.play_page_song_detail, container, false);
                    }
                    container.addView(detailPage);
                    return detailPage;
            }
        }

        /**
         * Binds the lyric view to the service, resets the download ring to 0 and wires the DIY
         * button, then starts the fetch; song loading therefore starts only after the pager
         * creates the player page.
         */
        private void initPlayPage() {
            lrcView = playPage.findViewById(R.id.lrc_view);
            lrcView.setUp(playService);
            progressBar = playPage.findViewById(R.id.play_circle_progress_bar);
            progressBar.setProgress(0, true);

            View diyButtonContainer = playPage.findViewById(R.id.diy_button_container);
            diyButtonContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The DIY screen needs the id from getOrigSongId, so it stays closed until
                    // info has loaded and that id is present.
                    if (songInfoItem == null || TextUtils.isEmpty(songInfoItem.getOrigSongId())) {
                        Utils.showToastWithString(context, R.string.no_song_found);
                        return;
                    }
                    Bundle args = new Bundle();
                    args.putString("ORIG_SONG_ID", songInfoItem.getOrigSongId());
                    args.putString("ACTIVITYID", "0");
                    Utils.goToPage(context, DIYActivity.class, 0, args);
                }
            });

            fetchSongInfo(getSongId());
        }
    }

    /**
     * Resets lyrics, time label and seek bar to the start; when not looping it also pauses the
     * cover and stops the polling loop, while looping leaves both running.
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        if (lrcView != null) {
            lrcView.onDrag(0L);
        }
        if (startTime != null) {
            startTime.setText("00:00");
        }
        resetSeekBar();
        if (!isLoop) {
            pauseAnimator();

            if (playButton != null) {
                playButton.setImageResource(R.drawable.ic_play_button);
            }

            if (handler != null) {
                handler.removeCallbacks(runnable);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the polling loop before clearing the subscriptions, so no callback or tick touches
        // views after destruction.
        handler.removeCallbacks(runnable);
        compositeDisposable.clear();
        super.onDestroy();
    }

    /**
     * Called on each loadSong; setting the listener again replaces the old one, so there is still
     * one toggle per tap.
     */
    private void setUpEvent() {
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                togglePlay();
            }
        });
    }

    /**
     * Handles a pause event: pauses the cover, stops the polling loop and shows the play icon.
     */
    private void onPauseEvent() {
        pauseAnimator();
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        if (playButton != null) {
            playButton.setImageResource(R.drawable.ic_play_button);
        }
    }

    /**
     * Handles a start event: shows the pause icon, spins the cover if its view exists, and starts
     * the polling loop, which then reschedules itself.
     */
    private void onStartEvent() {
        if (playButton != null) {
            playButton.setImageResource(R.drawable.ic_pause_button);
        }
        if (playCircleContainer != null) {
            startAnimator();
        }
        handler.post(runnable);
    }

    private void startAnimator() {
        if (rotateAnimator != null) {
            // resume continues from the angle where the cover was paused; start would jump back to
            // 0 degrees.
            if (rotateAnimator.isPaused()) {
                rotateAnimator.resume();
            } else {
                rotateAnimator.start();
            }
        }
    }

    private void pauseAnimator() {
        if (rotateAnimator != null) {
            // Pauses only an animator that has been started, so pausing before any playback does
            // nothing.
            if (rotateAnimator.isStarted() || rotateAnimator.isRunning()) {
                rotateAnimator.pause();
            }
        }
    }

    /**
     * Only commands the service and changes no view itself.
     */
    private void togglePlay() {
        if (playService != null) {
            if (!playService.isPlaying()) {
                playService.start();
            } else {
                playService.pause();
            }
        }
    }

    /**
     * Created when the activity is built on the main thread, so the runnable runs there and may
     * touch views.
     */
    private Handler handler = new Handler();

    // Updates the elapsed time, seek bar and lyrics while playing
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Skips the update when there is no service, playback is stopped or the user is
            // dragging, but still reschedules below.
            if (playService != null && playService.isPlaying() && !isDragging) {
                int currentPosition = playService.getCurrentPosition();
                startTime.setText(Utils.formatTime(currentPosition));
                if (seekBar != null) {
                    seekBar.setProgress(currentPosition);
                }
                if (lrcView != null) {
                    lrcView.updateTime(currentPosition);
                }
            }
            // Re-posts itself every 100 ms; the loop ends only through removeCallbacks on pause,
            // completion without loop, or destroy.
            handler.postDelayed(this, PLAY_INTERVAL);
        }
    };
}
