/*
 * Shows the official news messages for the stored user id in a paged list. onCreate binds the
 * views, sets up the top bar and attaches an adapter whose load-more callback calls fetchMessages;
 * onStart calls it too. fetchMessages requests the page after pageId and drops responses whose
 * result isn't 1. Other responses reach loadMessages, which replaces the list for the first page
 * or appends and updates the load-more state for later pages.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.alrifen.lty.R;
import com.alrifen.lty.http.LtyServerAPI;
import com.alrifen.lty.model.myprofile.officialnews.OfficialNewsItem;
import com.alrifen.lty.model.myprofile.officialnews.OfficialNewsModel;
import com.alrifen.lty.store.DataStore;
import com.alrifen.lty.utils.Utils;

import dagger.android.support.DaggerAppCompatActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class OfficialMessageActivity extends DaggerAppCompatActivity {

    private MessageAdapter messageAdapter;

    @BindView(R.id.simple_top_bar_left_icon)
    ImageView back;
    @BindView(R.id.simple_top_bar_title)
    TextView title;

    @BindView(R.id.official_message_list)
    RecyclerView recyclerView;
    /**
     * Paging cursor sent with each request: -1 asks for the first page; otherwise it is the
     * officialNewsId of the last item loaded so far.
     */
    private int pageId = -1;

    /**
     * Created in onCreate and cleared in onDestroy, so pending requests stop delivering once the
     * activity is destroyed.
     */
    @NonNull
    CompositeDisposable compositeDisposable;

    @OnClick(R.id.simple_top_bar_left_container)
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.simple_top_bar_left_container:
                finish();
                break;
        }
    }

    @Inject
    DataStore dataStore;

    @Inject
    LtyServerAPI serverAPI;

    @Inject
    Context context;

    /**
     * Example: a first call with 20 items replaces the data and sets pageId to the last item's id
     * without touching load-more state. A later call with 7 items appends them, moves pageId and,
     * since 7 < 20, ends load-more. A later call with exactly 20 marks load-more complete, so
     * scrolling can request again.
     */
    private void loadMessages(List<OfficialNewsItem> items) {
        int len = items == null ? 0 : items.size();
        //for the first fetching
        if(pageId == -1) {
            // A null or empty first response still replaces the list, and pageId stays -1, so the
            // next fetch is again treated as the first.
            messageAdapter.setNewData(items);

            if(len > 0) {
                pageId = items.get(len - 1).getOfficialNewsId();
            }
        } else {
            if(len > 0) {
                pageId = items.get(len - 1).getOfficialNewsId();
                messageAdapter.addData(items);
            }

            if(len < 20) {
                messageAdapter.loadMoreEnd();
            } else {
                messageAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs on every start, not only the first. Once items have loaded, pageId is no longer -1,
        // so the request uses the current cursor and its result takes the append branch.
        fetchMessages();
    }

    private void fetchMessages() {
        String userId = dataStore.getUserId();

        // With no stored user id, no request is made and the load-more state is left as it is.
        if(TextUtils.isEmpty(userId)) return;

        // observeOn comes before filter, so the toast and adapter calls in the filter and in both
        // consumers run on the main thread, while the request itself runs on the io scheduler.
        compositeDisposable.add(serverAPI.getOfficialNewsNew(userId, pageId)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .filter(new Predicate<OfficialNewsModel>() {
                                        @Override
                                        public boolean test(OfficialNewsModel officialNewsModel) throws Exception {
                                            boolean success = true;
                                            // A response whose result isn't 1 shows its reason and
                                            // fails load-more. Returning false stops it before
                                            // map, so loadMessages is not called.
                                            if (officialNewsModel.getResult() != 1) {
                                                Utils.showToastWithString(context, officialNewsModel.getReason());

                                                if(null != messageAdapter) {
                                                    messageAdapter.loadMoreFail();
                                                }

                                                success = false;
                                            }

                                            return success;
                                        }
                                    })
                                    .map(new Function<OfficialNewsModel, List<OfficialNewsItem>>() {
                                        @Override
                                        public List<OfficialNewsItem> apply(OfficialNewsModel officialNewsModel) throws Exception {
                                            return officialNewsModel.getData().getOfficialNews();
                                        }
                                    })
                                    .subscribe(new Consumer<List<OfficialNewsItem>>() {
                                        @Override
                                        public void accept(List<OfficialNewsItem> officialNewsItems) throws Exception {
                                            // The empty-state layout is installed on the first
                                            // successful response only, under the RecyclerView's
                                            // parent, and is shown by the adapter while its list
                                            // is empty.
                                            if(null != recyclerView && null != messageAdapter) {
                                                if(null == messageAdapter.getEmptyView()) {
                                                    messageAdapter.setEmptyView(R.layout.empty_official_message, (ViewGroup) recyclerView.getParent());
                                                }
                                                loadMessages(officialNewsItems);
                                            }
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                            // Request or parsing errors show a generic network
                                            // toast and fail load-more. pageId is unchanged, so
                                            // the next load-more asks for the same page.
                                            Utils.showNetworkErrorToast(context);

                                            if(null != messageAdapter) {
                                                messageAdapter.loadMoreFail();
                                            }
                                        }
                                    }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.clear();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        compositeDisposable = new CompositeDisposable();
        QMUIStatusBarHelper.translucent(this);
        setContentView(R.layout.activity_official_message);
        // Binding must come before setUpTopBar and setUpPage, which use the bound views.
        ButterKnife.bind(this);
        setUpTopBar();
        setUpPage();
    }

    private void setUpPage() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        messageAdapter = new MessageAdapter(null);
        // Passing recyclerView lets the adapter fire this callback as the list scrolls to its end;
        // each call requests the page after pageId.
        messageAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                fetchMessages();
            }
        }, recyclerView);
        recyclerView.setAdapter(messageAdapter);
    }

    private void setUpTopBar() {
        title.setText(getString(R.string.official_message_title));
        back.setImageResource(R.drawable.ic_back);
    }

    private class MessageAdapter extends BaseQuickAdapter<OfficialNewsItem, BaseViewHolder> {

        MessageAdapter(@Nullable List<OfficialNewsItem> data) {
            super(R.layout.message_item, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, OfficialNewsItem officialNewsItem) {
            TextView timestamp = baseViewHolder.getView(R.id.official_message_item_timestamp);

            timestamp.setText(Utils.formatDateTime(officialNewsItem.getCreateTime()));

            TextView text = baseViewHolder.getView(R.id.official_message_item_text);

            text.setText(officialNewsItem.getDescription());
        }
    }


}
