/*
 * Screen for finding users to follow. On creation it loads a recommended list from the server. A
 * search submitted from the keyboard replaces that list with paged search results. Every request
 * runs on an IO thread, delivers on the main thread and is held in compositeDisposable, which each
 * recommend or search fetch clears first and onDestroy clears last. Search paging is driven by
 * lastPageId and currentKeyword: a fresh search resets both, the first page builds a new
 * SearchAdapter, and that adapter's load-more callback re-runs the same keyword from the cursor
 * the previous page left. Both adapters bind the same row layout and send their follow button to
 * follow or unFollow, which update the tapped item and redraw the list.
 */
package com.alrifen.lty.dynamic;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;
import com.alrifen.lty.GlideApp;
import com.alrifen.lty.R;
import com.alrifen.lty.app.BaseActivity;
import com.alrifen.lty.app.SearchInputFilter;
import com.alrifen.lty.http.LtyServerAPI;
import com.alrifen.lty.model.IFan;
import com.alrifen.lty.model.dynamic.recommend.RecommendFollowUsersItem;
import com.alrifen.lty.model.dynamic.recommend.RecommendModel;
import com.alrifen.lty.model.dynamic.search.SearchModel;
import com.alrifen.lty.model.dynamic.search.UserInfoItem;
import com.alrifen.lty.model.mainpage.ProfileActivity;
import com.alrifen.lty.model.myprofile.fans.FansModel;
import com.alrifen.lty.store.DataStore;
import com.alrifen.lty.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class FindFriendSearchActivity extends BaseActivity {
    @BindView(R.id.simple_top_bar_left_icon)
    ImageView topBarBack;
    @BindView(R.id.simple_top_bar_title)
    TextView topBarTitle;
    @BindView(R.id.dynamic_search_input)
    EditText inputBox;

    @BindView(R.id.dynamic_friend_recommend_list)
    RecyclerView recyclerView;

    @BindView(R.id.dynamic_friend_search_list)
    RecyclerView searchListView;

    @Inject
    LtyServerAPI serverAPI;

    @Inject
    Context context;

    @Inject
    DataStore dataStore;

    @BindView(R.id.recommend_title)
    View recommendTitle;
    /**
     * Created in onCreate. Each recommend and search fetch clears it too, which disposes any
     * request still pending, including a follow or unfollow in flight.
     */
    @NonNull
    CompositeDisposable compositeDisposable;
    /**
     * Null until the first search page arrives. It is replaced by every page fetched with
     * lastPageId at -1, and appended to by every later page.
     */
    private SearchAdapter searchAdapter;
    // User id of the last loaded search result, used as the paging cursor; -1 starts a new search.
    private int lastPageId = -1;
    /**
     * Keyword of the running search, as typed and not trimmed. The load-more callback passes it
     * back to fetchSearchData to get the next page.
     */
    private String currentKeyword = "";

    /**
     * Must run before a new search, so the success handler sees a cursor of -1 and builds a fresh
     * adapter instead of appending to the old results.
     */
    private void resetBeforeSearch() {
        currentKeyword = "";
        lastPageId = -1;
    }

    @OnEditorAction(R.id.dynamic_search_input)
    boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        boolean handled = false;
        // && binds tighter than ||, so the key-event test is a single alternative: the search or
        // done action, or an Enter key going down without Shift. A null event can only pass
        // through the two action ids.
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || actionId == EditorInfo.IME_ACTION_DONE
                || event != null
                && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                && !event.isShiftPressed()) {
            resetBeforeSearch();
            // The cursor was just reset, so this request asks for the first page of the typed
            // text.
            fetchSearchData(view.getText().toString());
            QMUIKeyboardHelper.hideKeyboard(view);
            handled = true;
        }
        // Returning false for any other action leaves it to the editor's default handling.
        return handled;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_friend_search);
        // Binding has to come before the calls below, because they all use bound views.
        ButterKnife.bind(this);

        compositeDisposable = new CompositeDisposable();
        inputBox.setFilters(new SearchInputFilter[]{
                new SearchInputFilter(16)
        });
        initBar();
        searchListView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        fetchRecommendData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing disposes every pending request, so no subscriber runs against this screen's
        // views after it is destroyed.
        compositeDisposable.clear();
    }

    private void fetchRecommendData() {
        // Without a stored user id nothing is requested, and the recommend views are not made
        // visible.
        String userId = dataStore.getUserId();
        if (!TextUtils.isEmpty(userId)) {
            // Clearing here also drops any earlier request still held in the shared disposable.
            compositeDisposable.clear();
            compositeDisposable.add(serverAPI.getRecommendFriends(userId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<RecommendModel>() {
                        @Override
                        public void accept(RecommendModel recommendModel) throws Exception {
                            // A result of 1 is the only success case. Any other value shows the
                            // server's reason text and leaves the list as it was.
                            if (recommendModel.getResult() == 1) {
                                recyclerView.setAdapter(new RecommendAdapter(recommendModel.getData().getRecommendFollowUsers()));
                                recommendTitle.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.VISIBLE);
                            } else {
                                Utils.showToastWithString(context, recommendModel.getReason());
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
     * Fetches one page of results for keyword, using lastPageId as the cursor. Nothing is sent if
     * there is no user id or the keyword is empty or only whitespace. The trimmed keyword goes to
     * the server, while the untrimmed one is kept in currentKeyword for later pages.
     */
    private void fetchSearchData(String keyword) {
        String userId = dataStore.getUserId();
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(keyword)) {
            String searchStr = keyword.trim();
            if (!TextUtils.isEmpty(searchStr)) {
                // Disposes the recommend request and any earlier search, follow or unfollow
                // request still running, so only this page's response reaches the handlers below.
                compositeDisposable.clear();
                currentKeyword = keyword;
                compositeDisposable.add(serverAPI.searchInterestAuthorNew(userId, searchStr, lastPageId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<SearchModel>() {
                            @Override
                            public void accept(SearchModel searchModel) throws Exception {
                                if (searchModel.getResult() == 1) {
                                    List<UserInfoItem> items = searchModel.getData().getUserInfo();
                                    // The empty-result toast appears only once an adapter exists
                                    // and holds no rows. With no adapter yet, an empty first page
                                    // falls through and installs an empty SearchAdapter.
                                    if (items.size() <= 0 && searchAdapter != null && searchAdapter.getData().size() == 0) {
                                        Utils.showToastWithString(context, R.string.search_empty);
                                    } else {
                                        // A cursor of -1 marks a first page: the list gets a new
                                        // adapter whose load-more listener fetches the next page
                                        // of currentKeyword. Later pages are appended to the
                                        // existing adapter, and empty ones add nothing.
                                        if (lastPageId == -1) {
                                            searchAdapter = new SearchAdapter(items);
                                            searchAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                                                @Override
                                                public void onLoadMoreRequested() {
                                                    fetchSearchData(currentKeyword);
                                                }
                                            }, searchListView);
                                            searchListView.setAdapter(searchAdapter);
                                        } else {
                                            if (searchAdapter != null && items.size() > 0) {
                                                searchAdapter.addData(items);
                                            }
                                        }
                                        // A page holds up to 20 rows, so a shorter page ends
                                        // paging. For example, a page of 20 calls loadMoreComplete
                                        // and keeps load-more on, while a page of 7 calls
                                        // loadMoreEnd and the list stops asking for more.
                                        if (items.size() < 20) {
                                            searchAdapter.loadMoreEnd();
                                        } else {
                                            searchAdapter.loadMoreComplete();
                                        }
                                        // The next cursor is the last row's user id, converted by
                                        // Utils.getIntFromString. If the last row's id is "305",
                                        // then 305 becomes lastPageId and is sent with the next
                                        // load-more. An empty page leaves the cursor unchanged.
                                        if (items.size() > 0) {
                                            lastPageId = Utils.getIntFromString(items.get(items.size() - 1).getUserId());
                                        }
                                    }
                                    // Any successful response, even an empty one, hides the
                                    // recommendations and shows the search list.
                                    recommendTitle.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.GONE);
                                    searchListView.setVisibility(View.VISIBLE);
                                } else {
                                    Utils.showToastWithString(context, searchModel.getReason());
                                    // Marks the load-more as failed. lastPageId is left as it was,
                                    // so a repeated load-more asks for the same page.
                                    if (searchAdapter != null) {
                                        searchAdapter.loadMoreFail();
                                    }
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                Utils.showNetworkErrorToast(context);
                                // The adapter is null when the very first search fails, since
                                // there is no list to mark.
                                if (searchAdapter != null) {
                                    searchAdapter.loadMoreFail();
                                }
                            }
                        }));
            }
        }
    }

    @OnClick(R.id.simple_top_bar_left_container)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.simple_top_bar_left_container:
                finish();
                break;
            default:
                break;
        }
    }

    private void initBar() {
        topBarTitle.setText(getString(R.string.dynamic_find_friends));
        topBarBack.setImageResource(R.drawable.ic_back);
    }

    /**
     * Asks the server to unfollow targetId. On success it either removes fan from the adapter's
     * list or sets its followship to "2", which the adapters show with the follow label. The
     * filter shows the server's reason and drops any result other than 1, so only a success
     * reaches the update. Both adapters pass remove as false, so the shown callers always update
     * in place.
     */
    private void unFollow(final BaseQuickAdapter adapter, final IFan fan, String targetId, final boolean remove) {
        String userId = dataStore.getUserId();
        if (!TextUtils.isEmpty(userId)) {
            compositeDisposable.add(serverAPI.unFollow(userId, targetId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(new Predicate<FansModel>() {
                        @Override
                        public boolean test(FansModel fansModel) throws Exception {
                            if (fansModel.getResult() == 1) {
                                return true;
                            }
                            Utils.showToastWithString(context, fansModel.getReason());
                            return false;
                        }
                    }).subscribe(new Consumer<FansModel>() {
                        @Override
                        public void accept(FansModel fansModel) throws Exception {
                            if (remove) {
                                adapter.getData().remove(fan);
                            } else {
                                fan.setFollowShip("2");
                            }
                            // A full refresh rebinds every row, including the tapped button with
                            // its new label and click choice.
                            adapter.notifyDataSetChanged();
                            Utils.showToastWithString(context, R.string.unfollow_success);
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
     * Same flow as unFollow. On success it removes fan or sets its followship to "1", which the
     * adapters display with the cancel label.
     */
    private void follow(final BaseQuickAdapter adapter, final IFan fan, String targetId, final boolean remove) {
        final String userId = dataStore.getUserId();
        if (!TextUtils.isEmpty(userId)) {
            compositeDisposable.add(serverAPI.follow(dataStore.getUserId(), targetId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(new Predicate<FansModel>() {
                        @Override
                        public boolean test(FansModel fansModel) throws Exception {
                            if (fansModel.getResult() == 1) {
                                return true;
                            }
                            Utils.showToastWithString(context, fansModel.getReason());
                            return false;
                        }
                    }).subscribe(new Consumer<FansModel>() {
                        @Override
                        public void accept(FansModel fansModel) throws Exception {
                            if (remove) {
                                adapter.getData().remove(fan);
                            } else {
                                fan.setFollowShip("1");
                            }
                            adapter.notifyDataSetChanged();
                            Utils.showToastWithString(context, R.string.follow_success);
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
     * Binds UserInfoItem rows from the search endpoint into the row layout that RecommendAdapter
     * also uses.
     */
    private class SearchAdapter extends BaseQuickAdapter<UserInfoItem, BaseViewHolder> {
        public SearchAdapter(List<UserInfoItem> data) {
            super(R.layout.recommend_friend_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final UserInfoItem item) {
            // This anonymous listener sees the activity's injected context. The local context
            // declared below is the avatar view's own and is used only for Glide and the
            // placeholder text.
            helper.getView(R.id.friend_item_container).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("USER_ID", item.getUserId());
                    Utils.goToPage(context, ProfileActivity.class, 0, bundle);
                }
            });
            ImageView imageView = helper.getView(R.id.dynamic_recommend_avatar);
            Context context = imageView.getContext();
            GlideApp.with(context)
                    .load(item.getHeadImage())
                    .placeholder(Utils.getCircleDrawable())
                    .circleCrop()
                    .into(imageView);

            ImageView border = helper.getView(R.id.friends_border);
            // Rows are recycled, so visibility is set in both branches to overwrite whatever a
            // previous item left.
            if (TextUtils.equals(item.getIsPsan(), "1")) {
                border.setVisibility(View.VISIBLE);
            } else {
                border.setVisibility(View.GONE);
            }

            TextView name = helper.getView(R.id.dynamic_recommend_name);
            name.setText(item.getNickName());
            TextView signature = helper.getView(R.id.dynamic_recommend_signature);
            String desc = item.getDescription();
            // An empty or null description shows the dynamic_no_desc string in its place.
            if (TextUtils.isEmpty(desc)) {
                signature.setText(context.getString(R.string.dynamic_no_desc));
            } else {
                signature.setText(desc);
            }
            QMUIRoundButton follow = helper.getView(R.id.dynamic_follow_button);
            // The user's own row shows the me label with a disabled button. setEnabled runs in
            // both branches so a recycled row does not stay disabled.
            if (TextUtils.equals(item.getUserId(), dataStore.getUserId())) {
                follow.setText(getString(R.string.me));
                follow.setEnabled(false);
            } else {
                follow.setEnabled(true);
                // A followship of "2" shows the follow label. Any other value, including null,
                // shows the cancel label.
                if (TextUtils.equals(item.getFollowShip(), "2")) {
                    follow.setText(getString(R.string.follow));
                } else {
                    follow.setText(getString(R.string.cancel_follow));
                }
            }
            // The action is read from the item at click time, so it follows the value that follow
            // or unFollow wrote after an earlier tap.
            follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.equals(item.getFollowShip(), "2")) {
                        follow(SearchAdapter.this, item, item.getUserId(), false);
                    } else {
                        unFollow(SearchAdapter.this, item, item.getUserId(), false);
                    }
                }
            });
        }
    }

    /**
     * Same row binding as SearchAdapter, for recommended users. It also restyles the button's
     * fill, stroke and text color for the own-user row.
     */
    private class RecommendAdapter extends BaseQuickAdapter<RecommendFollowUsersItem, BaseViewHolder> {
        public RecommendAdapter(List<RecommendFollowUsersItem> data) {
            super(R.layout.recommend_friend_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final RecommendFollowUsersItem item) {
            helper.getView(R.id.friend_item_container).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("USER_ID", item.getUserId());
                    Utils.goToPage(context, ProfileActivity.class, 0, bundle);
                }
            });
            ImageView imageView = helper.getView(R.id.dynamic_recommend_avatar);
            Context context = imageView.getContext();
            GlideApp.with(context)
                    .load(item.getHeadImage())
                    .placeholder(Utils.getCircleDrawable())
                    .circleCrop()
                    .into(imageView);


            ImageView border = helper.getView(R.id.friends_border);
            if (TextUtils.equals(item.getIsPsan(), "1")) {
                border.setVisibility(View.VISIBLE);
            } else {
                border.setVisibility(View.GONE);
            }

            TextView name = helper.getView(R.id.dynamic_recommend_name);
            name.setText(item.getNickName());
            TextView signature = helper.getView(R.id.dynamic_recommend_signature);
            String desc = item.getDescription();
            if (TextUtils.isEmpty(desc)) {
                signature.setText(context.getString(R.string.dynamic_no_desc));
            } else {
                signature.setText(desc);
            }
            QMUIRoundButton follow = helper.getView(R.id.dynamic_follow_button);
            // The cast requires the button's background to be a QMUIRoundButtonDrawable. Both
            // branches reset fill, stroke and text color because a recycled row may carry the
            // other style.
            QMUIRoundButtonDrawable drawable = (QMUIRoundButtonDrawable) follow.getBackground();
            if (TextUtils.equals(item.getUserId(), dataStore.getUserId())) {
                follow.setText(getString(R.string.me));
                follow.setTextColor(ContextCompat.getColor(context, R.color.white));
                drawable.setBgData(ContextCompat.getColorStateList(context, R.color.check_in_bg));
                drawable.setStrokeData(2, null);
                follow.setEnabled(false);
            } else {
                drawable.setBgData(ContextCompat.getColorStateList(context, R.color.white));
                drawable.setStrokeData(2, ContextCompat.getColorStateList(context, R.color.border_color));
                follow.setTextColor(ContextCompat.getColorStateList(context, R.color.normal_text_color));
                // The same rule as the search rows: "2" shows follow, and anything else, including
                // null, shows cancel.
                if (TextUtils.equals(item.getFollowship(), "2")) {
                    follow.setText(getString(R.string.follow));
                } else {
                    follow.setText(getString(R.string.cancel_follow));
                }
                follow.setEnabled(true);
            }
            follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.equals(item.getFollowship(), "2")) {
                        follow(RecommendAdapter.this, item, item.getUserId(), false);
                    } else {
                        unFollow(RecommendAdapter.this, item, item.getUserId(), false);
                    }
                }
            });
        }
    }
}
