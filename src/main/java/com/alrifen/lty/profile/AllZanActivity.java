/*
 * Shows the current user's like history as a paged list. onStart calls loadData with the cursor
 * lastPageId. loadData asks the server for one page on an IO thread and handles the result on the
 * main thread. The result either replaces the adapter's data (cursor -1) or is appended through
 * loadMore, and the last item's history id becomes the next cursor. The adapter's load-more
 * listener calls loadData again with that cursor. Every subscription goes into
 * compositeDisposable, which onDestroy clears so late responses are dropped. Each row links the
 * liker's avatar to their profile and the song cover to the player.
 */
package com.alrifen.lty.profile;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.alrifen.lty.GlideApp;
import com.alrifen.lty.R;
import com.alrifen.lty.app.BaseActivity;
import com.alrifen.lty.app.PlayActivity;
import com.alrifen.lty.http.LtyServerAPI;
import com.alrifen.lty.model.mainpage.ProfileActivity;
import com.alrifen.lty.model.myprofile.allzan.AllLikeHistoryItem;
import com.alrifen.lty.model.myprofile.allzan.AllZanModel;
import com.alrifen.lty.store.DataStore;
import com.alrifen.lty.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class AllZanActivity extends BaseActivity {

    @BindView(R.id.simple_top_bar_title) TextView topBarTitle;
    @BindView(R.id.simple_top_bar_left_icon) ImageView topLeftIcon;
    @BindView(R.id.all_zan_list) RecyclerView allZanList;

    /**
     * Created in onCreate and cleared in onDestroy. It must exist before onStart issues the first
     * request.
     */
    @NonNull CompositeDisposable compositeDisposable;

    /**
     * These three fields are filled by AllZanActivity_MembersInjector through direct field writes,
     * so they must stay non-private.
     */
    @Inject LtyServerAPI serverAPI;
    @Inject DataStore dataStore;
    @Inject Context context;

    /**
     * Starts with no data; the empty view is attached only after the first response arrives.
     */
    private AllZanAdapter allZanAdapter;

    // -1 asks for the first page; otherwise the history id of the last loaded item
    private int lastPageId = -1;

    @OnClick({R.id.simple_top_bar_left_container})
    void onClick(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        compositeDisposable = new CompositeDisposable();
        setContentView(R.layout.activity_all_zan);
        ButterKnife.bind(this);
        initTopBar();
        allZanList.setLayoutManager(new LinearLayoutManager(this));
        allZanAdapter = new AllZanAdapter(null);
        // The listener reuses the current cursor, so each load-more request asks for the page
        // after the last item already shown.
        allZanAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData(lastPageId);
            }
        }, allZanList);
        allZanList.setAdapter(allZanAdapter);
    }

    /**
     * On the first start lastPageId is -1, so the response replaces the list. On a later start it
     * still holds the last loaded id, so the call fetches the following page and appends it
     * through loadMore.
     */
    @Override
    protected void onStart() {
        super.onStart();
        loadData(lastPageId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the pending requests so their consumers no longer run after the activity is
        // gone.
        compositeDisposable.clear();
    }

    private void initTopBar() {
        topLeftIcon.setImageResource(R.drawable.ic_back);
        topBarTitle.setText(getString(R.string.all_zan_title));
    }

    /**
     * Does nothing when no user id is stored: no request, no toast and no change to the load-more
     * state. pageId is final because the consumer compares it with -1 to choose between replacing
     * and appending.
     */
    private void loadData(final int pageId) {
        String userId = dataStore.getUserId();
        if (!TextUtils.isEmpty(userId)) {
            compositeDisposable.add(serverAPI.getAllZanNew(userId, pageId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(new Predicate<AllZanModel>() {
                        @Override
                        public boolean test(AllZanModel allZanModel) throws Exception {
                            boolean valid = true;
                            // A result other than 1 shows the server's reason as a toast. The
                            // response is then dropped, so neither the list, the cursor nor the
                            // load-more state changes.
                            if (allZanModel.getResult() != 1) {
                                Utils.showToastWithString(context, allZanModel.getReason());
                                valid = false;
                            }
                            return valid;
                        }
                    })
                    .map(new Function<AllZanModel, List<AllLikeHistoryItem>>() {
                        @Override
                        public List<AllLikeHistoryItem> apply(AllZanModel allZanModel) throws Exception {
                            // A missing list is delivered as an empty one.
                            List<AllLikeHistoryItem> items = allZanModel.getData().getAllLikeHistory();
                            // The consumer can therefore rely on a list even when the key is
                            // missing from the data.
                            return items == null ? new ArrayList<AllLikeHistoryItem>() : items;
                        }
                    })
                    .subscribe(new Consumer<List<AllLikeHistoryItem>>() {
                        @Override
                        public void accept(List<AllLikeHistoryItem> allLikeHistoryItems) throws Exception {
                            // The response arrives asynchronously, so the list and adapter are
                            // checked before use.
                            if (allZanList != null && allZanAdapter != null) {
                                // The empty placeholder is attached on the first delivered
                                // response only. It therefore appears only once a reply is known
                                // to be empty, not while the first request is pending.
                                if (allZanAdapter.getEmptyView() == null) {
                                    allZanAdapter.setEmptyView(R.layout.empty_zan, (ViewGroup)allZanList.getParent());
                                }
                                // -1 means the first page, so the adapter's data is replaced and
                                // the load-more status is left as it is. Any other cursor appends
                                // through loadMore.
                                if (pageId == -1) {
                                    allZanAdapter.setNewData(allLikeHistoryItems);
                                } else {
                                    loadMore(allLikeHistoryItems);
                                }
                                int dataSize = allLikeHistoryItems == null ? 0 : allLikeHistoryItems.size();
                                if (dataSize > 0) {
                                    // The last item's history id becomes the next cursor. For
                                    // example, a page ending with id 57 makes the next request
                                    // loadData(57). An empty page leaves the cursor unchanged.
                                    lastPageId = allLikeHistoryItems.get(dataSize - 1).getNewSongLikeHistoryId();
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Network or parsing errors in this chain land here with a generic
                            // network toast instead of the server's reason.
                            Utils.showNetworkErrorToast(context);
                            if (allZanList != null) {
                                AllZanAdapter adapter = (AllZanAdapter)allZanList.getAdapter();
                                // Any failed request marks load-more as failed.
                                if (adapter != null) {
                                    adapter.loadMoreFail();
                                }
                            }
                        }
                    }));
        }
    }

    /**
     * Appends a follow-up page and decides whether more pages may exist. Nothing happens for a
     * null list or once the activity is destroyed.
     */
    private void loadMore(List<AllLikeHistoryItem> data) {
        if (data != null && !isDestroyed()) {
                int dataSize  = data.size();
                if (dataSize > 0) {
                    allZanAdapter.addData(data);
                }
                // A page shorter than 20 items is treated as the last one. For example, 12 items
                // are appended and loadMoreEnd stops further requests. A full page of 20 calls
                // loadMoreComplete, so reaching the end of the list triggers another load.
                if (dataSize < 20) {
                    allZanAdapter.loadMoreEnd();
                } else {
                    allZanAdapter.loadMoreComplete();
                }
        }
    }

    /**
     * Inner class so convert can use the activity for Glide and reach the injected context for the
     * dp conversion.
     */
    private class AllZanAdapter extends BaseQuickAdapter<AllLikeHistoryItem, BaseViewHolder> {

        AllZanAdapter(@Nullable List<AllLikeHistoryItem> data) {
            super(R.layout.all_zan_item, data);
        }

        /**
         * Binds one like-history row: avatar, song cover, liker's nickname and the formatted
         * creation time.
         */
        @Override
        protected void convert(BaseViewHolder helper, AllLikeHistoryItem item) {
            ImageView avatar = helper.getView(R.id.zan_person);
            GlideApp.with(AllZanActivity.this)
                    .load(item.getHeadImage())
                    .placeholder(Utils.getCircleDrawable())
                    .circleCrop()
                    .into(avatar);
            // Opens the liker's profile, passing the user id under "USER_ID".
            avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle mBundle = new Bundle();
                    mBundle.putString("USER_ID", item.getUserId());
                    Utils.goToPage(v.getContext(), ProfileActivity.class, 0, mBundle);
                }
            });

            ImageView songCover = helper.getView(R.id.all_zan_cover);
            GlideApp.with(AllZanActivity.this)
                    .load(item.getCoverPath())
                    .placeholder(R.drawable.square_placeholder)
                    .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(QMUIDisplayHelper.dp2px(context, 5), 0)))
                    .into(songCover);
            // Opens the player for the liked song, passing its id under "PLAY_SONG_ID".
            songCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("PLAY_SONG_ID", item.getNewSongId());
                    Utils.goToPage(v.getContext(), PlayActivity.class, 0, bundle);
                }
            });

            TextView zanTitle = helper.getView(R.id.zan_title);
            zanTitle.setText(item.getNickName());
            TextView timeStamp = helper.getView(R.id.all_zan_timestamp);
            timeStamp.setText(Utils.formatDateTime(item.getCreateTime()));
        }
    }
}
