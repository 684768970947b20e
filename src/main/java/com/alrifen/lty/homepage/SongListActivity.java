/*
 * Shows three song lists in a ViewPager under a QMUI tab bar, and fills all three from a single
 * getMoreNewSongs response whose Data holds one list per page. onCreate binds the views,
 * subscribes to play-completion events, builds the top bar and the pages, and then posts
 * fetchData, so the pager has made its RecyclerViews before onDataFetched gives each adapter its
 * list. Tapping a row opens PlayActivity. A row's more button first loads that song's collect
 * state and comment count through fetchNewSongInfoBeforeShowSheet, then opens a bottom sheet
 * leading to DIY, collect or cancel-collect, comments or sharing. Every subscription goes into one
 * CompositeDisposable that onDestroy clears, and the top-bar play icon spins only while the
 * activity is started and the player is playing.
 */
package com.alrifen.lty.homepage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.alrifen.lty.GlideApp;
import com.alrifen.lty.R;
import com.alrifen.lty.activities.DIYActivity;
import com.alrifen.lty.app.BaseActivity;
import com.alrifen.lty.app.BottomSheetClickListener;
import com.alrifen.lty.app.LtyMediaPlayer;
import com.alrifen.lty.app.PlayActivity;
import com.alrifen.lty.app.PlayCompletionEvent;
import com.alrifen.lty.app.RoundedCornersTransformation;
import com.alrifen.lty.app.UserRepository;
import com.alrifen.lty.http.LtyServerAPI;
import com.alrifen.lty.http.RxBus;
import com.alrifen.lty.model.GeneralResponseModel;
import com.alrifen.lty.model.mainpage.more.Data;
import com.alrifen.lty.model.mainpage.more.EditerRecommendSongsInfoItem;
import com.alrifen.lty.model.mainpage.more.MoreModel;
import com.alrifen.lty.model.mainpage.more.NewLyricistGoodSongsItem;
import com.alrifen.lty.model.mainpage.more.NewSongsHistoryInfoItem;
import com.alrifen.lty.model.songinfo.NewSongInfoItem;
import com.alrifen.lty.model.songinfo.SongInfoModel;
import com.alrifen.lty.profile.CommentActivity;
import com.alrifen.lty.store.DataStore;
import com.alrifen.lty.utils.Utils;
import com.viewpagerindicator.UnderlinePageIndicator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

/**
 * Started with an int extra under SONG_LIST_PAGE_TYPE that picks the first tab shown. The static
 * accept method reports which of those int values this screen handles.
 */
public class SongListActivity extends BaseActivity {
    /**
     * Intent extra key that holds an int page index. getPageType reads it with a default of 0 and
     * maps it through PageItemType.getFromIndex to choose the starting tab.
     */
    public static final String SONG_LIST_PAGE_TYPE = "PAGE_TYPE";

    /**
     * Tab bar whose three tabs are added by setUpPages in the same order as the pager positions 0,
     * 1 and 2.
     */
    @BindView(R.id.song_list_tab)
    QMUITabSegment tabSegment;
    /**
     * Underline that follows the pager. setUpPages attaches it to the ViewPager with fading turned
     * off, so it stays visible.
     */
    @BindView(R.id.song_list_underline)
    UnderlinePageIndicator indicator;
    @BindView(R.id.song_list_view_pager)
    ViewPager viewPager;
    @BindView(R.id.simple_top_bar_left_icon)
    ImageView back;
    @BindView(R.id.simple_top_bar_title)
    TextView title;
    /**
     * Top-bar right icon. It spins with rotateAnimation while playback runs, and a tap on its
     * container opens the player.
     */
    @BindView(R.id.simple_top_bar_right_icon)
    ImageView playButton;

    @Inject
    Context context;
    @Inject
    DataStore dataStore;
    @Inject
    LtyServerAPI serverAPI;
    @Inject
    LtyMediaPlayer ltyMediaPlayer;
    @Inject
    UserRepository userRepository;
    /**
     * Created in onCreate and holds every subscription this screen makes, so the clear in
     * onDestroy stops all pending callbacks in one step.
     */
    @NonNull
    CompositeDisposable compositeDisposable;
    /**
     * Built once in onCreate and shared by onStart, onStop and the play-completion handler, which
     * start or clear it on playButton.
     */
    private RotateAnimation rotateAnimation;

    /**
     * Holds the last getMoreNewSongs response. It is stored before the result code is checked, so
     * it also holds responses that failed.
     */
    MoreModel mainPageMoreModel;

    /**
     * Page views for pager positions 0, 1 and 2. pagerAdapter.instantiateItem creates them lazily,
     * so each stays null until the pager asks for its page, and onDataFetched skips a null one.
     */
    private RecyclerView recommendList;
    private RecyclerView beginnerList;
    private RecyclerView rankList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_song_list);
        ButterKnife.bind(this);
        rotateAnimation = Utils.generateRotationAnimation();
        compositeDisposable = new CompositeDisposable();
        // Stops the play icon spinning when a track finishes. The events are observed on the main
        // thread because clearAnimation touches a view.
        compositeDisposable.add(RxBus.getPlayCompleteEventObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PlayCompletionEvent>() {
                    @Override
                    public void accept(PlayCompletionEvent playCompletionEvent) throws Exception {
                        if (playButton != null) {
                            playButton.clearAnimation();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // errors are ignored
                    }
                }));
        setUpTopBar();
        setUpPages();
        // onDataFetched fills only lists that already exist, so the request starts once the pager
        // has been laid out and has made its pages.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                fetchData();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear disposes the play-completion subscription and any request still in flight, so no
        // toast, callback or adapter update runs after the activity is destroyed.
        compositeDisposable.clear();
    }

    /**
     * Requests the data for all three pages at once on an IO thread and handles the reply on the
     * main thread, because onDataFetched updates adapters. A result of 1 fills the lists, and any
     * other result shows the server's reason as a toast. Errors are swallowed, and nothing here
     * calls fetchData again, so after a network failure the lists stay empty.
     */
    private void fetchData() {
        compositeDisposable.add(serverAPI.getMoreNewSongs().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MoreModel>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull MoreModel moreModel) throws Exception {
                        mainPageMoreModel = moreModel;
                        if (moreModel.getResult() == 1) {
                            onDataFetched(moreModel.getData());
                        } else {
                            Toast.makeText(context, moreModel.getReason(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                        // errors are ignored
                    }
                }));
    }

    /**
     * Replaces each existing page's rows with the matching Data list: recommendList gets
     * getEditerRecommendSongsInfo, beginnerList gets getNewLyricistGoodSongs and rankList gets
     * getNewSongsHistoryInfo. A page whose RecyclerView was never created is skipped and gets no
     * data later. Each cast relies on pagerAdapter having set exactly that adapter type on that
     * list.
     */
    private void onDataFetched(Data data) {
        if (recommendList != null) {
            RecommendPageAdapter adapter = (RecommendPageAdapter) recommendList.getAdapter();
            adapter.setNewData(data.getEditerRecommendSongsInfo());
        }
        if (beginnerList != null) {
            BeginnerPageAdapter beginnerPageAdapter = (BeginnerPageAdapter) beginnerList.getAdapter();
            beginnerPageAdapter.setNewData(data.getNewLyricistGoodSongs());
        }
        if (rankList != null) {
            SongListRankAdapter rankListAdapter = (SongListRankAdapter) rankList.getAdapter();
            rankListAdapter.setNewData(data.getNewSongsHistoryInfo());
        }
    }

    /**
     * Reads the start tab from the launch intent. A missing extra gives index 0, and a null intent
     * gives PageItemType.NONE, which the switch in setUpPages sends to its default case, the first
     * tab.
     */
    private PageItemType getPageType() {
        Intent intent = getIntent();
        return intent != null ? PageItemType.getFromIndex(intent.getIntExtra(SONG_LIST_PAGE_TYPE, 0)) : PageItemType.NONE;
    }

    private void setUpTopBar() {
        back.setImageResource(R.drawable.ic_back);
        title.setText(getString(R.string.home_page_song_list_title));
        playButton.setImageResource(R.drawable.ic_play);
    }


    /**
     * Checks the player on every start instead of tracking its state, so the icon matches playback
     * each time the screen comes back.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (ltyMediaPlayer.isPlaying()) {
            playButton.startAnimation(rotateAnimation);
        } else {
            playButton.clearAnimation();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Always stops the spin while the screen is hidden. onStart restarts it if playback is
        // still running.
        playButton.clearAnimation();
    }

    /**
     * Both top-bar containers share this handler. The left one closes the screen, and the right
     * one opens the player through Utils.viewPlayer.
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
        }
    }

    /**
     * Serves the three page RecyclerViews and uses each view itself as the page key object, which
     * is why isViewFromObject compares by identity.
     */
    private PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            // Fixed at three pages. The positions must match the three tabs added in setUpPages
            // and the three list fields.
            return 3;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each case builds its list only on the first request, adds it to the container and
            // returns it. Later calls return the cached view without adding it again. Any position
            // outside 0 to 2 falls into case 0.
            switch (position) {
                case 0:
                default:
                    if (recommendList == null) {
                        recommendList = new RecyclerView(container.getContext());
                        recommendList.setLayoutManager(new LinearLayoutManager(container.getContext()));
                        // Created with null data. Rows arrive later through setNewData in
                        // onDataFetched.
                        RecommendPageAdapter adapter = new RecommendPageAdapter(null);
                        recommendList.setAdapter(adapter);
                        recommendList.setPadding(0, 0, 0, QMUIDisplayHelper.dp2px(SongListActivity.this, 1));
                        container.addView(recommendList);
                    }
                    return recommendList;
                case 1:
                    if (beginnerList == null) {
                        beginnerList = new RecyclerView(container.getContext());
                        beginnerList.setLayoutManager(new LinearLayoutManager(container.getContext()));
                        beginnerList.setPadding(0, 0, 0, QMUIDisplayHelper.dp2px(SongListActivity.this, 1));
                        BeginnerPageAdapter beginnerAdapter = new BeginnerPageAdapter(null);
                        beginnerList.setAdapter(beginnerAdapter);
                        container.addView(beginnerList);
                    }
                    return beginnerList;
                case 2:
                    if (rankList == null) {
                        rankList = new RecyclerView(container.getContext());
                        rankList.setLayoutManager(new LinearLayoutManager(container.getContext()));
                        rankList.setPadding(0, 0, 0, QMUIDisplayHelper.dp2px(SongListActivity.this, 1));
                        SongListRankAdapter rankAdapter = new SongListRankAdapter(null);
                        rankList.setAdapter(rankAdapter);
                        container.addView(rankList);
                    }
                    return rankList;
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view from the container but leaves the list field set. With an offscreen
            // limit of 2 on three pages, the pager keeps every page alive, so swiping does not
            // destroy pages.
            container.removeView((View) object);
        }
    };

    /**
     * Attaches pagerAdapter, links the indicator and the tab bar to the pager, adds the three tabs
     * in pager order, then selects the start tab from getPageType.
     */
    private void setUpPages() {
        viewPager.setAdapter(pagerAdapter);
        // A limit of 2 with three pages keeps all pages created, so once the pager has laid out,
        // onDataFetched finds every list non-null.
        viewPager.setOffscreenPageLimit(2);
        indicator.setFades(false);
        indicator.setViewPager(viewPager);
        tabSegment.setDefaultNormalColor(ContextCompat.getColor(this, R.color.my_profile_tab_default_color));
        tabSegment.setDefaultSelectedColor(ContextCompat.getColor(this, R.color.colorPrimary));
        tabSegment.addTab(new QMUITabSegment.Tab(getString(R.string.editor_recommendation)));
        tabSegment.addTab(new QMUITabSegment.Tab(getString(R.string.new_song_rank)));
        QMUITabSegment.Tab historyRankTab = new QMUITabSegment.Tab(ContextCompat.getDrawable(this, R.drawable.song_list_rank), null, getString(R.string.history_rank), true);
        tabSegment.addTab(historyRankTab);
        tabSegment.setHasIndicator(false);
        // The tabs are added by hand above. This call links them to the pager, so tapping a tab
        // and swiping a page keep each other in step.
        tabSegment.setupWithViewPager(viewPager, false);
        tabSegment.setMode(QMUITabSegment.MODE_FIXED);
        tabSegment.setIndicatorWidthAdjustContent(false);
        PageItemType pageItemType = getPageType();
        // A tab index equals a pager position. IMAGE shares the third tab with RANK, and NONE or
        // any other type opens the first tab.
        switch (pageItemType) {
            case RECOMMEND:
                tabSegment.selectTab(0);
                break;
            case BEGINNER:
                tabSegment.selectTab(1);
                break;
            case RANK:
                tabSegment.selectTab(2);
                break;
            case IMAGE:
                tabSegment.selectTab(2);
                break;
            default:
                tabSegment.selectTab(0);
                break;
        }
    }

    /**
     * Binds editor-recommended songs into production_item rows. BeginnerPageAdapter and
     * SongListRankAdapter follow the same row-click and bottom-sheet flow, each with its own item
     * type.
     */
    private class RecommendPageAdapter extends BaseQuickAdapter<EditerRecommendSongsInfoItem, BaseViewHolder> {
        public RecommendPageAdapter(@Nullable List<EditerRecommendSongsInfoItem> data) {
            super(R.layout.production_item, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, final EditerRecommendSongsInfoItem editerRecommendSongsInfoItem) {
            ImageView cover = baseViewHolder.getView(R.id.production_cover);
            final Context context = cover.getContext();
            // Shows the square placeholder until the cover loads, and applies the rounded-corner
            // transform to the loaded bitmap.
            GlideApp.with(context)
                    .load(editerRecommendSongsInfoItem.getCoverPath())
                    .placeholder(R.drawable.square_placeholder)
                    .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(context, 7, 0)))
                    .into(cover);
            TextView textView = baseViewHolder.getView(R.id.production_song_name);
            textView.setText(editerRecommendSongsInfoItem.getNewSongName());
            TextView playNum = baseViewHolder.getView(R.id.production_play_num);
            playNum.setText(Utils.formatNum(editerRecommendSongsInfoItem.getPlayTimes()));
            TextView author = baseViewHolder.getView(R.id.production_author);
            author.setText(editerRecommendSongsInfoItem.getNickName());
            final View container = baseViewHolder.getView(R.id.production_container);
            // Tapping the row opens PlayActivity with this item's new song id under PLAY_SONG_ID.
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("PLAY_SONG_ID", editerRecommendSongsInfoItem.getNewSongId());
                    Utils.goToPage(v.getContext(), PlayActivity.class, 0, bundle);
                }
            });
            ImageView more = baseViewHolder.getView(R.id.production_more);
            more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Disabled while the song info loads so repeated taps do not start more
                    // requests; either callback enables it again.
                    v.setEnabled(false);
                    // The sheet is built only from what this request returns, so each tap shows
                    // the song's collect state and comment count at that moment, not at list load
                    // time.
                    fetchNewSongInfoBeforeShowSheet(editerRecommendSongsInfoItem.getNewSongId(), new IFetchNewSong() {
                        @Override
                        public void onNewSongFetchFailed() {
                            v.setEnabled(true);
                        }

                        @Override
                        public void onNewSongFetched(final boolean isCollected, final String commentTimes) {
                            v.setEnabled(true);
                            Utils.showBottomSheet(v.getContext(),
                                    editerRecommendSongsInfoItem.getNewSongName(),
                                    isCollected,
                                    commentTimes,
                                    new BottomSheetClickListener() {
                                        @Override
                                        public void onItemClicked(int index) {
                                            // Index values 0 to 3 are handled here. Any other
                                            // index does nothing.
                                            switch (index) {
                                                case 0:
                                                    Bundle bundle = new Bundle();
                                                    bundle.putString("ORIG_SONG_ID", editerRecommendSongsInfoItem.getOrigSongId());
                                                    bundle.putString("ACTIVITYID", "0");
                                                    // DIY is keyed by the original song id, while
                                                    // playing, collecting and comments use the new song
                                                    // id.
                                                    Utils.goToPage(context, DIYActivity.class, 0, bundle);
                                                    break;
                                                case 1:
                                                    // isCollected is the value captured when this sheet
                                                    // opened. The next tap on more fetches it again
                                                    // instead of reusing this flag.
                                                    if (isCollected) {
                                                        cancelCollect(editerRecommendSongsInfoItem.getNewSongId());
                                                    } else {
                                                        collect(editerRecommendSongsInfoItem.getNewSongId());
                                                    }
                                                    break;
                                                case 2:
                                                    Bundle commentBundle = new Bundle();
                                                    commentBundle.putString("COMMENT_TYPE", "2");
                                                    commentBundle.putString("NEW_SONG_ID", editerRecommendSongsInfoItem.getNewSongId());
                                                    Utils.goToPage(v.getContext(), CommentActivity.class, 0, commentBundle);
                                                    break;
                                                case 3:
                                                    // The share link is built from the original song id.
                                                    // The share text puts the new song name in brackets,
                                                    // followed by the link and a fixed tag.
                                                    String shareUrl = "http://share.example:3000/share/" + editerRecommendSongsInfoItem.getOrigSongId();
                                                    String text = "分享单曲【" + editerRecommendSongsInfoItem.getNewSongName() + "】" + shareUrl
                                                            + " (@示例官方)";
                                                    // The current user's name and id from dataStore go
                                                    // along with this song's name, cover path, new song
                                                    // id and the link.
                                                    Utils.showShareSheet(SongListActivity.this,
                                                            text,
                                                            editerRecommendSongsInfoItem.getCoverPath(),
                                                            dataStore.getUserName(),
                                                            shareUrl,
                                                            editerRecommendSongsInfoItem.getNewSongName(),
                                                            editerRecommendSongsInfoItem.getCoverPath(),
                                                            dataStore.getUserId(),
                                                            editerRecommendSongsInfoItem.getNewSongId());
                                                    break;
                                            }
                                        }
                                    });
                        }
                    });
                }
            });
        }
    }

    /**
     * Same row layout and flow as RecommendPageAdapter, for the getNewLyricistGoodSongs list; only
     * the item type differs.
     */
    private class BeginnerPageAdapter extends BaseQuickAdapter<NewLyricistGoodSongsItem, BaseViewHolder> {
        public BeginnerPageAdapter(@Nullable List<NewLyricistGoodSongsItem> data) {
            super(R.layout.production_item, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, final NewLyricistGoodSongsItem newLyricistGoodSongs) {
            ImageView cover = baseViewHolder.getView(R.id.production_cover);
            final Context context = cover.getContext();
            GlideApp.with(context)
                    .load(newLyricistGoodSongs.getCoverPath())
                    .placeholder(R.drawable.square_placeholder)
                    .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(context, 7, 0)))
                    .into(cover);
            TextView textView = baseViewHolder.getView(R.id.production_song_name);
            textView.setText(newLyricistGoodSongs.getNewSongName());
            TextView playNum = baseViewHolder.getView(R.id.production_play_num);
            playNum.setText(Utils.formatNum(newLyricistGoodSongs.getPlayTimes()));
            TextView author = baseViewHolder.getView(R.id.production_author);
            author.setText(newLyricistGoodSongs.getNickName());
            final View container = baseViewHolder.getView(R.id.production_container);
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("PLAY_SONG_ID", newLyricistGoodSongs.getNewSongId());
                    Utils.goToPage(v.getContext(), PlayActivity.class, 0, bundle);
                }
            });
            ImageView more = baseViewHolder.getView(R.id.production_more);
            more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Same guard as in RecommendPageAdapter against overlapping song info
                    // requests. Both callbacks below enable the button again.
                    v.setEnabled(false);
                    fetchNewSongInfoBeforeShowSheet(newLyricistGoodSongs.getNewSongId(), new IFetchNewSong() {
                        @Override
                        public void onNewSongFetchFailed() {
                            v.setEnabled(true);
                        }

                        @Override
                        public void onNewSongFetched(final boolean isCollected, final String commentTimes) {
                            v.setEnabled(true);
                            Utils.showBottomSheet(v.getContext(),
                                    newLyricistGoodSongs.getNewSongName(),
                                    isCollected,
                                    commentTimes,
                                    new BottomSheetClickListener() {
                                        @Override
                                        public void onItemClicked(int index) {
                                            switch (index) {
                                                case 0:
                                                    Bundle bundle = new Bundle();
                                                    bundle.putString("ORIG_SONG_ID", newLyricistGoodSongs.getOrigSongId());
                                                    bundle.putString("ACTIVITYID", "0");
                                                    // Opens DIY for the original song, with the same
                                                    // ACTIVITYID value as the other adapters.
                                                    Utils.goToPage(context, DIYActivity.class, 0, bundle);
                                                    break;
                                                case 1:
                                                    // Acts on the collect state fetched when this sheet
                                                    // opened. A fresh fetch happens only on the next tap
                                                    // on more.
                                                    if (isCollected) {
                                                        cancelCollect(newLyricistGoodSongs.getNewSongId());
                                                    } else {
                                                        collect(newLyricistGoodSongs.getNewSongId());
                                                    }
                                                    break;
                                                case 2:
                                                    Bundle commentBundle = new Bundle();
                                                    commentBundle.putString("COMMENT_TYPE", "2");
                                                    commentBundle.putString("NEW_SONG_ID", newLyricistGoodSongs.getNewSongId());
                                                    Utils.goToPage(v.getContext(), CommentActivity.class, 0, commentBundle);
                                                    break;
                                                case 3:
                                                    // Share link and text are built the same way as in
                                                    // RecommendPageAdapter.
                                                    String shareUrl = "http://share.example:3000/share/" + newLyricistGoodSongs.getOrigSongId();
                                                    String text = "分享单曲【" + newLyricistGoodSongs.getNewSongName() + "】" + shareUrl
                                                            + " (@示例官方)";
                                                    Utils.showShareSheet(SongListActivity.this,
                                                            text,
                                                            newLyricistGoodSongs.getCoverPath(),
                                                            dataStore.getUserName(),
                                                            shareUrl,
                                                            newLyricistGoodSongs.getNewSongName(),
                                                            newLyricistGoodSongs.getCoverPath(),
                                                            dataStore.getUserId(),
                                                            newLyricistGoodSongs.getNewSongId());
                                                    break;
                                            }
                                        }
                                    });
                        }
                    });

                }
            });
        }
    }

    /**
     * Binds the history rank list into song_list_rank_item rows, adding a rank badge for the top
     * positions. Row taps and the more button behave as in the other two adapters.
     */
    private class SongListRankAdapter extends BaseQuickAdapter<NewSongsHistoryInfoItem, BaseViewHolder> {
        public SongListRankAdapter(@Nullable List<NewSongsHistoryInfoItem> data) {
            super(R.layout.song_list_rank_item, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, final NewSongsHistoryInfoItem songEntity) {
            ImageView cover = baseViewHolder.getView(R.id.song_list_rank_avatar);
            final Context context = cover.getContext();
            GlideApp.with(context)
                    .load(songEntity.getCoverPath())
                    .placeholder(R.drawable.square_placeholder)
                    .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(context, 7, 0)))
                    .into(cover);

            // only the first nine entries get a rank icon (ic_rank_1 .. ic_rank_9)
            ImageView rankIcon = baseViewHolder.getView(R.id.song_list_rank_icon);
            // The rank is the item's position in the adapter list, found with indexOf. indexOf
            // matches by equals and returns the first match, so equal items all get the first
            // one's rank. For example, the fourth item has index 3 and loads the drawable named
            // ic_rank_4.
            int rank = getData().indexOf(songEntity);
            if (rank >= 0 && rank < 9) {
                // The drawable is looked up by name at run time, so each ic_rank_N must exist as a
                // drawable in this package. getIdentifier returns 0 when no drawable has that
                // name.
                int iconRes = context.getResources().getIdentifier("ic_rank_" + (rank + 1), "drawable", context.getPackageName());
                rankIcon.setImageResource(iconRes);
                rankIcon.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the badge's space in the layout. Setting visibility in both
                // branches stops a recycled row from keeping an old badge.
                rankIcon.setVisibility(View.INVISIBLE);
            }

            TextView textView = baseViewHolder.getView(R.id.song_list_song_name);
            textView.setText(songEntity.getNewSongName());
            TextView playNum = baseViewHolder.getView(R.id.song_list_play_num);
            playNum.setText(Utils.formatNum(songEntity.getPlayTimes()));
            TextView author = baseViewHolder.getView(R.id.song_list_rank_author);
            author.setText(songEntity.getNickName());
            // The whole rank_container opens PlayActivity, as the row container does in the other
            // adapters.
            final View container = baseViewHolder.getView(R.id.rank_container);
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("PLAY_SONG_ID", songEntity.getNewSongId());
                    Utils.goToPage(v.getContext(), PlayActivity.class, 0, bundle);
                }
            });

            ImageView more = baseViewHolder.getView(R.id.song_list_detail_more);
            more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Same disable-and-restore guard as the other adapters, so overlapping song
                    // info requests cannot start from one row.
                    v.setEnabled(false);
                    fetchNewSongInfoBeforeShowSheet(songEntity.getNewSongId(), new IFetchNewSong() {
                        @Override
                        public void onNewSongFetchFailed() {
                            v.setEnabled(true);
                        }

                        @Override
                        public void onNewSongFetched(final boolean isCollected, final String commentTimes) {
                            v.setEnabled(true);
                            Utils.showBottomSheet(v.getContext(),
                                    songEntity.getNewSongName(),
                                    isCollected,
                                    commentTimes,
                                    new BottomSheetClickListener() {
                                        @Override
                                        public void onItemClicked(int index) {
                                            switch (index) {
                                                case 0:
                                                    Bundle bundle = new Bundle();
                                                    bundle.putString("ORIG_SONG_ID", songEntity.getOrigSongId());
                                                    bundle.putString("ACTIVITYID", "0");
                                                    Utils.goToPage(context, DIYActivity.class, 0, bundle);
                                                    break;
                                                case 1:
                                                    // Uses the collect state captured when this sheet
                                                    // opened, as in the other adapters.
                                                    if (isCollected) {
                                                        cancelCollect(songEntity.getNewSongId());
                                                    } else {
                                                        collect(songEntity.getNewSongId());
                                                    }
                                                    break;
                                                case 2:
                                                    Bundle commentBundle = new Bundle();
                                                    commentBundle.putString("COMMENT_TYPE", "2");
                                                    commentBundle.putString("NEW_SONG_ID", songEntity.getNewSongId());
                                                    Utils.goToPage(v.getContext(), CommentActivity.class, 0, commentBundle);
                                                    break;
                                                case 3:
                                                    // The share link uses the original song id, matching
                                                    // the other two adapters.
                                                    String shareUrl = "http://share.example:3000/share/" + songEntity.getOrigSongId();
                                                    String text = "分享单曲【" + songEntity.getNewSongName() + "】" + shareUrl
                                                            + " (@示例官方)";
                                                    Utils.showShareSheet(SongListActivity.this,
                                                            text,
                                                            songEntity.getCoverPath(),
                                                            dataStore.getUserName(),
                                                            shareUrl,
                                                            songEntity.getNewSongName(),
                                                            songEntity.getCoverPath(),
                                                            dataStore.getUserId(),
                                                            songEntity.getNewSongId());
                                                    break;
                                            }
                                        }
                                    });
                        }
                    });
                }
            });
        }
    }

    /**
     * Loads one song's info for the current user and passes its collect state and comment count to
     * the callback. Without a user id it shows a toast and calls onNewSongFetchFailed. A response
     * whose result is not 1 shows the server's reason and is dropped, and onNewSongFetchFailed is
     * called then too, as it is on an error.
     */
    private void fetchNewSongInfoBeforeShowSheet(String songId, final IFetchNewSong fetchNewSong) {
        String userId = dataStore.getUserId();
        // Checked before any request, so with no user id the caller's button is enabled again
        // through onNewSongFetchFailed without a network call.
        if (TextUtils.isEmpty(userId)) {
            Utils.showToastWithString(context, R.string.user_not_exist);
            fetchNewSong.onNewSongFetchFailed();
        } else {
            // Added to compositeDisposable so that a reply arriving after onDestroy neither shows
            // a sheet nor touches the row's button.
            compositeDisposable.add(serverAPI.getSongInfoById(songId, userId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(new Predicate<SongInfoModel>() {
                        @Override
                        public boolean test(SongInfoModel songInfoModel) throws Exception {
                            boolean result = true;
                            if (songInfoModel.getResult() != 1) {
                                Utils.showToastWithString(context, songInfoModel.getReason());
                                fetchNewSong.onNewSongFetchFailed();
                                result = false;
                            }
                            return result;
                        }
                    })
                    .map(new Function<SongInfoModel, NewSongInfoItem>() {
                        @Override
                        public NewSongInfoItem apply(SongInfoModel songInfoModel) throws Exception {
                            // Uses the first entry of getNewSongInfo. An empty list throws here,
                            // and the exception reaches the error consumer, which shows the
                            // network toast and calls onNewSongFetchFailed.
                            return songInfoModel.getData().getNewSongInfo().get(0);
                        }
                    })
                    .subscribe(new Consumer<NewSongInfoItem>() {
                        @Override
                        public void accept(NewSongInfoItem newSongInfoItem) throws Exception {
                            // A collectShip equal to the string "1" means collected. Any other
                            // value, null included, counts as not collected, because
                            // TextUtils.equals accepts nulls.
                            fetchNewSong.onNewSongFetched(TextUtils.equals(newSongInfoItem.getCollectShip(), "1"), newSongInfoItem.getCommentTimes());
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(final Throwable throwable) throws Exception {
                            Utils.showNetworkErrorToast(context);
                            fetchNewSong.onNewSongFetchFailed();
                        }
                    }));
        }
    }

    /**
     * Adds the song to the user's collection and reports the outcome as a toast. With no user id
     * it shows user_not_exist; an empty song id does nothing at all. No scheduler is set here, so
     * the thread the callbacks run on is whatever userRepository.collect provides.
     */
    private void collect(String newSongId) {
        String userId = dataStore.getUserId();
        if (TextUtils.isEmpty(userId)) {
            Utils.showToastWithString(context, R.string.user_not_exist);
        } else if (!TextUtils.isEmpty(newSongId)) {
            compositeDisposable.add(userRepository.collect(userId, newSongId, "")
                    .subscribe(new Consumer<GeneralResponseModel>() {
                        @Override
                        public void accept(GeneralResponseModel model) throws Exception {
                            // Only a result of 1 counts as success. Any other code shows
                            // collect_failed, with no server reason.
                            if (model.getResult() == 1) {
                                Utils.showToastWithString(context, R.string.collect_success);
                            } else {
                                Utils.showToastWithString(context, R.string.collect_failed);
                            }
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
     * Removes the song from the user's collection, with the same user id and song id checks as
     * collect and its own success and failure toasts. The callbacks' thread likewise comes from
     * userRepository.
     */
    private void cancelCollect(String newSongId) {
        String userId = dataStore.getUserId();
        if (TextUtils.isEmpty(userId)) {
            Utils.showToastWithString(context, R.string.user_not_exist);
        } else if (!TextUtils.isEmpty(newSongId)) {
            compositeDisposable.add(userRepository.cancelCollect(userId, newSongId)
                    .subscribe(new Consumer<GeneralResponseModel>() {
                        @Override
                        public void accept(GeneralResponseModel model) throws Exception {
                            if (model.getResult() == 1) {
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
    }

    /**
     * Called on the main thread. onNewSongFetched runs only after a successful song info response,
     * and onNewSongFetchFailed runs otherwise.
     */
    public interface IFetchNewSong {
        /**
         * isCollected is already decoded from collectShip. commentTimes is passed on as the
         * server's string, unparsed.
         */
        void onNewSongFetched(boolean isCollected, String commentTimes);

        void onNewSongFetchFailed();
    }

    /**
     * Reports whether a page type index is one this screen can open. It is true for RECOMMEND,
     * BEGINNER, RANK and IMAGE, and false for any other type getFromIndex returns, NONE included.
     */
    public static boolean accept(int pageType) {
        PageItemType pageItemType = PageItemType.getFromIndex(pageType);
        return (pageItemType == PageItemType.RECOMMEND ||
                pageItemType == PageItemType.BEGINNER ||
                pageItemType == PageItemType.RANK ||
                pageItemType == PageItemType.IMAGE);
    }
}
