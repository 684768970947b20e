/*
 * Shows one scrolling list of user rows. The kind of list, its title and its server endpoint all
 * come from an int extra in the launching intent: psans, top lyricists, the signed-in user's
 * follows, a target user's fans, or a target user's follows. onCreate binds views and calls
 * setUpTopBar, whose title lookup stores the page type in pageItemType; only then does setUpList
 * fire the first loadData, which branches on that field. The first page builds the matching
 * adapter and wires endless loading, later pages are appended, and the last row's order number or
 * followship id becomes the cursor for the next request. Follow buttons call follow or unFollow,
 * which relabel or drop the row and redraw the list, and every request is held in one
 * CompositeDisposable cleared when the activity is destroyed.
 */
package com.alrifen.lty.homepage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;
import com.alrifen.lty.GlideApp;
import com.alrifen.lty.R;
import com.alrifen.lty.app.BaseActivity;
import com.alrifen.lty.http.LtyServerAPI;
import com.alrifen.lty.model.IFan;
import com.alrifen.lty.model.dynamic.myfriends.MyFriendsModel;
import com.alrifen.lty.model.dynamic.myfriends.UserInfoItem;
import com.alrifen.lty.model.mainpage.ProfileActivity;
import com.alrifen.lty.model.mainpage.morelyrists.MoreLyristsModel;
import com.alrifen.lty.model.mainpage.morelyrists.TopLyricistsItem;
import com.alrifen.lty.model.mainpage.morepsan.MorePsanModel;
import com.alrifen.lty.model.mainpage.morepsan.PsansItem;
import com.alrifen.lty.model.myprofile.fans.FansModel;
import com.alrifen.lty.model.myprofile.fans.FansUsersItem;
import com.alrifen.lty.model.otherprofile.otherfriends.FollowedUsersItem;
import com.alrifen.lty.model.otherprofile.otherfriends.OtherFriendsModel;
import com.alrifen.lty.store.DataStore;
import com.alrifen.lty.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

/**
 * Holds a single adapter field that, once created, keeps the same kind for the activity's life,
 * because the page type is read once during onCreate and never changes.
 */
public class LyricistListActivity extends BaseActivity {
    /**
     * Intent extra key for the int index that PageItemType.getFromIndex turns into the page type;
     * getPageType reads 0 when the extra is absent.
     */
    public static final String TITLE_KEY = "LYRICIST_LIST";
    /**
     * Intent extra key for the user whose fans or follows are listed; only the FANS and
     * OTHER_FRIEND branches of loadData read it, and they send no request when it is null or
     * empty.
     */
    public static final String TARGET_ID = "TARGET_ID";

    @BindView(R.id.simple_top_bar_left_icon)
    ImageView back;

    @BindView(R.id.simple_top_bar_title)
    TextView title;

    @BindView(R.id.lyrics_list)
    RecyclerView recyclerView;

    /**
     * Raw-typed so it can hold any of the five adapters; it stays null until the first successful
     * page arrives, which is why setUpLoadMore and every network error handler check it before
     * use.
     */
    BaseQuickAdapter lyricistAdapter;
    /**
     * Paging cursor sent with each list request: -1 for the first page, then the order number or
     * followship id of the last row received. Example: a first page whose last row has order
     * number 57 makes the next load-more request send 57, and an empty page leaves the value
     * unchanged.
     */
    int lastOrderNum = -1;
    /**
     * Set only as a side effect of getTitleString; it stays null for any page type that method
     * does not match, and loadData then sends nothing at all.
     */
    PageItemType pageItemType;

    @NonNull
    CompositeDisposable compositeDisposable;

    @Inject
    LtyServerAPI serverAPI;

    @Inject
    DataStore dataStore;

    @Inject
    Context appContext;

    @BindView(R.id.list_title)
    TextView listTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lyricist_list);
        // Binding has to come before any use of back, title, recyclerView or listTitle in the
        // setup calls below.
        ButterKnife.bind(this);

        // Created before the first request so loadData has a container to add its subscription to.
        compositeDisposable = new CompositeDisposable();

        // Order matters: setUpTopBar must run before setUpList, because the title lookup is what
        // sets pageItemType, and loadData branches on that field.
        setUpTopBar();
        setUpList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // clear disposes every pending request so no late response touches destroyed views; the
        // container itself remains usable afterward.
        compositeDisposable.clear();
    }

    @OnClick(R.id.simple_top_bar_left_container)
    void onClick(View v) {
        // The only bound view is the top bar's left container, so any click here closes the
        // screen.
        switch (v.getId()) {
            case R.id.simple_top_bar_left_container:
                finish();
                break;

        }
    }

    /**
     * Opens the profile of userId, passed under the USER_ID extra; the adapters pass the id of the
     * row's user, which for MY_FRIEND rows is the followed user's id.
     */
    private void onFriendItemClicked(Context itemContext, String userId) {
        Bundle extras = new Bundle();
        extras.putString("USER_ID", userId);
        Utils.goToPage(itemContext, ProfileActivity.class, 0, extras);
    }

    /**
     * Returns the top-bar title and, as a side effect, records pageItemType and adjusts views for
     * the FANS and OTHER_FRIEND layouts. Any type not matched here, NONE included, falls to
     * default: it shows the generic list title and leaves pageItemType null, so no data is ever
     * loaded for that page.
     */
    private String getTitleString() {
        String result;
        switch (getPageType()) {
            case P_SAN: {
                pageItemType = PageItemType.P_SAN;
                result = getString(R.string.p_san);
                break;
            }

            case COMPOSER: {
                pageItemType = PageItemType.COMPOSER;
                result = getString(R.string.top_lyricist);
                break;
            }

            case MY_FRIEND: {
                pageItemType = PageItemType.MY_FRIEND;
                result = getString(R.string.dynamic_my_friends);
                break;
            }

            case FANS: {
                pageItemType = PageItemType.FANS;
                // Fans and other-friends pages draw their rows on a white list background.
                recyclerView.setBackgroundColor(getResources().getColor(R.color.white));

                result = getString(R.string.fans_title);
                break;
            }

            case OTHER_FRIEND: {
                pageItemType = PageItemType.OTHER_FRIEND;
                listTitle.setText(R.string.all_followers);
                recyclerView.setBackgroundColor(getResources().getColor(R.color.white));

                result = getString(R.string.follow);
                break;
            }

            default:
                result = getString(R.string.lyricist_list);
                break;
        }

        return result;
    }

    /**
     * Reads the type again from the intent on every call; with no intent it returns NONE, which
     * getTitleString sends to its default branch.
     */
    private PageItemType getPageType() {
        Intent intent = getIntent();

        if (intent != null) {
            return PageItemType.getFromIndex(intent.getIntExtra(TITLE_KEY, 0));
        }

        return PageItemType.NONE;
    }

    private void setUpTopBar() {
        back.setImageResource(R.drawable.ic_back);
        title.setText(getTitleString());
    }

    private void setUpList() {
        // The first load sends the -1 cursor because no page has arrived yet.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        loadData(lastOrderNum);
    }

    /**
     * Sends the request for the current page type with timeStamp as the cursor, and sends nothing
     * when no user id is stored or pageItemType is null. Each branch runs the call on an io
     * thread, delivers on the main thread, treats result 1 as success and shows the server's
     * reason otherwise. On a network error it shows a toast and, once a list exists, marks the
     * load-more footer as failed; on the first page no adapter exists yet, so only the toast
     * appears.
     */
    private void loadData(int timeStamp) {
        String userId = dataStore.getUserId();

        if (!TextUtils.isEmpty(userId) && pageItemType != null) {
            switch (pageItemType) {
                case P_SAN:
                    // Psan rows use their order number as the cursor, read in updatePSanPage.
                    compositeDisposable.add(
                            serverAPI.getMorePSansNew(userId, timeStamp)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<MorePsanModel>() {
                                        @Override
                                        public void accept(@io.reactivex.annotations.NonNull MorePsanModel morePsanModel) throws Exception {
                                            if (morePsanModel.getResult() == 1) {
                                                updatePSanPage(morePsanModel.getData().getPsans());
                                            } else {
                                                Toast.makeText(appContext, morePsanModel.getReason(), Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                                            Utils.showNetworkErrorToast(appContext);
                                            if (lyricistAdapter != null) {
                                                lyricistAdapter.loadMoreFail();
                                            }
                                        }
                                    })
                    );

                    break;

                case COMPOSER:
                    // Top-lyricist rows also page by order number, read in updateTopLyricistsPage.
                    compositeDisposable.add(
                            serverAPI.getMoreLyricistsNew(userId, timeStamp)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<MoreLyristsModel>() {
                                        @Override
                                        public void accept(@io.reactivex.annotations.NonNull MoreLyristsModel moreLyristsModel) throws Exception {
                                            if (moreLyristsModel.getResult() == 1) {
                                                updateTopLyricistsPage(moreLyristsModel.getData().getTopLyricists());
                                            } else {
                                                Toast.makeText(appContext, moreLyristsModel.getReason(), Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                                            Utils.showNetworkErrorToast(appContext);
                                            if (lyricistAdapter != null) {
                                                lyricistAdapter.loadMoreFail();
                                            }
                                        }
                                    })
                    );

                    break;

                case MY_FRIEND:
                    // The signed-in user's follows page by followship id rather than order number.
                    compositeDisposable.add(
                            serverAPI.getFollowInfoNew(userId, timeStamp)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<MyFriendsModel>() {
                                        @Override
                                        public void accept(@io.reactivex.annotations.NonNull MyFriendsModel myFriendsModel) throws Exception {
                                            if (myFriendsModel.getResult() == 1) {
                                                updateMyFriendsPage(myFriendsModel.getData().getUserInfo());
                                            } else {
                                                Utils.showToastWithString(appContext, myFriendsModel.getReason());
                                            }
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                                            Utils.showNetworkErrorToast(appContext);
                                            if (lyricistAdapter != null) {
                                                lyricistAdapter.loadMoreFail();
                                            }
                                        }
                                    })
                    );

                    break;

                case FANS:
                    // Lists the fans of the user named by TARGET_ID; the request is skipped when
                    // that extra is missing or empty.
                    String targetUserId = getIntent().getStringExtra(TARGET_ID);
                    if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(targetUserId)) {
                        compositeDisposable.add(
                                serverAPI.getFansNew(userId, targetUserId, lastOrderNum)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .filter(new Predicate<FansModel>() {
                                            @Override
                                            public boolean test(FansModel fansModel) throws Exception {
                                                boolean reachable = (fansModel.getResult() == 1);
                                                if (!reachable) {
                                                    Utils.showToastWithString(appContext, fansModel.getReason());
                                                }

                                                return reachable;
                                            }
                                        })
                                        .map(new Function<FansModel, List<FansUsersItem>>() {
                                            @Override
                                            public List<FansUsersItem> apply(FansModel fansModel) throws Exception {
                                                return fansModel.getData().getFansUsers();
                                            }
                                        })
                                        .subscribe(new Consumer<List<FansUsersItem>>() {
                                            @Override
                                            public void accept(List<FansUsersItem> fansUsersItems) throws Exception {
                                                updateFansPage(fansUsersItems);
                                            }
                                        }, new Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable throwable) throws Exception {
                                                Utils.showNetworkErrorToast(appContext);
                                                if (lyricistAdapter != null) {
                                                    lyricistAdapter.loadMoreFail();
                                                }
                                            }
                                        })
                        );
                    }

                    break;

                case OTHER_FRIEND:
                    // Reuses the variable declared in the FANS case, which Java keeps in scope
                    // across the whole switch block.
                    targetUserId = getIntent().getStringExtra(TARGET_ID);
                    if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(targetUserId)) {
                        compositeDisposable.add(
                                serverAPI.getOtherFollowInfoNew(userId, targetUserId, timeStamp)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .filter(new Predicate<OtherFriendsModel>() {
                                            @Override
                                            public boolean test(OtherFriendsModel otherFriendsModel) throws Exception {
                                                boolean enable = otherFriendsModel.getResult() == 1;
                                                if (!enable) {
                                                    Utils.showToastWithString(appContext, otherFriendsModel.getReason());
                                                }

                                                return enable;
                                            }
                                        })
                                        .map(new Function<OtherFriendsModel, List<FollowedUsersItem>>() {
                                            @Override
                                            public List<FollowedUsersItem> apply(OtherFriendsModel otherFriendsModel) throws Exception {
                                                return otherFriendsModel.getData().getFollowedUsers();
                                            }
                                        })
                                        .subscribe(new Consumer<List<FollowedUsersItem>>() {
                                            @Override
                                            public void accept(List<FollowedUsersItem> followedUsersItems) throws Exception {
                                                updateOtherFriendsPage(followedUsersItems);
                                            }
                                        }, new Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable throwable) throws Exception {
                                                Utils.showNetworkErrorToast(appContext);
                                                if (lyricistAdapter != null) {
                                                    lyricistAdapter.loadMoreFail();
                                                }
                                            }
                                        })
                        );
                    }

                    break;
            }
        }
    }

    /**
     * Registers the load-more listener, which reloads from the current cursor, and attaches the
     * adapter to the list. It runs only right after the first adapter is built, so the adapter
     * never changes afterward.
     */
    private void setUpLoadMore() {
        if (lyricistAdapter != null) {
            lyricistAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    loadData(lastOrderNum);
                }
            }, recyclerView);

            recyclerView.setAdapter(lyricistAdapter);
        }
    }

    /**
     * Must only run once an adapter exists; every caller builds one first. Example: a page of
     * exactly 20 rows calls loadMoreComplete, so reaching the end requests again; if that request
     * brings 0 rows, loadMoreEnd stops further requests.
     */
    private void updateLoadMoreStatus(int dataSize) {
        // A page shorter than 20 items means there is nothing more to load
        if (dataSize < 20) {
            lyricistAdapter.loadMoreEnd();
        } else {
            lyricistAdapter.loadMoreComplete();
        }
    }

    /**
     * Handles one P_SAN page. The guard skips responses that arrive after the list is gone, the
     * cursor comes from the last row's order number, the first page creates PSanAdapter and later
     * non-empty pages are appended.
     */
    private void updatePSanPage(List<PsansItem> items) {
        if (recyclerView != null && !isDestroyed()) {
            int dataSize = items == null ? 0 : items.size();
            if (dataSize > 0) {
                // Example: a 20-row page whose last row has order number 88 sets the cursor to 88
                // for the next load-more request.
                lastOrderNum = items.get(dataSize - 1).getOrderNum();
            }

            if (lyricistAdapter == null) {
                // The first page's list, even an empty one, becomes the adapter's data.
                lyricistAdapter = new PSanAdapter(items);
                setUpLoadMore();
            } else {
                // Empty later pages are not appended, but updateLoadMoreStatus still receives 0
                // and ends paging.
                if (dataSize > 0) {
                    lyricistAdapter.addData(items);
                }
            }

            updateLoadMoreStatus(dataSize);
        }
    }

    /**
     * Binds psan rows: avatar, profile link, mark, name, description and follow button. Each
     * branch sets enabled state, colours and text in both directions because RecyclerView reuses
     * row views, and a reused row would otherwise keep another user's styling.
     */
    private class PSanAdapter extends BaseQuickAdapter<PsansItem, BaseViewHolder> {
        public PSanAdapter(@Nullable List<PsansItem> data) {
            super(R.layout.recommend_friend_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final PsansItem item) {
            // All five adapters inflate the same row layout, so they bind the same view ids.
            ImageView avatar = helper.getView(R.id.dynamic_recommend_avatar);
            Context context = avatar.getContext();

            // The avatar loads circle-cropped, with a round placeholder shown until it arrives.
            GlideApp.with(context)
                    .load(item.getHeadImage())
                    .placeholder(Utils.getCircleDrawable())
                    .circleCrop()
                    .into(avatar);

            helper.getView(R.id.friend_item_container)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The listener captures the final item, so it opens the profile of the
                            // user this row was bound to.
                            onFriendItemClicked(view.getContext(), item.getUserId());
                        }
                    });

            ImageView psanMark = helper.getView(R.id.friends_border);
            // The mark shows only for the exact string 1; null or any other value hides it.
            if (TextUtils.equals(item.getIsPsan(), "1")) {
                psanMark.setVisibility(View.VISIBLE);
            } else {
                psanMark.setVisibility(View.GONE);
            }

            TextView nickName = helper.getView(R.id.dynamic_recommend_name);
            nickName.setText(item.getNickName());

            TextView signature = helper.getView(R.id.dynamic_recommend_signature);
            String description = item.getDescription();
            // A null or empty description shows the no-description text instead.
            if (TextUtils.isEmpty(description)) {
                signature.setText(context.getString(R.string.dynamic_no_desc));
            } else {
                signature.setText(description);
            }

            QMUIRoundButton follow = helper.getView(R.id.dynamic_follow_button);
            // The cast requires the button's background to be a QMUIRoundButtonDrawable; any other
            // drawable throws ClassCastException here.
            QMUIRoundButtonDrawable drawable = (QMUIRoundButtonDrawable) follow.getBackground();

            // The signed-in user's own row gets a disabled 'me' button with a filled background
            // and no stroke colour instead of a follow action.
            if (TextUtils.equals(item.getUserId(), dataStore.getUserId())) {
                follow.setEnabled(false);
                drawable.setBgData(ContextCompat.getColorStateList(context, R.color.check_in_bg));
                follow.setText(R.string.me);
                follow.setTextColor(ContextCompat.getColor(context, R.color.white));
                drawable.setStrokeData(2, null);
            } else {
                follow.setEnabled(true);
                drawable.setBgData(ContextCompat.getColorStateList(context, R.color.white));
                drawable.setStrokeData(2, ContextCompat.getColorStateList(context, R.color.border_color));
                follow.setTextColor(ContextCompat.getColorStateList(context, R.color.normal_text_color));

                // Only followship 2 shows the follow label; any other value, null included, shows
                // cancel follow.
                if (TextUtils.equals(item.getFollowship(), "2")) {
                    follow.setText(R.string.follow);
                } else {
                    follow.setText(R.string.cancel_follow);
                }

                follow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Followship is read when the button is clicked, not when the row is
                        // bound, so after a success updates it and the list redraws, the next
                        // click takes the other action. Example: 2 shows follow, a successful
                        // follow sets 1, the row then shows cancel follow, and the next click
                        // unfollows and sets 2.
                        if (TextUtils.equals(item.getFollowship(), "2")) {
                            follow(PSanAdapter.this, item, item.getUserId(), false);
                        } else {
                            unFollow(PSanAdapter.this, item, item.getUserId(), false);
                        }
                    }
                });
            }
        }
    }

    /**
     * Same flow as updatePSanPage for top lyricists, building LyricistsAdapter from the first
     * page.
     */
    private void updateTopLyricistsPage(List<TopLyricistsItem> items) {
        if (recyclerView != null && !isDestroyed()) {
            int dataSize = items == null ? 0 : items.size();
            if (dataSize > 0) {
                lastOrderNum = items.get(dataSize - 1).getOrderNum();
            }

            if (lyricistAdapter == null) {
                lyricistAdapter = new LyricistsAdapter(items);
                setUpLoadMore();
            } else {
                if (dataSize > 0) {
                    lyricistAdapter.addData(items);
                }
            }

            updateLoadMoreStatus(dataSize);
        }
    }

    /**
     * Binds top-lyricist rows the same way as PSanAdapter but holds the button as a plain Button;
     * its background must still be a QMUIRoundButtonDrawable for the cast below.
     */
    private class LyricistsAdapter extends BaseQuickAdapter<TopLyricistsItem, BaseViewHolder> {
        public LyricistsAdapter(@Nullable List<TopLyricistsItem> data) {
            super(R.layout.recommend_friend_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final TopLyricistsItem item) {
            ImageView avatar = helper.getView(R.id.dynamic_recommend_avatar);
            Context context = avatar.getContext();

            GlideApp.with(context)
                    .load(item.getHeadImage())
                    .placeholder(Utils.getCircleDrawable())
                    .circleCrop()
                    .into(avatar);

            helper.getView(R.id.friend_item_container)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onFriendItemClicked(view.getContext(), item.getUserId());
                        }
                    });

            ImageView psanMark = helper.getView(R.id.friends_border);
            if (TextUtils.equals(item.getIsPsan(), "1")) {
                psanMark.setVisibility(View.VISIBLE);
            } else {
                psanMark.setVisibility(View.GONE);
            }

            TextView nickName = helper.getView(R.id.dynamic_recommend_name);
            nickName.setText(item.getNickName());

            TextView signature = helper.getView(R.id.dynamic_recommend_signature);
            String description = item.getDescription();
            if (TextUtils.isEmpty(description)) {
                signature.setText(context.getString(R.string.dynamic_no_desc));
            } else {
                signature.setText(description);
            }

            Button follow = helper.getView(R.id.dynamic_follow_button);
            QMUIRoundButtonDrawable drawable = (QMUIRoundButtonDrawable) follow.getBackground();

            if (TextUtils.equals(item.getUserId(), dataStore.getUserId())) {
                follow.setEnabled(false);
                drawable.setBgData(ContextCompat.getColorStateList(context, R.color.check_in_bg));
                follow.setText(R.string.me);
                follow.setTextColor(ContextCompat.getColor(context, R.color.white));
                drawable.setStrokeData(2, null);
            } else {
                follow.setEnabled(true);
                drawable.setBgData(ContextCompat.getColorStateList(context, R.color.white));
                drawable.setStrokeData(2, ContextCompat.getColorStateList(context, R.color.border_color));
                follow.setTextColor(ContextCompat.getColorStateList(context, R.color.normal_text_color));

                if (TextUtils.equals(item.getFollowship(), "2")) {
                    follow.setText(R.string.follow);
                } else {
                    follow.setText(R.string.cancel_follow);
                }

                follow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (TextUtils.equals(item.getFollowship(), "2")) {
                            follow(LyricistsAdapter.this, item, item.getUserId(), false);
                        } else {
                            unFollow(LyricistsAdapter.this, item, item.getUserId(), false);
                        }
                    }
                });
            }
        }
    }

    /**
     * Handles a MY_FRIEND page; the cursor is the last row's followship id, and the first adapter
     * also gets an empty view that shows while it has no rows.
     */
    private void updateMyFriendsPage(List<UserInfoItem> items) {
        if (recyclerView != null && !isDestroyed()) {
            int dataSize = items == null ? 0 : items.size();
            if (dataSize > 0) {
                lastOrderNum = items.get(dataSize - 1).getFollowShipId();
            }

            if (lyricistAdapter == null) {
                lyricistAdapter = new MyFriendsAdapter(items);
                // The empty view is inflated into the list's parent ViewGroup.
                lyricistAdapter.setEmptyView(R.layout.empty_follows, (ViewGroup) recyclerView.getParent());
                setUpLoadMore();
            } else {
                if (dataSize > 0) {
                    lyricistAdapter.addData(items);
                }
            }

            updateLoadMoreStatus(dataSize);
        }
    }

    /**
     * Binds the signed-in user's follows, where the row's user is getUserFollowedId for the
     * profile link, the 'me' check and follow calls. Only the button's text and enabled state are
     * set here, not its background or colours.
     */
    private class MyFriendsAdapter extends BaseQuickAdapter<UserInfoItem, BaseViewHolder> {
        public MyFriendsAdapter(@Nullable List<UserInfoItem> data) {
            super(R.layout.recommend_friend_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final UserInfoItem item) {
            ImageView avatar = helper.getView(R.id.dynamic_recommend_avatar);
            Context context = avatar.getContext();

            GlideApp.with(context)
                    .load(item.getHeadImage())
                    .placeholder(Utils.getCircleDrawable())
                    .circleCrop()
                    .into(avatar);

            helper.getView(R.id.friend_item_container)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onFriendItemClicked(view.getContext(), item.getUserFollowedId());
                        }
                    });

            ImageView psanMark = helper.getView(R.id.friends_border);
            if (TextUtils.equals(item.getIsPsan(), "1")) {
                psanMark.setVisibility(View.VISIBLE);
            } else {
                psanMark.setVisibility(View.GONE);
            }

            TextView nickName = helper.getView(R.id.dynamic_recommend_name);
            nickName.setText(item.getNickName());

            TextView signature = helper.getView(R.id.dynamic_recommend_signature);
            String description = item.getDescription();
            if (TextUtils.isEmpty(description)) {
                signature.setText(context.getString(R.string.dynamic_no_desc));
            } else {
                signature.setText(description);
            }

            Button follow = helper.getView(R.id.dynamic_follow_button);

            // The row whose followed id matches the stored user id gets a disabled button labelled
            // 'me'.
            if (TextUtils.equals(item.getUserFollowedId(), dataStore.getUserId())) {
                follow.setText(getString(R.string.me));
                follow.setEnabled(false);
            } else {
                follow.setEnabled(true);
                if (TextUtils.equals(item.getFollowship(), "2")) {
                    follow.setText(getString(R.string.follow));
                } else {
                    follow.setText(getString(R.string.cancel_follow));
                }
            }

            // Passes true so a successful follow or unfollow removes the row from this list
            // instead of relabelling it.
            follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (TextUtils.equals(item.getFollowship(), "2")) {
                        follow(MyFriendsAdapter.this, item, item.getUserFollowedId(), true);
                    } else {
                        unFollow(MyFriendsAdapter.this, item, item.getUserFollowedId(), true);
                    }
                }
            });
        }
    }

    /**
     * Handles a FANS page; the cursor comes from the last fan's followship id, and the first
     * adapter gets the empty-fans view.
     */
    private void updateFansPage(List<FansUsersItem> items) {
        if (recyclerView != null && !isDestroyed()) {
            int dataSize = items == null ? 0 : items.size();
            if (dataSize > 0) {
                lastOrderNum = items.get(dataSize - 1).getFollowShipId();
                // The header shows once rows arrive and hides only while the list has none.
                listTitle.setVisibility(View.VISIBLE);
            } else if (lyricistAdapter == null || lyricistAdapter.getData().isEmpty()) {
                // Example: an empty first page hides the header, but an empty page arriving after
                // 40 rows are shown leaves it visible.
                listTitle.setVisibility(View.GONE);
            }

            if (lyricistAdapter == null) {
                lyricistAdapter = new FansAdapter(items);
                lyricistAdapter.setEmptyView(R.layout.empty_fans, (ViewGroup) recyclerView.getParent());
                setUpLoadMore();
            } else {
                lyricistAdapter.addData(items);
            }

            updateLoadMoreStatus(dataSize);
        }
    }

    /**
     * Binds fan rows. Here followship 1 marks the followed state: it shows cancel follow and a
     * click unfollows, while any other value shows follow.
     */
    private class FansAdapter extends BaseQuickAdapter<FansUsersItem, BaseViewHolder>{
        public FansAdapter(@Nullable List<FansUsersItem> data) {
            super(R.layout.recommend_friend_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final FansUsersItem item) {
            ImageView avatar = helper.getView(R.id.dynamic_recommend_avatar);
            Context context = avatar.getContext();

            GlideApp.with(context)
                    .load(item.getHeadImage())
                    .placeholder(Utils.getCircleDrawable())
                    .circleCrop()
                    .into(avatar);

            helper.getView(R.id.friend_item_container)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onFriendItemClicked(view.getContext(), item.getUserId());
                        }
                    });

            ImageView psanMark = helper.getView(R.id.friends_border);
            if (TextUtils.equals(item.getIsPsan(), "1")) {
                psanMark.setVisibility(View.VISIBLE);
            } else {
                psanMark.setVisibility(View.GONE);
            }

            TextView nickName = helper.getView(R.id.dynamic_recommend_name);
            nickName.setText(item.getNickName());

            TextView signature = helper.getView(R.id.dynamic_recommend_signature);
            String description = item.getDescription();
            if (TextUtils.isEmpty(description)) {
                signature.setText(context.getString(R.string.dynamic_no_desc));
            } else {
                signature.setText(description);
            }

            Button follow = helper.getView(R.id.dynamic_follow_button);

            if (TextUtils.equals(item.getUserId(), dataStore.getUserId())) {
                follow.setText(getString(R.string.me));
                follow.setEnabled(false);
            } else {
                follow.setEnabled(true);
                // Example: followship 0 shows follow; a successful follow sets 1 and the redraw
                // shows cancel follow; a later unfollow sets 2, which shows follow again.
                if (TextUtils.equals(item.getFollowship(), "1")) {
                    follow.setText(getString(R.string.cancel_follow));
                } else {
                    follow.setText(getString(R.string.follow));
                }
            }

            follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (TextUtils.equals(item.getFollowship(), "1")) {
                        unFollow(FansAdapter.this, item, item.getUserId(), false);
                    } else {
                        follow(FansAdapter.this, item, item.getUserId(), false);
                    }
                }
            });
        }
    }

    /**
     * Same flow as updateFansPage for the target user's follows, using the empty-follows view.
     */
    private void updateOtherFriendsPage(List<FollowedUsersItem> items) {
        if (recyclerView != null && !isDestroyed()) {
            int dataSize = items == null ? 0 : items.size();
            if (dataSize > 0) {
                lastOrderNum = items.get(dataSize - 1).getFollowShipId();
                listTitle.setVisibility(View.VISIBLE);
            } else if (lyricistAdapter == null || lyricistAdapter.getData().isEmpty()) {
                listTitle.setVisibility(View.GONE);
            }

            if (lyricistAdapter == null) {
                lyricistAdapter = new OtherFriendsAdapter(items);
                lyricistAdapter.setEmptyView(R.layout.empty_follows, (ViewGroup) recyclerView.getParent());
                setUpLoadMore();
            } else {
                lyricistAdapter.addData(items);
            }

            updateLoadMoreStatus(dataSize);
        }
    }

    /**
     * Binds the target user's follows with the same followship rule as FansAdapter; the avatar
     * here loads circle-cropped with no placeholder.
     */
    private class OtherFriendsAdapter extends BaseQuickAdapter<FollowedUsersItem, BaseViewHolder> {
        public OtherFriendsAdapter(List<FollowedUsersItem> data) {
            super(R.layout.recommend_friend_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final FollowedUsersItem item) {
            ImageView avatar = helper.getView(R.id.dynamic_recommend_avatar);
            Context context = avatar.getContext();

            GlideApp.with(context)
                    .load(item.getHeadImage())
                    .circleCrop()
                    .into(avatar);

            helper.getView(R.id.friend_item_container)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onFriendItemClicked(view.getContext(), item.getUserId());
                        }
                    });

            ImageView psanMark = helper.getView(R.id.friends_border);
            if (TextUtils.equals(item.getIsPsan(), "1")) {
                psanMark.setVisibility(View.VISIBLE);
            } else {
                psanMark.setVisibility(View.GONE);
            }

            TextView nickName = helper.getView(R.id.dynamic_recommend_name);
            nickName.setText(item.getNickName());

            TextView signature = helper.getView(R.id.dynamic_recommend_signature);
            String description = item.getDescription();
            if (TextUtils.isEmpty(description)) {
                signature.setText(context.getString(R.string.dynamic_no_desc));
            } else {
                signature.setText(description);
            }

            Button follow = helper.getView(R.id.dynamic_follow_button);

            if (TextUtils.equals(item.getUserId(), dataStore.getUserId())) {
                follow.setText(getString(R.string.me));
                follow.setEnabled(false);
            } else {
                follow.setEnabled(true);
                if (TextUtils.equals(item.getFollowship(), "1")) {
                    follow.setText(getString(R.string.cancel_follow));
                } else {
                    follow.setText(getString(R.string.follow));
                }
            }

            follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (TextUtils.equals(item.getFollowship(), "1")) {
                        unFollow(OtherFriendsAdapter.this, item, item.getUserId(), false);
                    } else {
                        follow(OtherFriendsAdapter.this, item, item.getUserId(), false);
                    }
                }
            });
        }
    }

    /**
     * Asks the server to stop following targetUserId and, on result 1, updates the list. With
     * mineFriends the row object is removed from the adapter's data; otherwise its followship
     * becomes 2. notifyDataSetChanged then rebinds the rows so labels match the new state. A non-1
     * result shows the server's reason and changes nothing, a network error only shows a toast,
     * and nothing is sent when no user id is stored.
     */
    private void unFollow(final BaseQuickAdapter adapter, final IFan followedUser, String targetUserId, final boolean mineFriends) {
        String userId = dataStore.getUserId();
        if (!TextUtils.isEmpty(userId)) {
            compositeDisposable.add(
                    serverAPI.unFollow(userId, targetUserId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .filter(new Predicate<FansModel>() {
                                @Override
                                public boolean test(FansModel fansModel) throws Exception {
                                    boolean valid = fansModel.getResult() == 1;
                                    if (!valid) {
                                        Utils.showToastWithString(appContext, fansModel.getReason());
                                    }

                                    return valid;
                                }
                            })
                            .subscribe(new Consumer<FansModel>() {
                                @Override
                                public void accept(FansModel fansModel) throws Exception {
                                    if (mineFriends) {
                                        // remove matches by equals against the row object captured
                                        // when the row was bound, then the redraw below drops it
                                        // from the screen.
                                        adapter.getData().remove(followedUser);
                                    } else {
                                        // 2 is the value the psan, lyricist and friend adapters
                                        // read as not followed.
                                        followedUser.setFollowShip("2");
                                    }
                                    adapter.notifyDataSetChanged();
                                    Utils.showToastWithString(appContext, R.string.unfollow_success);
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    Utils.showNetworkErrorToast(appContext);
                                }
                            })
            );
        }
    }

    /**
     * Mirror of unFollow for starting to follow: success sets followship 1, which the fan and
     * other-friend adapters read as followed, or removes the row when mineFriends is true.
     */
    private void follow(final BaseQuickAdapter adapter, final IFan followedUser, String targetUserId, final boolean mineFriends) {
        String userId = dataStore.getUserId();
        if (!TextUtils.isEmpty(userId)) {
            compositeDisposable.add(
                    serverAPI.follow(dataStore.getUserId(), targetUserId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .filter(new Predicate<FansModel>() {
                                @Override
                                public boolean test(FansModel fansModel) throws Exception {
                                    boolean valid = fansModel.getResult() == 1;
                                    if (!valid) {
                                        Utils.showToastWithString(appContext, fansModel.getReason());
                                    }

                                    return valid;
                                }
                            })
                            .subscribe(new Consumer<FansModel>() {
                                @Override
                                public void accept(FansModel fansModel) throws Exception {
                                    if (mineFriends) {
                                        adapter.getData().remove(followedUser);
                                    } else {
                                        followedUser.setFollowShip("1");
                                    }
                                    adapter.notifyDataSetChanged();
                                    Utils.showToastWithString(appContext, R.string.follow_success);
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    Utils.showNetworkErrorToast(appContext);
                                }
                            })
            );
        }
    }

    /**
     * Returns true only when the index maps to P_SAN or COMPOSER, the two page types whose rows
     * page by order number.
     */
    public static boolean accept(int index) {
        PageItemType type = PageItemType.getFromIndex(index);
        return type == PageItemType.P_SAN || type == PageItemType.COMPOSER;
    }
}
