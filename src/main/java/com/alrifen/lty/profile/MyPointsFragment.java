/*
 * Shows the user's point balance and a paged history of point changes. onAttach creates the
 * disposable set, onCreateView picks one of two layouts, and onViewCreated sizes the header and
 * sets up the list with load-more; every onResume starts again from the first page. fetchData asks
 * for a page keyed by the id of the last history item received (-1 for the first page), drops
 * failed results, writes the balance into the header, and either replaces or appends to the list.
 * lastPageId is the cursor shared by onResume, the load-more listener and the response handler,
 * and pending requests are cleared in onDetach.
 */
package com.alrifen.lty.profile;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.alrifen.lty.R;
import com.alrifen.lty.di.ActivityScoped;
import com.alrifen.lty.http.LtyServerAPI;
import com.alrifen.lty.model.myprofile.mypoints.MyPointsModel;
import com.alrifen.lty.model.myprofile.mypoints.PointUseHistoryItem;
import com.alrifen.lty.store.DataStore;
import com.alrifen.lty.utils.Utils;

import dagger.android.support.DaggerFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

@ActivityScoped
public class MyPointsFragment extends DaggerFragment {

    /**
     * Created in onAttach and cleared in onDetach, so it holds every fetch made while the fragment
     * is attached.
     */
    @Nonnull
    CompositeDisposable compositeDisposable;
    /**
     * Created in onViewCreated and null before that, which is why the response callbacks check it.
     */
    private MyPointsAdapter adapter;

    @Inject
    DataStore dataStore;

    @Inject
    LtyServerAPI serverAPI;

    /**
     * The injected Context is used for toasts in the callbacks.
     */
    @Inject
    Context context;

    @BindView(R.id.my_points_title_bar)
    View titleBarContainer;

    @BindView(R.id.points_back)
    ImageView back;

    @BindView(R.id.points_bg_container)
    FrameLayout bgContainer;

    @BindView(R.id.my_points_num)
    TextView myPoints;

    @BindView(R.id.top_up_hisoty_list)
    RecyclerView historyList;

    /**
     * Paging cursor: -1 means the first page. Otherwise it holds the id of the last history item
     * received, and that id is sent as pageId for the next page.
     */
    private int lastPageId = -1;

    /**
     * This constructor is the one MyPointsFragment_Factory calls before injecting the fields.
     */
    @Inject
    public MyPointsFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A new set is made on each attach because onDetach clears the previous one.
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        compositeDisposable.clear();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Both layouts must contain every id bound with @BindView and @OnClick in this class,
        // because those bindings are required and bind throws if one is missing.
        boolean showChargePointsStatus = Utils.getShowChargePointsStatus();
        View view;
        if (showChargePointsStatus) {
            view = inflater.inflate(R.layout.fragment_my_points, container, false);
        } else {
            view = inflater.inflate(R.layout.fragment_my_points_without_charge, container, false);
        }

        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        back.setImageResource(R.drawable.ic_back);
        adjustUIElements();
        historyList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with no data; the first response fills it through setNewData.
        adapter = new MyPointsAdapter(null);
        // Each load-more request passes the current lastPageId. Passing historyList lets the
        // adapter watch that list's scrolling.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                fetchData(lastPageId);
            }
        }, historyList);
        historyList.setAdapter(adapter);
    }

    /**
     * Responses that arrive after the fragment is removed are ignored. A page with fewer than 20
     * items ends paging: for example, 7 items are appended and loadMoreEnd stops further requests,
     * and 0 items append nothing and also end paging. Exactly 20 items call loadMoreComplete, so
     * scrolling can ask for another page.
     */
    private void loadMore(List<PointUseHistoryItem> data) {
        if (data == null || !isAdded()) {
            return;
        }
        int size = data.size();
        if (size > 0) {
            adapter.addData(data);
        }
        if (size < 20) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * The header is stretched to the screen width and given the height from Utils.getPointsHeight.
     * The balance text and title bar are then moved up by fixed fractions of that height. For
     * example, a height of 600 gives myPoints a y of -202.584 and the title bar a y of -420.
     */
    private void adjustUIElements() {
        ViewGroup.LayoutParams layoutParams = bgContainer.getLayoutParams();
        int backgroudHeight = Utils.getPointsHeight(getContext());
        layoutParams.width = QMUIDisplayHelper.getScreenWidth(getContext());
        layoutParams.height = backgroudHeight;
        bgContainer.setLayoutParams(layoutParams);
        myPoints.setY((float)(backgroudHeight * -1 * 0.33764));
        titleBarContainer.setY((float)(backgroudHeight * -1 * 0.7));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume from the first page, so the list is replaced with fresh history.
        lastPageId = -1;
        // With lastPageId at -1, the response takes the setNewData branch, which replaces the
        // whole list.
        fetchData(lastPageId);
    }

    private void fetchData(final int pageId) {
        // Without a user id, nothing is requested and the list is left as it is.
        String userId = dataStore.getUserId();
        if (TextUtils.isEmpty(userId)) {
            return;
        }

        // pageId is captured as final so the callbacks can tell a first-page response from a
        // load-more response.
        compositeDisposable.add(
                serverAPI.getMyPointsNew(userId, pageId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(new Predicate<MyPointsModel>() {
                            @Override
                            public boolean test(MyPointsModel myPointsModel) throws Exception {
                                boolean ret = true;
                                // A result other than 1 shows the server's reason and drops the
                                // emission, so map and subscribe never run. For a follow-up page
                                // the adapter is also told the load failed, which lets the user
                                // retry.
                                if (myPointsModel.getResult() != 1) {
                                    Utils.showToastWithString(context, myPointsModel.getReason());
                                    if (adapter != null && pageId != -1) {
                                        adapter.loadMoreFail();
                                    }
                                    ret = false;
                                }
                                return ret;
                            }
                        })
                        .map(new Function<MyPointsModel, List<PointUseHistoryItem>>() {
                            @Override
                            public List<PointUseHistoryItem> apply(MyPointsModel myPointsModel) throws Exception {
                                // This map runs on the main thread because observeOn comes earlier
                                // in the chain, so setting the view's text here is allowed.
                                myPoints.setText(myPointsModel.getData().getUserPoints());
                                return myPointsModel.getData().getPointUseHistory();
                            }
                        })
                        .subscribe(new Consumer<List<PointUseHistoryItem>>() {
                            @Override
                            public void accept(List<PointUseHistoryItem> pointUseHistoryItems) throws Exception {
                                if (adapter != null) {
                                    // The first page replaces all rows. Later pages go through
                                    // loadMore, which also decides whether paging has ended.
                                    if (pageId == -1) {
                                        adapter.setNewData(pointUseHistoryItems);
                                    } else loadMore(pointUseHistoryItems);
                                    // The cursor moves only when the page returned items, so an
                                    // empty or null page leaves lastPageId unchanged.
                                    int size = pointUseHistoryItems == null ? 0 : pointUseHistoryItems.size();
                                    if (size > 0) {
                                        lastPageId = pointUseHistoryItems.get(size - 1).getPointUseHistoryId();
                                    }
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Any error shows the network toast. Only a follow-up page also
                                // marks the load as failed; a first-page error keeps the current
                                // list.
                                Utils.showNetworkErrorToast(context);
                                if (adapter != null && pageId != -1) {
                                    adapter.loadMoreFail();
                                }
                            }
                        })
        );
    }


    @OnClick({R.id.simple_top_bar_left_container, R.id.top_up_container, R.id.points_rules})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.simple_top_bar_left_container:
                // Closes the hosting activity, which also closes this fragment.
                getActivity().finish();
                break;
            case R.id.points_rules:
                Utils.goToPage(v.getContext(), PointsRuleActivity.class);
                break;
            case R.id.top_up_container:
                Bundle bundle = new Bundle();
                // Passes the balance exactly as shown in the header, as text under CURRENT_POINTS,
                // and opens TopUpActivity with 0 as the third argument.
                bundle.putString("CURRENT_POINTS", myPoints.getText().toString());
                Utils.goToPage(v.getContext(), TopUpActivity.class, 0, bundle);
                break;
        }

    }

    /**
     * Takes no arguments, so the fragment needs no arguments Bundle.
     */
    public static MyPointsFragment newInstance() {
        return new MyPointsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * A non-static inner class, so convert can call the fragment's getResources.
     */
    private class MyPointsAdapter extends BaseQuickAdapter<PointUseHistoryItem, BaseViewHolder> {
        public MyPointsAdapter(List<PointUseHistoryItem> data) {
            super(R.layout.my_points_history_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PointUseHistoryItem item) {
            TextView desc = helper.getView(R.id.points_change_desc);
            // Each row shows the rule text, the formatted creation time, and the signed change in
            // points.
            desc.setText(item.getRuleContent());
            TextView timeStamp = helper.getView(R.id.points_time_stamp);
            timeStamp.setText(Utils.formatDateTime(item.getCreateTime()));
            TextView value = helper.getView(R.id.points_change_value);
            Log.d("jordan test points type:", item.getPointUseType());
            Log.d("jordan test points:", item.getPoints());
            // getPoints must hold a plain integer string, or Integer.valueOf throws
            // NumberFormatException. For example, "15" shows as "+15" in red, "0" counts as
            // non-negative and shows "+0", and "-8" shows unchanged in the other color.
            int points = Integer.valueOf(item.getPoints());
            Log.d("jordan  points:  ", String.valueOf(points));
            if(points >= 0){
                value.setText("+" + item.getPoints());
                value.setTextColor(getResources().getColor(R.color.qmui_config_color_red));
            }else {
                value.setText(item.getPoints());
                value.setTextColor(getResources().getColor(R.color.pointe_type_3_color));
            }

        }
    }
}
