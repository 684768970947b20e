/*
 * Shows original songs in three tabs (hot, newest, downloaded), each page a RecyclerView inside a
 * ViewPager. initData fetches the first page of all three lists together and saves them in
 * dataStore; only then does setUpTabs install the pager, and each page reads its first items back
 * from dataStore when it is first built. Further pages come from loadMore, which sends a per-list
 * cursor taken from the last loaded item and treats a page of fewer than 20 items as the end.
 * RxBus events and the downloader's play callback update single rows through payload-based
 * notifyItemChanged calls. Every Rx subscription goes into compositeDisposable, which onDestroy
 * clears.
 */
package com.alrifen.lty.creativity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.alrifen.lty.GlideApp;
import com.alrifen.lty.R;
import com.alrifen.lty.app.BaseActivity;
import com.alrifen.lty.app.LtyMediaPlayer;
import com.alrifen.lty.app.PlayCompletionEvent;
import com.alrifen.lty.app.PlayStatusCallback;
import com.alrifen.lty.app.ProgressImageViewDownloader;
import com.alrifen.lty.app.RoundedCornersTransformation;
import com.alrifen.lty.app.SimpleCreativityDownloader;
import com.alrifen.lty.http.LtyServerAPI;
import com.alrifen.lty.http.RxBus;
import com.alrifen.lty.model.Creativity.OrigSongDownloadedEvent;
import com.alrifen.lty.model.Creativity.OrigSongsItem;
import com.alrifen.lty.model.Creativity.OriginalSongListModel;
import com.alrifen.lty.store.DataStore;
import com.alrifen.lty.utils.StorageUtil;
import com.alrifen.lty.utils.Utils;
import com.xiaochen.progressroundbutton.AnimButtonLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function3;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import me.taldevex.lib.progressimageview.ProgressImageView;

/**
 * Registers itself with the injected ProgressImageViewDownloader in onCreate so playSwitched is
 * called when playback moves to another song, and unregisters in onDestroy.
 */
public class CreativityActivity extends BaseActivity implements PlayStatusCallback {
    @BindView(R.id.creativity_view_pager)
    ViewPager viewPager;
    @BindView(R.id.creativity_tab_segment)
    QMUITabSegment tabSegment;
    @Inject
    Context context;
    /**
     * Declaration order matters: a constant's ordinal is its pager position and must match the
     * order of the tabs added in setUpTabs.
     */
    private enum
    CreativityOriginalSongCategory {
        HOT,
        NEWEST,
        DOWNLOADED;

        /**
         * Maps a pager position to its category by ordinal, for example 1 gives NEWEST; an index
         * outside 0 to 2 throws ArrayIndexOutOfBoundsException.
         */
        public static CreativityOriginalSongCategory getFromIndex(int index) {
            return CreativityOriginalSongCategory.values()[index];
        }
    }
    /**
     * The three adapters stay null until getPageView first builds their page, which is why every
     * network and event callback checks them for null.
     */
    private OriginalSongListAdapter hottestAdapter;
    private OriginalSongListAdapter newestAdapter;
    private DownloadedSongListAdapter downloadedSongListAdapter;
    /**
     * Created in onCreate before any subscription is added, so no method that subscribes may run
     * before onCreate.
     */
    @Nonnull CompositeDisposable compositeDisposable;
    @Inject
    LtyServerAPI serverAPI;
    @Inject
    DataStore dataStore;
    @Inject
    LtyMediaPlayer ltyMediaPlayer;
    @Inject
    ProgressImageViewDownloader downloader;
    @Inject
    SimpleCreativityDownloader creativityDownloader;
    @BindView(R.id.creativity_top_bar)
    RelativeLayout topBar;
    @BindView(R.id.simple_top_bar_left_icon)
    ImageView topBarLeftIcon;
    @BindView(R.id.simple_top_bar_right_icon)
    ImageView topBarRightIcon;
    @BindView(R.id.simple_top_bar_title)
    TextView topBarTitle;
    private RotateAnimation rotateAnimation;
    /**
     * Paging cursors, one per list, where -1 asks the server for the first page. Hot uses the last
     * item's hot level, newest the last item's song id and downloaded the last item's point-use
     * history id, so each list advances by a different key.
     */
    private int latestHotPageId = -1;
    private int latestNewPageId = -1;
    private int latestDownloadedId = -1;

    /**
     * Caches each category's RecyclerView so it is inflated and given an adapter only once; the
     * pager removes and re-adds the same view instead of rebuilding it.
     */
    private Map<CreativityOriginalSongCategory, RecyclerView> mPageMap = new HashMap<>();

    /**
     * Uses the page view itself as the pager's key object, so isViewFromObject only needs an
     * identity comparison.
     */
    private PagerAdapter pageAdapter = new PagerAdapter() {
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            return CreativityOriginalSongCategory.values().length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The cached view can be added again safely because destroyItem removed it from the
            // container, leaving it without a parent.
            View view = getPageView(CreativityOriginalSongCategory.getFromIndex(position));
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            container.addView(view, params);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    };

    /**
     * Appends one more page of hot songs. It returns early if the response is null, the page has
     * not been built yet or the activity is already destroyed. For a full page of 20 the cursor
     * moves to the last item's hot level and loadMoreComplete allows another request; for 7 items,
     * or an empty list, loadMoreEnd stops further requests.
     */
    private void addMoreHotData(@Nullable List<OrigSongsItem> moreData) {
        if (moreData == null || hottestAdapter == null || isDestroyed()) {
            return;
        }
        int size = moreData.size();
        if(size > 0) {
            latestHotPageId = Utils.getIntFromString(moreData.get(size - 1).getHotLevel());
            hottestAdapter.addData(moreData);
        }
        if (size < 20) {
            hottestAdapter.loadMoreEnd();
        } else {
            hottestAdapter.loadMoreComplete();
        }
    }

    /**
     * Same flow as addMoreHotData, but the cursor for the next request is the last item's song id
     * parsed to an int.
     */
    private void addMoreNewData(@Nullable List<OrigSongsItem> moreData) {
        if (moreData == null || newestAdapter == null || isDestroyed()) {
            return;
        }
        int size = moreData.size();
        if(size > 0) {
            latestNewPageId = Utils.getIntFromString(moreData.get(size - 1).getOrigSongId());
            newestAdapter.addData(moreData);
        }
        if (size < 20) {
            newestAdapter.loadMoreEnd();
        } else {
            newestAdapter.loadMoreComplete();
        }
    }

    /**
     * Besides the adapter, the new page is appended to dataStore's downloaded list so that the
     * cached list keeps matching what the adapter shows. The cursor here is already an int and
     * needs no parsing.
     */
    private void addMoreDownloadData(@Nullable List<OrigSongsItem> moreData) {
        if (moreData == null || downloadedSongListAdapter == null || isDestroyed()) {
            return;
        }
        int size = moreData.size();
        if(size > 0) {
            latestDownloadedId = moreData.get(size - 1).getPointUseHistoryId();
            dataStore.appendDownloadedOrigSongItems(moreData);
            downloadedSongListAdapter.addData(moreData);
        }
        if (size < 20) {
            downloadedSongListAdapter.loadMoreEnd();
        } else {
            downloadedSongListAdapter.loadMoreComplete();
        }
    }

    /**
     * Reloads the downloaded list from the first page (cursor -1) and replaces both dataStore's
     * model and the adapter's data. It does nothing when no user id is stored. On failure the
     * adapter's load-more footer is put in its failed state.
     */
    private void reloadDownloadData() {
        final String userId = dataStore.getUserId();
        if(!TextUtils.isEmpty(userId)) {
            compositeDisposable.add(serverAPI.getOrigSongListNew("3", userId, -1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<OriginalSongListModel>() {
                        @Override
                        public void accept(OriginalSongListModel models) throws Exception {
                            dataStore.setOriginalSongDownloadedModel(models);
                            if (downloadedSongListAdapter != null) {
                                // The adapter's new data is read back from dataStore rather than
                                // from the response, so the adapter and the cache share the same
                                // list.
                                List<OrigSongsItem> songItems = dataStore.getDownloadedSongItems();
                                // A null list counts as size 0 and leaves the cursor unchanged.
                                int size = songItems == null ? 0 : songItems.size();
                                if (size > 0) {
                                    latestDownloadedId = songItems.get(size - 1).getPointUseHistoryId();
                                }
                                downloadedSongListAdapter.setNewData(songItems);
                                downloadedSongListAdapter.loadMoreComplete();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (downloadedSongListAdapter != null) {
                                downloadedSongListAdapter.loadMoreFail();
                            }
                        }
                    }));
        }
    }

    /**
     * Fetches the next page for one category, using the category codes "1", "2" and "3" that
     * initData and getPageView also use, and the matching cursor. It does nothing without a user
     * id.
     */
    private void loadMore(CreativityOriginalSongCategory category) {
        final String userId = dataStore.getUserId();
        if(TextUtils.isEmpty(userId)) {
            return;
        }

        switch (category) {
            case HOT:
                compositeDisposable.add(serverAPI.getOrigSongListNew("1", userId, latestHotPageId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                new Consumer<OriginalSongListModel>() {
                                    @Override
                                    public void accept(@NonNull OriginalSongListModel model) {
                                        // Only a response with result 1 is appended; any other
                                        // result is ignored and the data is left as it is.
                                        if (model != null && model.getResult() == 1) {
                                            addMoreHotData(model.getData().getOrigSongs());
                                        }
                                    }
                                },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(@NonNull Throwable throwable) {
                                        // A network or parsing error switches the footer to its
                                        // failed state, so the library lets the user retry that
                                        // page.
                                        if(hottestAdapter != null) {
                                            hottestAdapter.loadMoreFail();
                                        }
                                    }
                                }));
                break;
            case NEWEST:
                compositeDisposable.add(serverAPI.getOrigSongListNew("2", userId, latestNewPageId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                new Consumer<OriginalSongListModel>() {
                                    @Override
                                    public void accept(@NonNull OriginalSongListModel model) {
                                        if (model != null && model.getResult() == 1) {
                                            addMoreNewData(model.getData().getOrigSongs());
                                        }
                                    }
                                },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(@NonNull Throwable throwable) {
                                        if(newestAdapter != null) {
                                            newestAdapter.loadMoreFail();
                                        }
                                    }
                                }));
                break;
            case DOWNLOADED:
                compositeDisposable.add(serverAPI.getOrigSongListNew("3", userId, latestDownloadedId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                new Consumer<OriginalSongListModel>() {
                                    @Override
                                    public void accept(@NonNull OriginalSongListModel model) {
                                        if (model != null && model.getResult() == 1) {
                                            addMoreDownloadData(model.getData().getOrigSongs());
                                        }
                                    }
                                },
                                new Consumer<Throwable>() {
                                    @Override
                                    public void accept(@NonNull Throwable throwable) {
                                        if(downloadedSongListAdapter != null) {
                                            downloadedSongListAdapter.loadMoreFail();
                                        }
                                    }
                                }));
                break;
            default:
                // Do nothing
        }
    }

    /**
     * Builds a category's page on first request and caches it in mPageMap. Each page's cursor is
     * seeded from the last item of the list initData cached, so the first loadMore continues after
     * that page instead of repeating it.
     */
    private View getPageView(final CreativityOriginalSongCategory category) {
        RecyclerView recyclerView = mPageMap.get(category);
        if (recyclerView == null) {
            recyclerView = (RecyclerView) LayoutInflater.from(this).inflate(R.layout.search_song_selection, null);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            switch(category) {
                case HOT:
                    // If the cached list is null or empty the cursor stays -1, so the next load
                    // starts from the first page.
                    final List<OrigSongsItem> hytestSongList = dataStore.getOriginalSongListByCategory("1");
                    if(hytestSongList != null && !hytestSongList.isEmpty()) {
                        latestHotPageId = Utils.getIntFromString(hytestSongList.get(hytestSongList.size() - 1).getHotLevel());
                    }
                    hottestAdapter = new OriginalSongListAdapter(this, hytestSongList, downloader, creativityDownloader, dataStore, serverAPI);
                    // The listener captures the final category, so each page requests more data
                    // only for its own list.
                    hottestAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            loadMore(category);
                        }
                    }, recyclerView);
                    recyclerView.setAdapter(hottestAdapter);
                    break;
                case NEWEST:
                    final List<OrigSongsItem> newestSongList = dataStore.getOriginalSongListByCategory("2");
                    if(newestSongList != null && !newestSongList.isEmpty()) {
                        latestNewPageId = Utils.getIntFromString(newestSongList.get(newestSongList.size() - 1).getOrigSongId());
                    }
                    newestAdapter = new OriginalSongListAdapter(this, dataStore.getOriginalSongListByCategory("2"), downloader, creativityDownloader, dataStore, serverAPI);
                    newestAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            loadMore(category);
                        }
                    }, recyclerView);
                    recyclerView.setAdapter(newestAdapter);
                    break;
                case DOWNLOADED:
                    List<OrigSongsItem> downloadedSongList = dataStore.getDownloadedSongItems();
                    int size = downloadedSongList == null ? 0 : downloadedSongList.size();
                    if(size > 0) {
                        latestDownloadedId = downloadedSongList.get(size - 1).getPointUseHistoryId();
                    }
                    // The downloaded tab uses the inner adapter below, which also handles
                    // download-complete events and play-status payloads.
                    downloadedSongListAdapter = new DownloadedSongListAdapter(downloadedSongList);
                    downloadedSongListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            loadMore(category);
                        }
                    }, recyclerView);
                    recyclerView.setAdapter(downloadedSongListAdapter);
                    break;
                default:
                    // Do nothing
            }
            mPageMap.put(category, recyclerView);
        }
        return recyclerView;
    }

    /**
     * The order of these steps matters. The player is paused and the play callback registered
     * first. compositeDisposable must exist before any subscription is added. setContentView must
     * come before ButterKnife.bind, and the bound views must exist before setUpTopBar and the
     * event handlers touch them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ltyMediaPlayer.pause();
        downloader.setPlayStatusCallback(this);
        compositeDisposable = new CompositeDisposable();
        QMUIStatusBarHelper.translucent(this);
        setContentView(R.layout.activity_creativity);
        ButterKnife.bind(this);
        // When playback completes, the spinning of the top bar's play icon stops; the null check
        // covers an event that arrives when no view is bound.
        compositeDisposable.add(RxBus.getPlayCompleteEventObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PlayCompletionEvent>() {
                    @Override
                    public void accept(PlayCompletionEvent playCompletionEvent) throws Exception {
                        if(topBarRightIcon != null) {
                            topBarRightIcon.clearAnimation();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }));
        // Built here so onStart can start it on the right icon whenever the player is already
        // playing.
        rotateAnimation = Utils.generateRotationAnimation();
        setUpTopBar();
        initData();
        beginOrigSongDownloadedListener();
    }

    /**
     * Listens for download-finished events on the main thread and passes each song id and its pay
     * flag to updatePage.
     */
    private void beginOrigSongDownloadedListener() {
        compositeDisposable.add(RxBus.getOrigDownloadedObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OrigSongDownloadedEvent>() {
                    @Override
                    public void accept(OrigSongDownloadedEvent origSongDownloadedEvent) throws Exception {
                        updatePage(origSongDownloadedEvent.getOrigSongId(), origSongDownloadedEvent.isNeedPay());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }));
    }

    /**
     * Finds the first row with the given song id, requests a rebind with the "edit" payload and
     * marks that item paid with "1". It returns whether a row was found, which
     * DownloadedSongListAdapter uses to decide whether it must reload its list. The item is
     * changed through the adapter's own data list, so the change is in place.
     */
    private boolean refreshItem(@Nonnull BaseQuickAdapter<OrigSongsItem, BaseViewHolder> adapter, String songId) {
        final List<OrigSongsItem> itemList = adapter.getData();
        for(int i = 0; i < itemList.size(); i++) {
            if (TextUtils.equals(itemList.get(i).getOrigSongId(), songId)) {
                adapter.notifyItemChanged(i, "edit");
                itemList.get(i).setIsPaid("1");
                return true;
            }
        }
        return false;
    }

    /**
     * Requests a partial rebind with the "playStatus" payload for the first row with the given
     * song id; rows for other songs are left alone.
     */
    private void refreshPlayItem(@Nonnull BaseQuickAdapter<OrigSongsItem, BaseViewHolder> adapter, String songId) {
        final List<OrigSongsItem> itemList = adapter.getData();
        for(int i = 0; i < itemList.size(); i++) {
            if (TextUtils.equals(itemList.get(i).getOrigSongId(), songId)) {
                adapter.notifyItemChanged(i, "playStatus");
                break;
            }
        }
    }

    /**
     * Passes a download-finished event on to each built list. The downloaded list may reload
     * itself, and the hot and newest lists mark the matching row as paid.
     */
    private void updatePage(String songId, boolean needPay) {
        if(downloadedSongListAdapter != null) {
            downloadedSongListAdapter.notifySongDownloaded(songId, needPay);
        }
        if(newestAdapter != null) {
            refreshItem(newestAdapter, songId);
            refreshItem(hottestAdapter, songId);
        }
    }

    /**
     * Refreshes the play button of the matching row in all three lists.
     */
    public void updatePlayStatus(String songId) {
        refreshPlayItem(hottestAdapter, songId);
        refreshPlayItem(newestAdapter, songId);
        refreshPlayItem(downloadedSongListAdapter, songId);
    }

    /**
     * Resyncs the top bar icon with the player each time the screen becomes visible: it spins
     * while something is playing and is still otherwise.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if(ltyMediaPlayer.isPlaying()) {
            topBarRightIcon.startAnimation(rotateAnimation);
        } else {
            topBarRightIcon.clearAnimation();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The spin animation is stopped while the screen is not visible.
        topBarRightIcon.clearAnimation();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwards the pause to the preview downloader so it can react while the screen is in the
        // background.
        downloader.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the play callback and stops the downloader, then clears all subscriptions so
        // that no network or bus callback reaches the views after destruction.
        downloader.setPlayStatusCallback(null);
        downloader.onStop();
        compositeDisposable.clear();
    }

    @OnClick({R.id.simple_top_bar_left_container, R.id.simple_top_bar_right_container, R.id.search_area})
    void onClicked(final View view) {
        switch (view.getId()) {
            case R.id.simple_top_bar_left_container:
                finish();
                break;
            case R.id.search_area:
                Utils.goToPage(view.getContext(), CreativitySearchActivity.class);
                break;
            case R.id.simple_top_bar_right_container:
                Utils.viewPlayer(view.getContext());
                break;
            default:
                // Do nothing
        }
    }

    private void setUpTopBar() {
        topBarTitle.setText(getString(R.string.creativity_select_song));
        topBarLeftIcon.setImageResource(R.drawable.ic_back);
        topBarRightIcon.setImageResource(R.drawable.ic_play);
    }

    /**
     * Requests the first page of all three categories and combines them with zip, so the result
     * arrives only after all three succeed. All three models are stored in dataStore before
     * setUpTabs runs, because getPageView reads its initial lists from there. If any request
     * fails, a toast is shown and the tabs are never set up. Without a user id nothing is loaded.
     */
    private void initData() {
        final String userId = dataStore.getUserId();
        if(!TextUtils.isEmpty(userId)) {
            Observable<OriginalSongListModel> hotSongs = serverAPI.getOrigSongListNew("1", userId, -1);
            Observable<OriginalSongListModel> newestSongs = serverAPI.getOrigSongListNew("2", userId, -1);
            Observable<OriginalSongListModel> downloadedSongs = serverAPI.getOrigSongListNew("3", userId, -1);
            compositeDisposable.add(Observable.zip(hotSongs, newestSongs, downloadedSongs, new Function3<OriginalSongListModel, OriginalSongListModel, OriginalSongListModel, DataStore>() {
                @Override
                public DataStore apply(OriginalSongListModel originalSongListModel, OriginalSongListModel originalSongListModel2, OriginalSongListModel originalSongListModel3) throws Exception {
                    dataStore.setOriginalHottestSongListModel(originalSongListModel);
                    dataStore.setOriginalSongNewestListModel(originalSongListModel2);
                    dataStore.setOriginalSongDownloadedModel(originalSongListModel3);
                    return dataStore;
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<DataStore>() {
                        @Override
                        public void accept(@NonNull DataStore dataStore) throws Exception {
                            setUpTabs();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            Utils.showToastWithString(context, R.string.get_data_error);
                        }
                    }));
        }
    }

    /**
     * Installs the pager adapter and the three tabs. The tabs are added in the same order as the
     * enum constants, so tab index, pager position and category ordinal stay aligned.
     */
    private void setUpTabs() {
        viewPager.setAdapter(pageAdapter);
        // 注意：先给 ViewPager 添加内容再给 QMUITabSegment 添加 Tab
        viewPager.setOffscreenPageLimit(2);
        tabSegment.addTab(new QMUITabSegment.Tab(getString(R.string.creativity_hot)));
        tabSegment.addTab(new QMUITabSegment.Tab(getString(R.string.creativity_newest)));
        tabSegment.addTab(new QMUITabSegment.Tab(getString(R.string.creativity_downloaded)));
        // 配置 indicator
        tabSegment.setHasIndicator(true);
        // 基于 QMUITabSegment 的 mode 的不同，指示器显示的位置会有所不同
        tabSegment.setIndicatorPosition(false);
        // 仅在 MODE_FIXED 模式下生效
        tabSegment.setIndicatorWidthAdjustContent(false);
        // 也可以使用这种方式配置颜色
        tabSegment.setDefaultNormalColor(ContextCompat.getColor(this, R.color.tab_default_color));
        tabSegment.setDefaultSelectedColor(ContextCompat.getColor(this, R.color.qmui_config_color_white));
        tabSegment.setDefaultIndicatorColor(ContextCompat.getColor(this, R.color.colorPrimary));
        // Passing false keeps the tabs added above, since pageAdapter supplies no page titles.
        tabSegment.setupWithViewPager(viewPager, false);
        tabSegment.setMode(QMUITabSegment.MODE_FIXED);
        tabSegment.addOnTabSelectedListener(new QMUITabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {

            }

            @Override
            public void onTabUnselected(int index) {

            }

            @Override
            public void onTabReselected(int index) {

            }

            @Override
            public void onDoubleTap(int index) {

            }
        });
    }

    /**
     * Adapter for the downloaded tab. As an inner class it shares the activity's two downloaders,
     * its cursor and its reload method.
     */
    private class DownloadedSongListAdapter extends BaseQuickAdapter<OrigSongsItem, BaseViewHolder> {
        DownloadedSongListAdapter(List<OrigSongsItem> data) {
            super(R.layout.creativity_song_item, data);
        }

        /**
         * Only events that need payment are handled. If the song is already in this list,
         * refreshItem marks it paid. If it is not, the cursor is reset to -1 and the list is
         * reloaded from the first page so the new download appears; events that need no payment
         * change nothing here.
         */
        void notifySongDownloaded(String songId, boolean needPay) {
            if (needPay && !refreshItem(this, songId)) {
                latestDownloadedId = -1;
                reloadDownloadData();
            }
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
            if (payloads.isEmpty()) {
                super.onBindViewHolder(holder, position, payloads);
            } else {
                final String n = (String) payloads.get(0);
                if(!TextUtils.equals(n, "edit")) {
                    ImageView imgBtn = holder.getView(R.id.creativity_play_btn);
                    imgBtn.setImageResource(R.drawable.ic_play_button);
                }
            }
        }

        @Override
        protected void convert(final BaseViewHolder baseViewHolder, final OrigSongsItem creativitySongEntity) {
            final ProgressImageView cover = baseViewHolder.getView(R.id.creativity_search_cover);
            final ImageView playBtn = baseViewHolder.getView(R.id.creativity_play_btn);
            downloader.into(cover, playBtn, creativitySongEntity.getOrigSongId());
            if (TextUtils.equals(downloader.getPlayingId(), creativitySongEntity.getOrigSongId())) {
                playBtn.setImageResource(R.drawable.ic_pause_button);
            } else {
                playBtn.setImageResource(R.drawable.ic_play_button);
            }
            cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Previewing is refused while any song file download is running, and a toast
                    // explains why.
                    if(!creativityDownloader.isDownloading()) {
                        downloader.onClick(cover, playBtn, creativitySongEntity.getOrigSongId(), creativitySongEntity.getOneChannelMakeup());
                    } else {
                        Utils.showToastWithString(v.getContext().getApplicationContext(), R.string.edit_song_is_downloading);
                    }
                }
            });
            final Context context = cover.getContext();
            GlideApp
                    .with(context)
                    .load(creativitySongEntity.getCoverPath())
                    .placeholder(R.drawable.square_placeholder)
                    .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(context, 7, 0)))
                    .into(cover);
            TextView title = (TextView) baseViewHolder.getView(R.id.creativity_search_title);
            title.setText(creativitySongEntity.getOrigSongName());
            TextView author = (TextView) baseViewHolder.getView(R.id.creativity_search_author);
            author.setText(creativitySongEntity.getComposer());
            TextView hot = (TextView) baseViewHolder.getView(R.id.creativity_hot_num);
            // The hot level string is formatted by Utils.formatNum before it is shown.
            hot.setText(Utils.formatNum(creativitySongEntity.getHotLevel()));
            final AnimButtonLayout animButtonLayout = (AnimButtonLayout) baseViewHolder.getView(R.id.creativity_progress_download_btn);
            // A 12 dp text size is converted to pixels for the current screen density.
            animButtonLayout.setTextSize(QMUIDisplayHelper.dp2px(context, 12));
            // The button is linked to the song downloader first, so the state and label set below
            // apply to the button that the downloader tracks.
            creativityDownloader.into(animButtonLayout, creativitySongEntity.getOrigSongId());
            // A song file already on disk gets the edit label, and other songs get the download
            // label.
            if (StorageUtil.isCreativitySongDownloaded(context, creativitySongEntity.getOrigSongId())) {
                animButtonLayout.setState(2);
                animButtonLayout.setCurrentText(context.getString(R.string.creativity_song_edit));
            } else {
                animButtonLayout.setCurrentText(context.getString(R.string.creativity_song_download));
            }
            animButtonLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A second tap while this song is still downloading is ignored, so the same
                    // download is never started twice.
                    if(creativityDownloader.isDownloading(creativitySongEntity.getOrigSongId())) {
                        // already downloading, ignore
                        return;
                    }
                    // The file is checked again at click time, because it may have finished
                    // downloading after the row was bound. If it is present,
                    // PlayerSelectionActivity opens with the song's id, name and cover.
                    if (StorageUtil.isCreativitySongDownloaded(context, creativitySongEntity.getOrigSongId())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("ORIG_SONG_ID", creativitySongEntity.getOrigSongId());
                        bundle.putString("ORIG_SONG_NAME", creativitySongEntity.getOrigSongName());
                        bundle.putString("ORIG_SONG_COVER", creativitySongEntity.getCoverPath());
                        bundle.putString("ACTIVITYID", "0");
                        Utils.goToPage(v.getContext(), PlayerSelectionActivity.class, 0, bundle);
                    } else {
                        // A song download is not started while a preview is downloading, which
                        // mirrors the check on the cover.
                        if (!downloader.isDownloading()) {
                            creativityDownloader.downloadSongWithProgress(creativitySongEntity, animButtonLayout);
                        } else {
                            Utils.showToastWithString(context.getApplicationContext(), R.string.song_is_downloading);
                        }
                    }
                }
            });
        }
    }

    /**
     * Called by the preview downloader when playback switches to another song; it refreshes that
     * song's play button in every list.
     */
    @Override
    public void playSwitched(String id) {
        updatePlayStatus(id);
    }
}
