/*
 * Searches songs by keyword and shows paged results, with the saved search history as the list's
 * empty view. A keyword from the keyboard or from a history tap goes through resetBeforeSearch and
 * then beginSearch. beginSearch sends the trimmed keyword and the lastPageId cursor to the server,
 * and load-more calls it again with currentKeyword, so later pages are appended to the list. Each
 * successful search moves its keyword to the front of historyData, which is saved as JSON under
 * the SEARCH_HISTORY config key. Each result row can open playback, or fetch the song's info and
 * then show a bottom sheet whose entries open DIYActivity, toggle collecting, open comments or
 * share. Every request goes into compositeDisposable, which onDestroy clears.
 */
package com.alrifen.lty.homepage;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.alrifen.lty.GlideApp;
import com.alrifen.lty.R;
import com.alrifen.lty.activities.DIYActivity;
import com.alrifen.lty.app.BaseActivity;
import com.alrifen.lty.app.BottomSheetClickListener;
import com.alrifen.lty.app.PlayActivity;
import com.alrifen.lty.app.RoundedCornersTransformation;
import com.alrifen.lty.app.SearchInputFilter;
import com.alrifen.lty.app.UserRepository;
import com.alrifen.lty.http.LtyServerAPI;
import com.alrifen.lty.model.GeneralResponseModel;
import com.alrifen.lty.model.mainpage.search.HistoryModel;
import com.alrifen.lty.model.mainpage.search.NewSongsItem;
import com.alrifen.lty.model.mainpage.search.SearchModel;
import com.alrifen.lty.model.songinfo.NewSongInfoItem;
import com.alrifen.lty.model.songinfo.SongInfoModel;
import com.alrifen.lty.profile.CommentActivity;
import com.alrifen.lty.store.DataStore;
import com.alrifen.lty.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HomePageSearchActivity extends BaseActivity {
    /**
     * Config key for the history JSON; loadHistoryData and saveHistoryData pass the same text as a
     * literal.
     */
    private static final String SEARCH_HISTORY = "SEARCH_HISTORY";
    @Inject
    DataStore dataStore;
    @Inject
    LtyServerAPI serverAPI;
    @Inject
    Context context;
    @Inject
    UserRepository userRepository;
    /**
     * Created in onCreate; every request subscription is added here so onDestroy can dispose them
     * together.
     */
    @NonNull
    CompositeDisposable compositeDisposable;
    /**
     * The latest search request, held separately so resetBeforeSearch can cancel it before a new
     * keyword starts.
     */
    private Disposable searchDisposable;
    @BindView(R.id.search_input_box)
    EditText inputBox;
    @BindView(R.id.search_result_list)
    RecyclerView resultList;
    private SearchResultAdapter searchResultAdapter;
    private HistoryAdapter historyAdapter;
    /**
     * Paging cursor sent with each search: -1 asks for the first page, and after that it holds the
     * id of the last song received.
     */
    private int lastPageId = -1;
    /**
     * Keyword of the current search, reused by load-more; resetBeforeSearch clears it and
     * beginSearch sets it again only when a request actually starts.
     */
    private String currentKeyword = "";
    /**
     * Shared by reference with historyAdapter; loadHistoryData may swap in the list read from
     * storage before the adapter is built.
     */
    private List<String> historyData = new ArrayList<>();
    private Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page_search);
        ButterKnife.bind(this);
        this.compositeDisposable = new CompositeDisposable();
        // setFilters replaces any filters set from the layout, so SearchInputFilter is the only
        // one applied to typed text.
        InputFilter[] filters = new InputFilter[]{new SearchInputFilter(40)};
        this.inputBox.setFilters(filters);
        this.resultList.setLayoutManager(new LinearLayoutManager(this));
        this.searchResultAdapter = new SearchResultAdapter(null);
        // Load-more continues the current keyword without a reset, so the request carries the
        // cursor left by the previous page.
        this.searchResultAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                HomePageSearchActivity.this.beginSearch(HomePageSearchActivity.this.currentKeyword);
            }
        }, this.resultList);
        this.resultList.setAdapter(this.searchResultAdapter);
        // Inflated against the list's parent for its layout params but not attached; the adapter
        // shows it as its empty view while it has no rows, so history stays visible until results
        // arrive.
        View historyView = this.getLayoutInflater().inflate(R.layout.search_history, (ViewGroup) this.resultList.getParent(), false);
        RecyclerView historyList = historyView.findViewById(R.id.history_list);
        historyList.setLayoutManager(new LinearLayoutManager(this));
        // Must run before the adapter is built, because HistoryAdapter receives the historyData
        // reference at construction.
        this.loadHistoryData();
        this.historyAdapter = new HistoryAdapter(this.historyData);
        historyList.setAdapter(this.historyAdapter);
        this.searchResultAdapter.setEmptyView(historyView);
    }

    /**
     * Reads the stored JSON into historyData; an empty or missing value keeps the current list,
     * and malformed JSON is logged and also keeps it.
     */
    private void loadHistoryData() {
        String history = Utils.getConfigKey(this.context, "SEARCH_HISTORY");
        if (!TextUtils.isEmpty(history)) {
            try {
                HistoryModel historyModel = this.gson.fromJson(history, HistoryModel.class);
                if (historyModel != null) {
                    this.historyData = historyModel.historyItems;
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Writes historyData as JSON; on any failure it stores an empty string, which loadHistoryData
     * treats as no history.
     */
    private void saveHistoryData() {
        try {
            HistoryModel historyModel = new HistoryModel();
            historyModel.historyItems = this.historyData;
            String data = this.gson.toJson(historyModel, HistoryModel.class);
            Utils.setConfigKey(this.context, "SEARCH_HISTORY", data);
        } catch (Exception e) {
            e.printStackTrace();
            Utils.setConfigKey(this.context, "SEARCH_HISTORY", "");
        }

    }

    /**
     * Moves a keyword to the front of the history and saves it, creating the list if historyData
     * is null. Removing first keeps repeats out: with ["a", "b"], adding "b" gives ["b", "a"].
     */
    private void addHistoryItem(String item) {
        if (this.historyData == null) {
            this.historyData = new ArrayList<>();
        }

        this.historyData.remove(item);
        this.historyData.add(0, item);
        if (this.historyAdapter != null) {
            // Passing the list again refreshes the rows and also rebinds the adapter if
            // historyData was replaced by a new list.
            this.historyAdapter.setNewData(this.historyData);
        }

        this.saveHistoryData();
    }

    /**
     * Drops the first entry equal to the keyword, refreshes the history rows and saves the result.
     */
    private void removeHistoryItem(String item) {
        if (this.historyData != null) {
            this.historyData.remove(item);
        }

        if (this.historyAdapter != null) {
            this.historyAdapter.setNewData(this.historyData);
        }

        this.saveHistoryData();
    }

    @OnClick({R.id.search_close})
    void onClick(View view) {
        switch(view.getId()) {
            case R.id.search_close:
                this.finish();
            default:
        }
    }

    /**
     * Clearing disposes every pending search, song-info and collect request, so none of their
     * callbacks run after the activity is gone.
     */
    protected void onDestroy() {
        super.onDestroy();
        this.compositeDisposable.clear();
    }

    /**
     * Cancels the running search so a late page for the old keyword cannot be appended, and resets
     * the cursor so the next response replaces the rows instead of extending them.
     */
    private void resetBeforeSearch() {
        if (this.searchDisposable != null) {
            this.searchDisposable.dispose();
        }
        this.currentKeyword = "";
        this.lastPageId = -1;
    }

    @OnEditorAction({R.id.search_input_box})
    boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
        // Searches on the keyboard's search or done action, or on a hardware Enter key-down
        // without Shift; anything else returns false so the view handles the event as usual.
        if (actionId != EditorInfo.IME_ACTION_SEARCH && actionId != EditorInfo.IME_ACTION_DONE && (keyEvent == null || keyEvent.getAction() != KeyEvent.ACTION_DOWN || keyEvent.getKeyCode() != KeyEvent.KEYCODE_ENTER || keyEvent.isShiftPressed())) {
            return false;
        } else {
            this.resetBeforeSearch();
            this.beginSearch(v.getText().toString());
            QMUIKeyboardHelper.hideKeyboard(v);
            return true;
        }
    }

    /**
     * Starts one page request only when the keyword is non-blank and a user id exists; a keyword
     * of only spaces does nothing. The server gets the trimmed text, while currentKeyword and the
     * history keep it as typed, so " rain " sends "rain" but saves " rain ". The request runs on
     * the io scheduler and its results come back on the main thread, where the adapter and toasts
     * are touched.
     */
    private void beginSearch(String keyword) {
        if (!TextUtils.isEmpty(keyword) && !TextUtils.isEmpty(this.dataStore.getUserId())) {
            String searchStr = keyword.trim();
            if (!TextUtils.isEmpty(searchStr)) {
                this.currentKeyword = keyword;
                this.compositeDisposable.add(this.searchDisposable = this.serverAPI.searchMusicAndAuthorNew(this.dataStore.getUserId(), searchStr, this.lastPageId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<SearchModel>() {
                    public void accept(SearchModel searchModel) throws Exception {
                        // A result of 1 is the success case; any other result shows the server's
                        // reason.
                        if (searchModel.getResult() == 1) {
                            List<NewSongsItem> items = searchModel.getData().getNewSongs();
                            // The empty toast appears only when the list has nothing to show; an
                            // empty later page leaves earlier rows in place.
                            if (items.size() <= 0 && HomePageSearchActivity.this.searchResultAdapter != null && HomePageSearchActivity.this.searchResultAdapter.getData().size() == 0) {
                                Utils.showToastWithString(HomePageSearchActivity.this.context, R.string.search_empty);
                            } else {
                                if (HomePageSearchActivity.this.searchResultAdapter == null) {
                                    return;
                                }

                                // While the cursor is still -1 this is the first page, so it
                                // replaces the rows; later pages are appended.
                                if (HomePageSearchActivity.this.lastPageId == -1) {
                                    HomePageSearchActivity.this.searchResultAdapter.setNewData(items);
                                } else {
                                    HomePageSearchActivity.this.searchResultAdapter.addData(items);
                                }

                                if (items.size() > 0) {
                                    // The last song's id becomes the cursor for the next page;
                                    // when no items arrive, the cursor keeps its old value.
                                    HomePageSearchActivity.this.lastPageId = Utils.getIntFromString((items.get(items.size() - 1)).getNewSongId());
                                }
                            }

                            // A short page ends paging: 20 items leave load-more enabled, while 7
                            // or 0 items mark the end so the adapter stops asking for more.
                            if (items.size() < 20) {
                                HomePageSearchActivity.this.searchResultAdapter.loadMoreEnd();
                            } else {
                                HomePageSearchActivity.this.searchResultAdapter.loadMoreComplete();
                            }

                            // Runs for every successful response, including one with no songs, so
                            // the keyword is saved to history either way.
                            HomePageSearchActivity.this.addHistoryItem(keyword);
                        } else {
                            Utils.showToastWithString(HomePageSearchActivity.this.context, searchModel.getReason());
                            if (HomePageSearchActivity.this.searchResultAdapter != null) {
                                // Marking the load as failed lets load-more be requested again
                                // with the same cursor.
                                HomePageSearchActivity.this.searchResultAdapter.loadMoreFail();
                            }
                        }

                    }
                }, new Consumer<Throwable>() {
                    public void accept(Throwable throwable) throws Exception {
                        // Any request failure shows a generic network toast and marks the load as
                        // failed, leaving the cursor unchanged.
                        Utils.showNetworkErrorToast(HomePageSearchActivity.this.context);
                        if (HomePageSearchActivity.this.searchResultAdapter != null) {
                            HomePageSearchActivity.this.searchResultAdapter.loadMoreFail();
                        }

                    }
                }));
            }
        }
    }

    /**
     * Binds each saved keyword to a row with a remove button and a tap target that runs that
     * search again.
     */
    private class HistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public HistoryAdapter(List<String> data) {
            super(R.layout.history_item, data);
        }

        protected void convert(BaseViewHolder helper, final String item) {
            final TextView itemText = helper.getView(R.id.history_item_text);
            itemText.setText(item);
            // The listener captures this row's keyword, so removal deletes exactly the text shown.
            helper.getView(R.id.history_remove_btn).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    HomePageSearchActivity.this.removeHistoryItem(item);
                }
            });
            View container = helper.getView(R.id.history_item_container);
            container.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    QMUIKeyboardHelper.hideKeyboard(v);
                    // Replaces the box text with the keyword so the box matches the search being
                    // run; resetBeforeSearch then makes the results start from the first page.
                    HomePageSearchActivity.this.inputBox.setText("");
                    HomePageSearchActivity.this.inputBox.append(itemText.getText().toString());
                    HomePageSearchActivity.this.resetBeforeSearch();
                    HomePageSearchActivity.this.beginSearch(itemText.getText().toString());
                }
            });
        }
    }

    /**
     * Binds each song to a row with its cover, name, formatted play count and author. A tap opens
     * PlayActivity, and a more button fetches the song's info before showing the action sheet.
     * Also holds the collect and cancel-collect requests that the sheet triggers.
     */
    private class SearchResultAdapter extends BaseQuickAdapter<NewSongsItem, BaseViewHolder> {
        public SearchResultAdapter(List<NewSongsItem> data) {
            super(R.layout.production_item, data);
        }

        protected void convert(BaseViewHolder helper, final NewSongsItem item) {
            ImageView cover = helper.getView(R.id.production_cover);
            Context context = cover.getContext();
            GlideApp.with(context).load(item.getCoverPath()).placeholder(R.drawable.square_placeholder).apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(context, 7, 0))).into(cover);
            TextView nameView = helper.getView(R.id.production_song_name);
            nameView.setText(item.getNewSongName());
            TextView playNumView = helper.getView(R.id.production_play_num);
            playNumView.setText(Utils.formatNum(item.getPlayTimes()));
            TextView authorView = helper.getView(R.id.production_author);
            authorView.setText(item.getNickName());
            View container = helper.getView(R.id.production_container);
            container.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The song id is passed under the PLAY_SONG_ID key.
                    bundle.putString("PLAY_SONG_ID", item.getNewSongId());
                    Utils.goToPage(v.getContext(), PlayActivity.class, 0, bundle);
                }
            });
            ImageView more = helper.getView(R.id.production_more);
            more.setOnClickListener(new View.OnClickListener() {
                public void onClick(final View v) {
                    // Disabled while the info request runs so repeated taps cannot start several
                    // requests; both callbacks turn it back on.
                    v.setEnabled(false);
                    SearchResultAdapter.this.fetchNewSongInfoBeforeShowSheet(item.getNewSongId(), new IFetchNewSong() {
                        public void onFetchFailed() {
                            v.setEnabled(true);
                        }

                        public void onNewSongFetched(final boolean isCollected, final String commentTimes, final String origSongId) {
                            v.setEnabled(true);
                            // The collected state and comment count come from the fresh fetch, not
                            // from the row's search data.
                            Utils.showBottomSheet(v.getContext(), item.getNewSongName(), isCollected, commentTimes, new BottomSheetClickListener() {
                                public void onItemClicked(int index) {
                                    // Sheet entries by index: 0 opens DIYActivity with the
                                    // original song id, 1 toggles collection based on the fetched
                                    // state, 2 opens CommentActivity for this song, and 3 opens
                                    // the share sheet; other indexes do nothing.
                                    switch(index) {
                                        case 0:
                                            Bundle bundle = new Bundle();
                                            bundle.putString("ORIG_SONG_ID", origSongId);
                                            bundle.putString("ACTIVITYID", "0");
                                            Utils.goToPage(context, DIYActivity.class, 0, bundle);
                                            break;
                                        case 1:
                                            // Uses the state fetched when the sheet opened, so the
                                            // sheet must be reopened before it reflects a toggle
                                            // just made.
                                            if (isCollected) {
                                                SearchResultAdapter.this.cancelCollect(item.getNewSongId());
                                            } else {
                                                SearchResultAdapter.this.collect(item.getNewSongId());
                                            }
                                            break;
                                        case 2:
                                            Bundle commentBundle = new Bundle();
                                            commentBundle.putString("COMMENT_TYPE", "2");
                                            commentBundle.putString("NEW_SONG_ID", item.getNewSongId());
                                            Utils.goToPage(v.getContext(), CommentActivity.class, 0, commentBundle);
                                            break;
                                        case 3:
                                            // The share link ends with the song id and is used
                                            // both inside the share text and as the share target.
                                            String shareUrl = "http://share.example:3000/share/" + item.getNewSongId();
                                            String sinaText = "分享单曲【" + item.getNewSongName() + "】" + shareUrl + " (@示例工作室)";
                                            Utils.showShareSheet(HomePageSearchActivity.this, sinaText, item.getCoverPath(), HomePageSearchActivity.this.dataStore.getUserName(), shareUrl, item.getNewSongName(), item.getCoverPath(), HomePageSearchActivity.this.dataStore.getUserId(), item.getNewSongId());
                                    }

                                }
                            });
                        }
                    });
                }
            });
        }

        /**
         * Collects a song for the current user. With no user it shows a toast, and with an empty
         * song id it does nothing; a server result of 1 picks the success toast and any other
         * result the failure toast.
         */
        private void collect(String songId) {
            String userId = HomePageSearchActivity.this.dataStore.getUserId();
            if (TextUtils.isEmpty(userId)) {
                Utils.showToastWithString(HomePageSearchActivity.this.context, R.string.user_not_exist);
            } else {
                if (!TextUtils.isEmpty(songId)) {
                    HomePageSearchActivity.this.compositeDisposable.add(HomePageSearchActivity.this.userRepository.collect(userId, songId, "").subscribe(new Consumer<GeneralResponseModel>() {
                        public void accept(GeneralResponseModel generalResponseModel) throws Exception {
                            if (generalResponseModel.getResult() == 1) {
                                Utils.showToastWithString(HomePageSearchActivity.this.context, R.string.collect_success);
                            } else {
                                Utils.showToastWithString(HomePageSearchActivity.this.context, R.string.collect_failed);
                            }

                        }
                    }, new Consumer<Throwable>() {
                        public void accept(Throwable throwable) throws Exception {
                            Utils.showNetworkErrorToast(HomePageSearchActivity.this.context);
                        }
                    }));
                }

            }
        }

        /**
         * Works like collect but removes the song from the collection, taking no third argument
         * and showing its own toasts.
         */
        private void cancelCollect(String songId) {
            String userId = HomePageSearchActivity.this.dataStore.getUserId();
            if (TextUtils.isEmpty(userId)) {
                Utils.showToastWithString(HomePageSearchActivity.this.context, R.string.user_not_exist);
            } else {
                if (!TextUtils.isEmpty(songId)) {
                    HomePageSearchActivity.this.compositeDisposable.add(HomePageSearchActivity.this.userRepository.cancelCollect(userId, songId).subscribe(new Consumer<GeneralResponseModel>() {
                        public void accept(GeneralResponseModel generalResponseModel) throws Exception {
                            if (generalResponseModel.getResult() == 1) {
                                Utils.showToastWithString(HomePageSearchActivity.this.context, R.string.collect_cancel_success);
                            } else {
                                Utils.showToastWithString(HomePageSearchActivity.this.context, R.string.collect_cancel_failed);
                            }

                        }
                    }, new Consumer<Throwable>() {
                        public void accept(Throwable throwable) throws Exception {
                            Utils.showNetworkErrorToast(HomePageSearchActivity.this.context);
                        }
                    }));
                }

            }
        }

        /**
         * onNewSongFetched runs only for a result of 1. For any other result the server's reason is
         * shown and the filter drops the response. The song counts as collected only when
         * collectShip is exactly "1".
         */
        private void fetchNewSongInfoBeforeShowSheet(String newSongId, final IFetchNewSong fetchNewSong) {
            String userId = HomePageSearchActivity.this.dataStore.getUserId();
            // Without a user, no request is sent, and onFetchFailed lets the caller turn its
            // button back on.
            if (TextUtils.isEmpty(userId)) {
                Utils.showToastWithString(HomePageSearchActivity.this.context, R.string.user_not_exist);
                fetchNewSong.onFetchFailed();
            } else {
                // observeOn comes before filter, so the predicate's toast and callback run on the
                // main thread.
                HomePageSearchActivity.this.compositeDisposable.add(HomePageSearchActivity.this.serverAPI.getSongInfoById(newSongId, userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).filter(new Predicate<SongInfoModel>() {
                    public boolean test(SongInfoModel songInfoModel) throws Exception {
                        boolean keep = true;
                        // A rejected response never reaches the subscriber, so the failure
                        // callback has to be called here, or the caller would keep waiting with
                        // its button disabled.
                        if (songInfoModel.getResult() != 1) {
                            Utils.showToastWithString(HomePageSearchActivity.this.context, songInfoModel.getReason());
                            fetchNewSong.onFetchFailed();
                            keep = false;
                        }

                        return keep;
                    }
                }).map(new Function<SongInfoModel, NewSongInfoItem>() {
                    public NewSongInfoItem apply(SongInfoModel songInfoModel) throws Exception {
                        // Only the first song-info entry is used; an empty list throws here, which
                        // goes to the error consumer and ends in a network toast and
                        // onFetchFailed.
                        return songInfoModel.getData().getNewSongInfo().get(0);
                    }
                }).subscribe(new Consumer<NewSongInfoItem>() {
                    public void accept(NewSongInfoItem newSongInfoItem) throws Exception {
                        fetchNewSong.onNewSongFetched(TextUtils.equals(newSongInfoItem.getCollectShip(), "1"), newSongInfoItem.getCommentTimes(), newSongInfoItem.getOrigSongId());
                    }
                }, new Consumer<Throwable>() {
                    public void accept(Throwable throwable) throws Exception {
                        Utils.showNetworkErrorToast(HomePageSearchActivity.this.context);
                        fetchNewSong.onFetchFailed();
                    }
                }));
            }
        }
    }

    /**
     * Callback for fetchNewSongInfoBeforeShowSheet: onFetchFailed lets the caller undo its pending
     * state, and onNewSongFetched hands over the fetched collected flag, comment count and
     * original song id.
     */
    private interface IFetchNewSong {
        void onFetchFailed();

        void onNewSongFetched(boolean isCollected, String commentTimes, String origSongId);
    }
}
