/*
 * Runs the home page: a list of mixed page items built from a data store, a play button that spins
 * while the media player plays, a message count badge, and buttons for the player, the profile tab
 * and search. On creation it listens for play completion to stop the spin. On each start it sets
 * the spin from the player state and, when a user id is stored, fetches the main page model, saves
 * it and rebuilds the list. Views exist before onStart uses them, and all subscriptions share one
 * CompositeDisposable that is cleared in onDestroy.
 */
package com.alrifen.lty.homepage;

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
import android.view.animation.RotateAnimation;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alrifen.lty.R;
import com.alrifen.lty.app.BaseFragment;
import com.alrifen.lty.app.LtyMediaPlayer;
import com.alrifen.lty.app.Pages;
import com.alrifen.lty.app.PlayCompletionEvent;
import com.alrifen.lty.di.ActivityScoped;
import com.alrifen.lty.http.LtyServerAPI;
import com.alrifen.lty.http.RxBus;
import com.alrifen.lty.model.mainpage.MainPageModel;
import com.alrifen.lty.store.DataStore;
import com.alrifen.lty.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import me.majiajie.pagerbottomtabstrip.internal.RoundMessageView;

@ActivityScoped
public class HomeFragment extends BaseFragment {
    public static boolean cocosNeedRefresh = false;
    private boolean needRefresh = false;

    /**
     * Lets the injection framework build the fragment; the fields marked Inject are filled after
     * construction, not here.
     */
    @Inject
    public HomeFragment() {
    }

    @Inject
    DataStore dataStore;
    @Inject
    Context context;
    @Inject
    LtyMediaPlayer ltyMediaPlayer;
    @Inject
    LtyServerAPI serverAPI;

    @BindView(R.id.my_play)
    View playBtn;
    @BindView(R.id.topBar)
    ViewGroup topBar;
    @BindView(R.id.home_page_list)
    RecyclerView homePageList;
    @BindView(R.id.messages)
    RoundMessageView roundMessageView;

    private RotateAnimation rotateAnimation;

    @Nonnull
    CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected View onCreateView() {
        // Inflates with no parent, then binds the views so the fields below are set before
        // onViewCreated runs.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_home, null);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpHomePageList();
        // The animation is created after the list is set up but before onStart, which starts it
        // when music is playing.
        rotateAnimation = Utils.generateRotationAnimation();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("SpineTestMain", "----SpineTestMain HomeFragment.onCreate()----");
        /**
         * Set up play complete listener
         */
        compositeDisposable.add(RxBus.getPlayCompleteEventObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PlayCompletionEvent>() {
                    @Override
                    public void accept(PlayCompletionEvent playCompletionEvent) throws Exception {
                        // The event can arrive when no view is bound, so the play button is
                        // checked for null before its spin is stopped.
                        if (HomeFragment.this.playBtn != null)
                            HomeFragment.this.playBtn.clearAnimation();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An error on the event stream is shown as a network error toast using the
                        // injected context.
                        Utils.showNetworkErrorToast(HomeFragment.this.context);
                    }
                }));
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d("SpineTestMain", "----SpineTestMain HomeFragment.onStart()----");
        // Matches the button's spin to whether the player is playing at this moment.
        if (ltyMediaPlayer.isPlaying()) {
            playBtn.startAnimation(rotateAnimation);
        } else {
            playBtn.clearAnimation();
        }

        Log.d("SpineTestMain", "----SpineTestMain HomeFragment.onStart() Refreshing ----");

        final String userId = dataStore.getUserId();
        // With no stored user id, no request is made and the list keeps its current data.
        if (!TextUtils.isEmpty(userId)) {
            // Each start adds one more request to the shared disposable.
            compositeDisposable.add(serverAPI.getMainPageInfo(userId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<MainPageModel>() {
                        @Override
                        public void accept(MainPageModel mainPageModel) throws Exception {
                            // Only a result of "1" counts as success: the model is saved to the
                            // store before refreshPage reads the item data back from it, and any
                            // other result shows the server's reason as a toast.
                            if (TextUtils.equals(mainPageModel.getResult(), "1")) {
                                dataStore.setMainPageModel(mainPageModel);
                                refreshPage();
                            } else {
                                Utils.showToastWithString(context, mainPageModel.getReason());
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

    @Override
    public void onResume() {
        super.onResume();
        Log.d("SpineTestMain", "----SpineTestMain HomeFragment.onResume()----");
        needRefresh = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("SpineTestMain", "----SpineTestMain HomeFragment.onStop()----");
        playBtn.clearAnimation();

        // Stop kv effect refresh
        if (homePageList != null) {
            // The cast relies on the adapter installed by setUpHomePageList.
            HomePageAdapter hpAdapter = ((HomePageAdapter) homePageList.getAdapter());
            hpAdapter.stopKVLoop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("SpineTestMain", "----SpineTestMain HomeFragment.onDestroy()----");
        // Disposes the play completion listener and every main page request still running.
        compositeDisposable.clear();
    }

    @OnClick({R.id.my_play, R.id.my_profile, R.id.search_area})
    void onClicked(View v) {
        switch (v.getId()) {
            case R.id.my_play:
                Utils.viewPlayer(v.getContext());
                break;
            case R.id.my_profile:
                MainActivity mainActivity = ((MainActivity) getActivity());
                if (mainActivity != null && !mainActivity.isDestroyed())
                    mainActivity.getNavigationController().setSelect(Pages.PROFILE.ordinal(), -1);
                break;
            case R.id.search_area:
                Utils.goToPage(getContext(), HomePageSearchActivity.class);
                break;
        }
    }

    /**
     * Runs on the main thread after a successful fetch; the null checks skip views that are not
     * bound.
     */
    private void refreshPage() {
        if (homePageList != null) {
            HomePageAdapter hpAdapter = ((HomePageAdapter) homePageList.getAdapter());
            hpAdapter.setNewData(dataStore.getMultipleItemData(getContext()));
        }
        if (roundMessageView != null)
            roundMessageView.setMessageNumber(dataStore.getAllMessageNumber());
    }

    /**
     * Builds the first list from data already in the store, so the page shows content before any
     * fetch returns.
     */
    private void setUpHomePageList() {
        List<PageItemEntity> data = dataStore.getMultipleItemData(getContext());

        HomePageAdapter hpAdapter = new HomePageAdapter(data);
        homePageList.setLayoutManager(new LinearLayoutManager(getContext()));
        homePageList.setAdapter(hpAdapter);
        roundMessageView.setMessageNumber(dataStore.getAllMessageNumber());
    }
}
