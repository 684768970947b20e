/*
 * Screen that lists activities for the signed-in user. onViewCreated builds the list from the
 * activities already held in DataStore. Each onStart then fetches a fresh copy from the server,
 * stores it back into DataStore and redraws from there, so the adapter always reads DataStore. The
 * top-bar icon spins while the media player is playing and opens the player when tapped. Fetch
 * subscriptions are collected in compositeDisposable until onDestroy.
 */
package com.alrifen.lty.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.alrifen.lty.R;
import com.alrifen.lty.app.BaseFragment;
import com.alrifen.lty.app.LtyMediaPlayer;
import com.alrifen.lty.di.ActivityScoped;
import com.alrifen.lty.homepage.LinearVerticalSpaceItemDecoration;
import com.alrifen.lty.http.LtyServerAPI;
import com.alrifen.lty.model.CiMuActivities.CiMuActivitiesModel;
import com.alrifen.lty.store.DataStore;
import com.alrifen.lty.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import javax.annotation.Nonnull;
import javax.inject.Inject;

@ActivityScoped
public class ActivitiesFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.activities_list)
    RecyclerView recyclerView;

    private ActivitiesAdapter activitiesAdapter;

    @BindView(R.id.simple_top_bar_right_icon)
    ImageView topBarIcon;
    @BindView(R.id.simple_top_bar_title)
    TextView topBarTitle;
    @BindView(R.id.activities_top_bar_container)
    View topBar;
    private RotateAnimation rotateAnimation;
    @Inject
    DataStore dataStore;
    @Inject
    Context context;
    @Inject
    LtyMediaPlayer ltyMediaPlayer;
    @Inject
    LtyServerAPI serverAPI;
    @Nonnull
    CompositeDisposable compositeDisposable = new CompositeDisposable();

    @OnClick({R.id.simple_top_bar_right_icon})
    void onClicked(View v) {
        switch (v.getId()) {
            case R.id.simple_top_bar_right_icon:
                Utils.viewPlayer(v.getContext());
                break;
        }
    }

    @Inject
    public ActivitiesFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear() disposes any pending request so no result reaches refreshPage after the fragment
        // is gone. Unlike dispose(), it leaves the container usable.
        compositeDisposable.clear();
    }

    @Override
    protected View onCreateView() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_activities, null);
        // Butter Knife fills the @BindView fields here, so they can only be used after this
        // returns.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpTopBar();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new LinearVerticalSpaceItemDecoration(QMUIDisplayHelper.dp2px(view.getContext(), 20)));
        activitiesAdapter = new ActivitiesAdapter(dataStore.getCiMuActivities());
        recyclerView.setAdapter(activitiesAdapter);
        // Created here because onStart, which follows onViewCreated, starts it on the top-bar
        // icon.
        rotateAnimation = Utils.generateRotationAnimation();
    }

    private void refreshPage() {
        // The adapter is null until onViewCreated has run. The redraw reads DataStore rather than
        // the response, so it shows whatever setCiMuPageModel left there.
        if (activitiesAdapter != null) {
            if (dataStore.getCiMuActivities().isEmpty()) {
                // An empty list shows the empty-state layout in the RecyclerView's parent instead
                // of handing new data to the adapter.
                activitiesAdapter.setEmptyView(R.layout.empty_activites, (ViewGroup) recyclerView.getParent());
            } else {
                activitiesAdapter.setNewData(dataStore.getCiMuActivities());
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Checked on each start so the icon matches playback that started or stopped while this
        // screen was hidden.
        if (ltyMediaPlayer.isPlaying()) {
            topBarIcon.startAnimation(rotateAnimation);
        } else {
            topBarIcon.clearAnimation();
        }

        String userId = dataStore.getUserId();
        // Without a stored user id, no request is made and the list keeps what DataStore already
        // holds.
        if (!TextUtils.isEmpty(userId)) {
            compositeDisposable.add(serverAPI.getCiMuActivities(userId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(new Predicate<CiMuActivitiesModel>() {
                        @Override
                        public boolean test(CiMuActivitiesModel ciMuActivitiesModel) throws Exception {
                            // Only result "1" counts as success. Any other result shows the
                            // server's reason and drops the response, so the list is left
                            // unchanged.
                            if (TextUtils.equals(ciMuActivitiesModel.getResult(), "1")) {
                                return true;
                            }
                            Utils.showToastWithString(context, ciMuActivitiesModel.getReason());
                            return false;
                        }
                    })
                    .subscribe(new Consumer<CiMuActivitiesModel>() {
                        @Override
                        public void accept(CiMuActivitiesModel ciMuActivitiesModel) throws Exception {
                            dataStore.setCiMuPageModel(ciMuActivitiesModel);
                            refreshPage();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Errors from the request or the filter all end in the same generic
                            // network toast.
                            Utils.showNetworkErrorToast(context);
                        }
                    })
            );
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the spin while the screen is hidden. onStart restarts it if playback is still
        // running.
        topBarIcon.clearAnimation();
    }

    private void setUpTopBar() {
        topBarIcon.setImageResource(R.drawable.ic_play);
        topBarTitle.setText(getString(R.string.tab_activity));
    }


    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMoreRequested() {
        // There is no paging, so every load-more request is answered at once with "no more data".
        activitiesAdapter.loadMoreEnd();
    }

}
