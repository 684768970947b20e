/*
 * Shows the signed-in user's profile screen: a header with avatar, badges, points and follow, fan
 * and play counts, a check-in button in a collapsing top bar, and a three-page pager of the user's
 * moments, collected songs and messages. refreshData fetches the whole profile and stores it in
 * DataStore, then updatePageData redraws the header, tab labels and pages from DataStore, so
 * DataStore is the state every view reads. The moments and collect pages each load further pages
 * on their own, using cursors (momentsOrigId, momentsNewId, collectHistoryId) that onStart resets
 * and each response advances. Each server request made through serverAPI or userRepository is
 * added to compositeDisposable, which is created in onAttach and cleared in onDetach. Item menus
 * offer collect, delete, comment and share actions; the server actions end by reloading the
 * profile.
 */
package com.alrifen.lty.profile;

import android.Manifest;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIAppBarLayout;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.alrifen.lty.GlideApp;
import com.alrifen.lty.R;
import com.alrifen.lty.activities.DIYActivity;
import com.alrifen.lty.app.BottomSheetClickListener;
import com.alrifen.lty.app.BottomSheetDelegate;
import com.alrifen.lty.app.IDialogActionListener;
import com.alrifen.lty.app.LTYDialog;
import com.alrifen.lty.app.PlayActivity;
import com.alrifen.lty.app.PlayStatusCallback;
import com.alrifen.lty.app.ProgressImageViewDownloader;
import com.alrifen.lty.app.UserRepository;
import com.alrifen.lty.creativity.CreativityActivity;
import com.alrifen.lty.di.ActivityScoped;
import com.alrifen.lty.homepage.LyricistListActivity;
import com.alrifen.lty.homepage.MainActivity;
import com.alrifen.lty.homepage.PageItemType;
import com.alrifen.lty.http.LtyServerAPI;
import com.alrifen.lty.model.GeneralResponseModel;
import com.alrifen.lty.model.myprofile.CollectItem;
import com.alrifen.lty.model.myprofile.DataItem;
import com.alrifen.lty.model.myprofile.MyProfileModel;
import com.alrifen.lty.model.myprofile.News;
import com.alrifen.lty.model.myprofile.OfficialNewsItem;
import com.alrifen.lty.model.myprofile.UserInfo;
import com.alrifen.lty.model.myprofile.checkin.CheckInModel;
import com.alrifen.lty.store.DataStore;
import com.alrifen.lty.utils.Utils;
import com.viewpagerindicator.UnderlinePageIndicator;

import dagger.android.support.DaggerFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import me.taldevex.lib.progressimageview.ProgressImageView;

/**
 * Scoped to the activity, so Dagger supplies one instance per activity scope. It also receives
 * play-state changes from the downloader through PlayStatusCallback, and registers for them in
 * onStart.
 */
@ActivityScoped
public class MyProfileFragment extends DaggerFragment implements PlayStatusCallback {

    @Inject
    public MyProfileFragment() {
    }

    /**
     * Injected but not read by any method shown here.
     */
    @Inject
    BottomSheetDelegate bottomSheetDelegate;

    /**
     * Holds the user id, the cached profile model and the lists and counts derived from it. Every
     * redraw in this fragment reads from here rather than from a response directly.
     */
    @Inject
    DataStore dataStore;

    @Inject
    UserRepository userRepository;

    /**
     * Used in place of getContext() for toasts, strings and colour lookups inside async callbacks
     * and adapters.
     */
    @Inject
    Context context;

    @Inject
    LtyServerAPI serverAPI;

    /**
     * Plays song previews from moment covers. It gets this fragment as its play-status callback in
     * onStart and is stopped in onStop.
     */
    @Inject
    ProgressImageViewDownloader downloader;

    @BindView(R.id.my_profile_top_bar)
    QMUITopBar topBar;

    @BindView(R.id.profile_avatar)
    ImageView avatar;

    @BindView(R.id.my_profile_border)
    ImageView avatarBorder;

    @BindView(R.id.my_profile_p_san)
    ImageView pSanBadge;

    @BindView(R.id.my_profile_neice)
    ImageView NeiceBadge;

    @BindView(R.id.my_profile_neice_border)
    ImageView avatarNeiceBorder;

    @BindView(R.id.my_profile_points)
    TextView points;

    @BindView(R.id.my_profile_view_pager)
    ViewPager viewPager;

    @BindView(R.id.my_profile_tab)
    QMUITabSegment tabSegment;

    @BindView(R.id.my_profile_app_bar)
    QMUIAppBarLayout appBarLayout;

    @BindView(R.id.my_profile_follow_num)
    TextView followNum;

    @BindView(R.id.my_profile_fan_num)
    TextView fanNum;

    @BindView(R.id.my_profile_play_num)
    TextView playNum;

    @BindView(R.id.my_profile_bg_container)
    FrameLayout bgContainer;

    @BindView(R.id.my_profile_underline)
    UnderlinePageIndicator underlinePageIndicator;

    @BindView(R.id.profile_owner_name)
    TextView ownerName;

    /**
     * Holds every server subscription started here. It is created in onAttach and cleared in
     * onDetach, so it must exist before onStart's refreshData adds to it.
     */
    @Nonnull
    CompositeDisposable compositeDisposable;

    /**
     * Inflated on its own in onCreateView with no parent and added to the right of the top bar in
     * initTopBar. Its background is treated as a QMUIRoundButtonDrawable so the fill and stroke
     * can change with the check-in state.
     */
    QMUIRoundButton checkInButton;

    /**
     * True while the app bar is fully collapsed. The offset listener in initTopBar sets it, and
     * updateCheckInStatus reads it to decide whether the unsigned button gets a white stroke.
     */
    private boolean layoutCollapsed = false;

    /**
     * The three page adapters are created only when the pager instantiates their page. They stay
     * null until then, so every use outside the pager checks for null first.
     */
    private MomentsAdapter momentsAdapter;
    private CollectAdapter collectAdapter;
    private MessageAdapter messageAdapter;

    /**
     * Load-more cursors for the moments page. Each holds the numeric id of the last type-1 or
     * type-2 moment seen, as set by updateMomentsPageIds; -1 is the value resetPageIds restores.
     */
    private int momentsOrigId = -1;
    private int momentsNewId = -1;

    /**
     * Load-more cursor for the collect page: the collect-history id of the last collected item
     * received, or -1 after a reset or an empty page.
     */
    private int collectHistoryId = -1;

    /**
     * Inflated in onCreateView and placed on the left of the top bar in initTopBar, where a tap
     * opens SettingsActivity.
     */
    View settingButton;


    /**
     * Builds the three pager pages on demand as RecyclerViews and owns their load-more logic. Each
     * page object returned is the view itself, which is why isViewFromObject compares by identity.
     */
    private PagerAdapter pagerAdapter = new PagerAdapter() {

        // Kept so notifyDataSetChanged can reach each page's adapter; each stays null until its
        // page is instantiated.
        private RecyclerView collectList;
        private RecyclerView messageList;
        private RecyclerView momentsList;

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            // Fixed count matching the three tabs added in initViewPagerAndTabs: position 0 is
            // moments, 1 is collects and 2 is messages.
            return 3;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Position 1 builds the collect list, 2 builds the message list, and any other
            // position builds the moments list.
            RecyclerView pageList;
            switch (position) {
                case 1:
                    collectList = new RecyclerView(container.getContext());
                    collectList.setLayoutManager(new LinearLayoutManager(container.getContext()));
                    // Starts with no data. The list is filled later by updatePageData or
                    // notifyDataSetChanged once the profile has loaded.
                    collectAdapter = new CollectAdapter(null);
                    // Scrolling to the end of collectList triggers loadMoreCollects for the next
                    // page.
                    collectAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            loadMoreCollects();
                        }
                    }, collectList);
                    collectList.setAdapter(collectAdapter);
                    // The list must be added to the container before setEmptyView, because the
                    // empty view is inflated against collectList.getParent(), which is null until
                    // this addView.
                    container.addView(collectList);
                    collectAdapter.setEmptyView(R.layout.empty_production_for_collect, (ViewGroup)collectList.getParent());
                    pageList = collectList;
                    break;
                case 2:
                    messageList = new RecyclerView(container.getContext());
                    // Only the message page gets an explicit white background.
                    messageList.setBackgroundColor(ContextCompat.getColor(container.getContext(), R.color.white));
                    messageList.setLayoutManager(new LinearLayoutManager(container.getContext()));
                    // The message page always shows exactly one row. A single placeholder
                    // MessageItem makes the adapter bind its one layout, and the row's content
                    // comes from DataStore rather than from the item.
                    List<MessageItem> messageItems = new ArrayList<>(1);
                    messageItems.add(new MessageItem());
                    messageAdapter = new MessageAdapter(messageItems);
                    messageList.setAdapter(messageAdapter);
                    container.addView(messageList);
                    pageList = messageList;
                    break;
                default:
                    momentsList = new RecyclerView(container.getContext());
                    momentsList.setLayoutManager(new LinearLayoutManager(container.getContext()));
                    // Starts empty like the collect list; the moments load-more listener is
                    // attached to momentsList in the next step.
                    momentsAdapter = new MomentsAdapter(null);
                    momentsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                        @Override
                        public void onLoadMoreRequested() {
                            loadMoreMoments();
                        }
                    }, momentsList);
                    momentsList.setAdapter(momentsAdapter);
                    container.addView(momentsList);
                    pageList = momentsList;
                    break;
            }
            return pageList;
        }

        // Requests the next moments page, sending both cursors, and does nothing when no user id
        // is stored. A result other than 1, or a network error, shows a toast and marks the
        // load-more as failed on the adapter if it exists.
        private void loadMoreMoments() {
            String userId = dataStore.getUserId();
            if (!TextUtils.isEmpty(userId)) {
                compositeDisposable.add(serverAPI.getMyMoments(userId, momentsOrigId, momentsNewId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(new Predicate<MyProfileModel>() {
                            @Override
                            public boolean test(MyProfileModel myProfileModel) throws Exception {
                                boolean success = true;
                                if (myProfileModel.getResult() != 1) {
                                    Utils.showToastWithString(context, myProfileModel.getReason());
                                    if (momentsAdapter != null) {
                                        momentsAdapter.loadMoreFail();
                                    }
                                    success = false;
                                }
                                return success;
                            }
                        })
                        .subscribe(new Consumer<MyProfileModel>() {
                            @Override
                            public void accept(MyProfileModel myProfileModel) throws Exception {
                                // The new page is nested in data.moments.data of the same model
                                // type the full profile request returns.
                                List<DataItem> data = myProfileModel.getData().getMoments().getData();
                                onLoadMoments(data);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                Utils.showNetworkErrorToast(context);
                                if (momentsAdapter != null) {
                                    momentsAdapter.loadMoreFail();
                                }
                            }
                        }));
            }
        }

        // Same flow as loadMoreMoments but for the collect page, with collectHistoryId as the only
        // cursor.
        private void loadMoreCollects()
        {
            String userId =dataStore.getUserId();
            if(!TextUtils.isEmpty(userId)){
                compositeDisposable.add(serverAPI.getMyCollects(userId,collectHistoryId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<MyProfileModel>() {
                    @Override
                    public boolean test(MyProfileModel myProfileModel) throws Exception {
                        boolean success = true;
                        if (myProfileModel.getResult() != 1) {
                            Utils.showToastWithString(context, myProfileModel.getReason());
                            if (MyProfileFragment.this.collectAdapter != null) {
                                MyProfileFragment.this.collectAdapter.loadMoreFail();
                            }
                            success = false;
                        }
                        return success;
                    }
                })
                .subscribe(new Consumer<MyProfileModel>() {
                    @Override
                    public void accept(MyProfileModel myProfileModel) throws Exception {
                        List<CollectItem> data = myProfileModel.getData().getCollects().getData();
                        onLoadMoreCollects(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Utils.showNetworkErrorToast(context);
                        if(MyProfileFragment.this.collectAdapter != null){
                            MyProfileFragment.this.collectAdapter.loadMoreFail();
                        }
                    }
                }));
            }
        }

        // Merges two lists, keeping first-seen order and dropping duplicates by equals and
        // hashCode. For example, [a, b] merged with [b, c] gives [a, b, c].
        private <T> List<T> checkDuplicate(List<T> items, List<T> add){
            final Set<T> set = new LinkedHashSet<>(items);
            set.addAll(add);
            return new ArrayList<>(set);
        }

        // Appends a collect page and moves the cursor to the last item's history id. A page of
        // fewer than 20 items, including null or empty, ends load-more; 20 or more leaves it open
        // for another request. An empty page resets the cursor to -1.
        private void onLoadMoreCollects(List<CollectItem> collects){
            int size = collects == null ? 0 : collects.size();
            if(size > 0){
                collectAdapter.addData(collects);
                collectHistoryId = collects.get(collects.size()-1).getNewSongCollectHistoryId();
            }else{
                collectHistoryId = -1;
            }
            if(size < 20){
                collectAdapter.loadMoreEnd();
            }else{
                collectAdapter.loadMoreComplete();
            }
        }

        // Appends a moments page and applies the same 20-item end rule. It then recomputes both
        // cursors over the whole adapter list, not just the new page.
        private void onLoadMoments(List<DataItem> moments) {
            int size = moments == null ? 0 : moments.size();
            if (size > 0) {
                momentsAdapter.addData(moments);
            }
            if (size < 20) {
                momentsAdapter.loadMoreEnd();
            } else {
                momentsAdapter.loadMoreComplete();
            }
            // Scanning the full list leaves each cursor at the id of the last item of its type
            // anywhere in the list. For example, types 1, 2, 1 with ids 30, 12, 25 give orig 25
            // and new 12; a page holding only one type keeps the other cursor from earlier items.
            updateMomentsPageIds(momentsAdapter.getData());
        }

        // Wires the empty view's DIY button to CreativityActivity. The view passed in must contain
        // diy_button_container.
        public void setUpEmptyViewEvent(View view){
            View btn = view.findViewById(R.id.diy_button_container);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.goToPage(v.getContext(), CreativityActivity.class);
                }
            });
        }

        // Pages are the views themselves, so destroying a page only removes it from the pager.
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        // After the pager's own refresh, reloads the collect and moments lists from DataStore. The
        // message page is refreshed separately through MessageAdapter.update.
        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
            if (collectList != null) {
                ((CollectAdapter) collectList.getAdapter()).setNewData(dataStore.getCollectsDataItem());
            }
            if (momentsList != null) {
                ((MomentsAdapter) momentsList.getAdapter()).setNewData(dataStore.getMoments());
            }
        }
    };

    /**
     * Stops the downloader while the fragment is not visible; onStart registers this fragment as
     * its callback again.
     */
    @Override
    public void onStop() {
        super.onStop();
        downloader.onStop();
    }

    /**
     * Removes a song from the user's collection, doing nothing when the user id or song id is
     * empty. On result 1 it reloads the whole profile, so the collect list and counts update.
     */
    private void cancelCollect(CollectItem item){
        String userId = dataStore.getUserId();
        if(!TextUtils.isEmpty(userId)){
            String songId = item.getNewSongId();
            if(!TextUtils.isEmpty(songId)){
                compositeDisposable.add(userRepository.cancelCollect(userId, songId)
                        .subscribe(new Consumer<GeneralResponseModel>() {
                            @Override
                            public void accept(GeneralResponseModel generalResponseModel) throws Exception {
                                if(generalResponseModel.getResult() == 1){
                                    Utils.showToastWithString(context, R.string.collect_cancel_success);
                                    refreshData();
                                }else{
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
    }

    /**
     * Creating the container here gives a usable one before onStart runs on each attach, after
     * onDetach cleared the previous one.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // clear disposes every pending request so their callbacks no longer run after detach. The
        // container itself stays usable for a later attach.
        compositeDisposable.clear();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binds the @BindView fields to this layout. The two top-bar buttons are inflated with no
        // parent so initTopBar can give them RelativeLayout params.
        View view = inflater.inflate(R.layout.fragment_my_profile, container, false);
        ButterKnife.bind(this, view);
        checkInButton = (QMUIRoundButton) inflater.inflate(R.layout.check_in_button, null);
        settingButton = inflater.inflate(R.layout.top_setting_button, null);
        return view;
    }

    /**
     * Opens lists from the header counts. The list type is passed as a PageItemType ordinal, so
     * the receiving activity must decode it with the same enum order. Only the fans list also gets
     * the user id as TARGET_ID.
     */
    @OnClick({R.id.my_profile_fan_num, R.id.my_profile_follow_num, R.id.my_profile_points})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.my_profile_fan_num:
                Bundle fanBundle = new Bundle();
                fanBundle.putInt("LYRICIST_LIST", PageItemType.FANS.ordinal());
                fanBundle.putString("TARGET_ID", dataStore.getUserId());
                Utils.goToPage(v.getContext(), LyricistListActivity.class, 0, fanBundle);
                break;
            case R.id.my_profile_follow_num:
                Bundle bundle = new Bundle();
                bundle.putInt("LYRICIST_LIST", PageItemType.MY_FRIEND.ordinal());
                Utils.goToPage(v.getContext(), LyricistListActivity.class, 0, bundle);
                break;
            case R.id.my_profile_points:
                Utils.goToPage(v.getContext(), MyPointsActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Copies the cached UserInfo into the header views. It does nothing until a profile has been
     * stored in DataStore.
     */
    private void updateUserInfo()
    {
        final UserInfo userInfo = dataStore.getUserInfo();
        if(userInfo != null){
            //update nick name
            ownerName.setText(userInfo.getNickName());
            //update points
            points.setText(getString(R.string.profile_points_num, userInfo.getUserPoints()));
            //update avatar
            GlideApp.with(this)
                    .load(userInfo.getHeadImage())
                    .placeholder(Utils.getCircleDrawable())
                    .circleCrop()
                    .into(avatar);
            //open self info on avatar click
            avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.goToPage(v.getContext(), SelfInfoActivity.class);
                }
            });
            //adjust avatar border
            if (TextUtils.equals(userInfo.getIsPsan(), "1")) {
                // An isPsan value of "1" takes priority: the yellow border and the pSan badge are
                // shown, and the Neice views are left as they were.
                avatarBorder.setImageResource(R.drawable.circle_border_yellow);
                avatarBorder.setVisibility(View.VISIBLE);
                pSanBadge.setVisibility(View.VISIBLE);
            } else {
                if(TextUtils.equals(userInfo.getIsNeiCe(), "1")){
                    // Otherwise, an isNeiCe value of "1" shows the white Neice border and the
                    // Neice badge, leaving the pSan views untouched.
                    avatarNeiceBorder.setImageResource(R.drawable.circle_border_white);
                    avatarNeiceBorder.setVisibility(View.VISIBLE);
                    NeiceBadge.setVisibility(View.VISIBLE);
                }else {
                    // Neither flag is "1": both badges and the Neice border are hidden, and only
                    // the plain white border is shown.
                    pSanBadge.setVisibility(View.GONE);
                    avatarBorder.setImageResource(R.drawable.circle_border_white);
                    avatarBorder.setVisibility(View.VISIBLE);
                    NeiceBadge.setVisibility(View.GONE);
                    avatarNeiceBorder.setImageResource(R.drawable.circle_border_white);
                    avatarNeiceBorder.setVisibility(View.GONE);
                }
            }
            //update following,fans,play nums
            followNum.setText(getString(R.string.profile_followers, com.alrifen.lty.utils.Utils.formatNum(userInfo.getFollowedNum())));
            // Each count passes through formatNum before it fills its string template.
            fanNum.setText(getString(R.string.profile_fans, com.alrifen.lty.utils.Utils.formatNum(userInfo.getBeFollowedNum())));
            playNum.setText(getString(R.string.profile_plays, com.alrifen.lty.utils.Utils.formatNum(userInfo.getSongsBePlayedNum())));
        }
    }

    /**
     * Redraws the screen from DataStore in this order: header, check-in button, message badge, tab
     * labels, then page data. refreshData calls it only after storing the new model.
     */
    private void updatePageData(){
        updateUserInfo();
        updateCheckInStatus();
        updateMessageNum(dataStore.getMessages());
        // A zero or negative count is shown as 0 in the tab label; for example, -1 becomes 0 while
        // 7 stays 7.
        final int momentNum = dataStore.getMomentsNum();
        if(momentNum > 0){
            tabSegment.updateTabText(0, getString(R.string.my_profile_creations_with_num, momentNum));
        }else{
            tabSegment.updateTabText(0, getString(R.string.my_profile_creations_with_num, 0));
        }
        final int collectNum = dataStore.getCollectNum();
        if(collectNum > 0){
            tabSegment.updateTabText(1, getString(R.string.my_profile_collection_with_num, collectNum));
        }else{
            tabSegment.updateTabText(1, getString(R.string.my_profile_collection_with_num, 0));
        }
        // These null checks cover pages the pager has not built yet.
        if(collectAdapter != null) {
            collectAdapter.setNewData(dataStore.getCollectsDataItem());
        }
        if(momentsAdapter != null) {
            momentsAdapter.setNewData(dataStore.getMoments());
        }
        if(messageAdapter != null) {
            messageAdapter.update();
        }
        // The pager adapter's override sets the collect and moments data again from DataStore, so
        // each refresh gives those lists the same data twice.
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the unread total as a badge on tab 2 (messages), or hides the badge when the total is
     * zero or less. A null News leaves the badge unchanged.
     */
    private void updateMessageNum(News message)
    {
        if (message != null) {
            int messageCount = message.getUnreadTotal();
            if (messageCount > 0) {
                tabSegment.showSignCountView(getContext(), 2, messageCount);
            } else {
                tabSegment.hideSignCountView(2);
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initTopBar();
        initBg();
        initViewPagerAndTabs();
    }

    /**
     * Sizes the background container to the full screen width and to the height that
     * Utils.getProfileHeight returns.
     */
    private void initBg(){
        ViewGroup.LayoutParams layoutParams = bgContainer.getLayoutParams();
        layoutParams.width = QMUIDisplayHelper.getScreenWidth(getContext());
        layoutParams.height = Utils.getProfileHeight(getContext());
        bgContainer.setLayoutParams(layoutParams);
    }

    @Override
    public void onStart() {
        super.onStart();
        resetPageIds();
        refreshData();
        downloader.setPlayStatusCallback(this);
    }

    @Override
    public void onResume(){
        super.onResume();
        // Checked on every resume, so a tab request set elsewhere takes effect when the user
        // returns to this screen.
        checkIfNeedShowMessage();
    }

    /**
     * Reads a pending type from MainActivity's navigation controller: -1 selects the messages tab
     * and -2 the moments tab. resetType then clears it so the next resume does not switch again.
     * Nothing happens while the activity is null or destroyed, or before tabSegment is bound.
     */
    private void checkIfNeedShowMessage()
    {
        MainActivity mainActivity = (MainActivity)getActivity();
        if(mainActivity != null && !mainActivity.isDestroyed()){
            if(mainActivity.getNavigationController().getType() == -1){
                if(tabSegment != null){
                    tabSegment.selectTab(2);
                    mainActivity.getNavigationController().resetType();
                }
            }
            if(mainActivity.getNavigationController().getType() == -2){
                if(tabSegment != null){
                    tabSegment.selectTab(0);
                    mainActivity.getNavigationController().resetType();
                }
            }
        }
    }

    /**
     * Loads the full profile for the stored user and rebuilds the screen; it does nothing when no
     * user id is stored. It is called on start and after check-in, collect, uncollect,
     * cancel-collect and delete.
     */
    private void refreshData() {
        String userId = dataStore.getUserId();
        if (!TextUtils.isEmpty(userId)) {
            compositeDisposable.add(serverAPI.getMyProfileInfoNew(userId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(new Predicate<MyProfileModel>() {
                        @Override
                        public boolean test(MyProfileModel myProfileModel) throws Exception {
                            boolean success = true;

                            if (myProfileModel.getResult() != 1) {
                                Utils.showToastWithString(context, myProfileModel.getReason());
                                success = false;
                            }
                            return success;
                        }
                    }).subscribe(new Consumer<MyProfileModel>() {
                        @Override
                        public void accept(MyProfileModel myProfileModel) throws Exception {
                            // Must be stored first, because updatePageData and the adapters read
                            // everything from DataStore.
                            dataStore.setMyProfileModel(myProfileModel);
                            updatePageData();
                            final List<DataItem> moments = myProfileModel.getData().getMoments().getData();
                            // Sets both moments cursors from this first page; onStart has already
                            // reset them.
                            updateMomentsPageIds(moments);
                            int momentSize = moments == null ? 0 : moments.size();
                            if(momentsAdapter != null) {
                                // 20 is the page-size rule used throughout: a first page shorter
                                // than 20 means there is nothing more to load.
                                if (momentSize < 20) {
                                    momentsAdapter.loadMoreEnd();
                                } else {
                                    momentsAdapter.loadMoreComplete();
                                }
                            }
                            // With no moments, the empty view is set and its DIY button is wired
                            // to CreativityActivity.
                            if(momentSize == 0 && momentsAdapter != null){
                                momentsAdapter.setEmptyView(R.layout.empty_production);
                                View btn = momentsAdapter.getEmptyView().findViewById(R.id.diy_button_container);
                                btn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Utils.goToPage(v.getContext(), CreativityActivity.class);
                                    }
                                });
                            }
                            final List<CollectItem> collectItems = myProfileModel.getData().getCollects().getData();
                            int size = collectItems == null ? 0 : collectItems.size();
                            // The collect cursor only changes when this page has items; an empty
                            // first page leaves it unchanged.
                            if(size > 0){
                                collectHistoryId = collectItems.get(size-1).getNewSongCollectHistoryId();
                            }
                            if(collectAdapter != null) {
                                if (size < 20) {
                                    collectAdapter.loadMoreEnd();
                                } else {
                                    collectAdapter.loadMoreComplete();
                                }
                            }
                            // Passes the server's charge flag on to Utils: 1 turns it on and any
                            // other value turns it off.
                            if(myProfileModel.getData().getShowChargeStatus() == 1){
                                Utils.setShowChargePountsStatus(true);
                            }else{
                                Utils.setShowChargePountsStatus(false);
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
     * Puts the settings button on the left and the check-in button on the right of the top bar. It
     * then listens to the app bar so the title and the check-in border follow the collapse state.
     */
    private void initTopBar() {
        // The settings button is as wide as the top bar is tall and fills the bar's height, with
        // the standard horizontal margin at its start.
        int size = (int)getResources().getDimension(R.dimen.top_bar_height);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        params.setMarginStart((int)getResources().getDimension(R.dimen.activity_horizontal_margin));
        topBar.addLeftView(settingButton, -1, params);
        settingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.goToPage(v.getContext(), SettingsActivity.class);
            }
        });

        // The check-in button is 64 by 25 dp, centred, with the standard margin at its end.
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(QMUIDisplayHelper.dp2px(getContext(), 64), QMUIDisplayHelper.dp2px(getContext(), 25));
        params2.addRule(RelativeLayout.CENTER_IN_PARENT);
        params2.setMarginEnd((int)getResources().getDimension(R.dimen.activity_horizontal_margin));
        topBar.addRightView(checkInButton, -1, params2);
        checkInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                UserInfo userInfo = dataStore.getUserInfo();
                // Sends a check-in only when the stored profile says the user has not signed in
                // (status other than "1"). The button is disabled until the request ends, so
                // repeated taps cannot send duplicate check-ins.
                if (userInfo != null && !TextUtils.equals(userInfo.getSignStatus(), "1")) {
                    v.setEnabled(false);
                    compositeDisposable.add(serverAPI.checkIn(dataStore.getUserId())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<CheckInModel>() {
                                @Override
                                public void accept(CheckInModel checkInModel) throws Exception {
                                    // On result 1 the profile is reloaded, and updateCheckInStatus
                                    // then switches the button to its signed-in look.
                                    if (checkInModel.getResult() == 1) {
                                        Utils.showToastWithString(context, R.string.check_in_success);
                                        refreshData();
                                    } else {
                                        Utils.showToastWithString(context, checkInModel.getReason());
                                    }
                                    // The button is re-enabled on both the success path and the
                                    // error path.
                                    v.setEnabled(true);
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    throwable.printStackTrace();
                                    Utils.showNetworkErrorToast(context);
                                    v.setEnabled(true);
                                }
                            }));
                }
            }
        });
        // Only the COLLAPSED state shows the user name as the title and the white stroke; every
        // other state clears both. With no stored UserInfo the change is ignored, so
        // layoutCollapsed keeps its previous value.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                final UserInfo userInfo = dataStore.getUserInfo();
                if(userInfo != null) {
                    String userName = userInfo.getNickName();
                    switch (state) {
                        case COLLAPSED:
                            changeBorderOnCheckInButton(appBarLayout.getContext(), true);
                            topBar.setTitle(userName);
                            layoutCollapsed = true;
                            break;
                        default:
                            changeBorderOnCheckInButton(appBarLayout.getContext(), false);
                            topBar.setTitle("");
                            layoutCollapsed = false;
                            break;
                    }
                }
            }
        });
    }

    /**
     * A signed-in status ("1") gets the check_in_bg colours, the signed-in label and no stroke.
     * Otherwise the button gets the primary colour and the sign-in label, with a width-2 white
     * stroke only while the bar is collapsed.
     */
    private void updateCheckInStatus() {
        final UserInfo userInfo = dataStore.getUserInfo();
        if(checkInButton != null && userInfo != null) {
            String status = userInfo.getSignStatus();
            QMUIRoundButtonDrawable drawable = (QMUIRoundButtonDrawable) checkInButton.getBackground();
            if (TextUtils.equals(status, "1")) {
                drawable.setBgData(ContextCompat.getColorStateList(context, R.color.check_in_bg));
                checkInButton.setText(R.string.my_profile_has_sign_in);
                drawable.setStrokeData(2, null);
            } else {
                drawable.setBgData(ContextCompat.getColorStateList(context, R.color.colorPrimary));
                if (layoutCollapsed) {
                    drawable.setStrokeData(2, ContextCompat.getColorStateList(context, R.color.qmui_config_color_white));
                }else{
                    drawable.setStrokeData(2, null);
                }
                checkInButton.setText(R.string.my_profile_sign_in);
            }
        }
    }

    /**
     * Adds or removes the width-2 white stroke as the bar collapses or expands. A signed-in button
     * is left alone, so it keeps no stroke. Unlike updateCheckInStatus, it checks the background
     * type before casting.
     */
    private void changeBorderOnCheckInButton(Context context, boolean show) {
        final UserInfo userInfo = dataStore.getUserInfo();
        if(userInfo != null && !TextUtils.equals(userInfo.getSignStatus(), "1")
                && checkInButton != null) {
            Drawable drawable = checkInButton.getBackground();
            if (drawable instanceof QMUIRoundButtonDrawable) {
                if (show) {
                    ((QMUIRoundButtonDrawable) drawable).setStrokeData(2, ContextCompat.getColorStateList(context, R.color.qmui_config_color_white));
                } else {
                    ((QMUIRoundButtonDrawable) drawable).setStrokeData(2, null);
                }
            }
        }
    }

    /**
     * An offscreen limit of 4 exceeds the 3 pages, so the pager builds all three on its first
     * layout and destroys none of them as the user swipes.
     */
    private void initViewPagerAndTabs() {
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(4);
        underlinePageIndicator.setFades(false);
        underlinePageIndicator.setViewPager(viewPager);

        // Tabs are added in the same order as the pager positions, so tab index and page index
        // match: 0 creations, 1 collection, 2 messages.
        tabSegment.addTab(new QMUITabSegment.Tab(getString(R.string.my_profile_creations)));
        tabSegment.addTab(new QMUITabSegment.Tab(getString(R.string.my_profile_collection)));
        tabSegment.addTab(new QMUITabSegment.Tab(getString(R.string.my_profile_messages)));
        tabSegment.setHasIndicator(false);
        tabSegment.setupWithViewPager(viewPager, false);
        tabSegment.setMode(QMUITabSegment.MODE_FIXED);
        tabSegment.setIndicatorWidthAdjustContent(false);
        tabSegment.setDefaultNormalColor(ContextCompat.getColor(getContext(), R.color.my_profile_tab_default_color));
        tabSegment.setDefaultSelectedColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
    }

    /**
     * Called by the downloader when playback switches to the song with this id. It finds the first
     * type-1 moment whose content1 equals the id and notifies it with the "playStatus" payload,
     * which resets only its play icon.
     */
    @Override
    public void playSwitched(String id) {
        if (momentsAdapter != null) {
            final List<DataItem> items = momentsAdapter.getData();
            for (int i = 0; i < items.size(); i++) {
                final DataItem item = items.get(i);
                if (item.getType() == 1) {
                    if (TextUtils.equals(item.getContent1(), id)) {
                        momentsAdapter.notifyItemChanged(i, "playStatus");
                        return;
                    }
                }
            }
        }
    }

    /**
     * Restores all load-more cursors to -1; onStart calls it before refreshData.
     */
    private void resetPageIds(){
        momentsNewId = -1;
        momentsOrigId = -1;
        collectHistoryId = -1;
    }

    /**
     * For each moment, parses content1 as an int into the cursor for its item type: type 1 into
     * momentsOrigId, type 2 into momentsNewId, and other types are skipped. Later items overwrite
     * earlier ones. A null list leaves both cursors unchanged.
     */
    private void updateMomentsPageIds(List<DataItem> moments){
        if(moments == null){
            return;
        }
        for(DataItem moment : moments){
            switch(moment.getItemType()){
                case 1:
                    momentsOrigId = Utils.getIntFromString(moment.getContent1());
                    break;
                case 2:
                    momentsNewId = Utils.getIntFromString(moment.getContent1());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Tags 0 to 4 identify the platform tapped. The first four check that their app is installed,
     * then ask for storage permission before calling tencentShare; tag 4 checks its app and calls
     * sinaShare without asking for permission.
     */
    private void showShareSheet(final DataItem dataItem) {
        QMUIBottomSheet.BottomGridSheetBuilder builder = new QMUIBottomSheet.BottomGridSheetBuilder(getContext());
        builder.addItem(R.drawable.ic_share_we_chat_moment, getContext().getString(R.string.wechat_moment), 0, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE, com.alrifen.lty.utils.Utils.getShareGrid(getContext()))
                .addItem(R.drawable.ic_wechat, getContext().getString(R.string.wechat_friend), 1, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE, com.alrifen.lty.utils.Utils.getShareGrid(getContext()))
                .addItem(R.drawable.ic_share_qq_space, getContext().getString(R.string.qq_space), 2, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE, com.alrifen.lty.utils.Utils.getShareGrid(getContext()))
                .addItem(R.drawable.ic_share_qq_friend, getContext().getString(R.string.qq_friend), 3, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE, com.alrifen.lty.utils.Utils.getShareGrid(getContext()))
                .addItem(R.drawable.ic_share_sina, getContext().getString(R.string.sina_weibo), 4, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE, com.alrifen.lty.utils.Utils.getShareGrid(getContext()))
                .setTitle(context.getString(R.string.share_to))
                .setOnSheetItemClickListener(new QMUIBottomSheet.BottomGridSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(QMUIBottomSheet dialog, View itemView) {
                        dialog.dismiss();
                        int tag = (int) itemView.getTag();
                        switch (tag) {
                            case 0:
                                if (com.alrifen.lty.utils.Utils.isWeChatInstalled(context)) {
                                    askPermissionBeforeShare(WechatMoments.NAME, dataItem);
                                } else {
                                    Utils.showToastWithString(context, R.string.wechat_not_installed);
                                }
                                break;
                            case 1:
                                if (com.alrifen.lty.utils.Utils.isWeChatInstalled(context)) {
                                    askPermissionBeforeShare(Wechat.NAME, dataItem);
                                } else {
                                    Utils.showToastWithString(context, R.string.wechat_not_installed);
                                }
                                break;
                            case 2:
                                if (com.alrifen.lty.utils.Utils.isQQInstalled(context)) {
                                    askPermissionBeforeShare(QZone.NAME, dataItem);
                                } else {
                                    Utils.showToastWithString(context, R.string.qq_not_installed);
                                }
                                break;
                            case 3:
                                if (com.alrifen.lty.utils.Utils.isQQInstalled(context)) {
                                    askPermissionBeforeShare(QQ.NAME, dataItem);
                                } else {
                                    Utils.showToastWithString(context, R.string.qq_not_installed);
                                }
                                break;
                            case 4:
                                if (com.alrifen.lty.utils.Utils.isSinaInstalled(context)) {
                                    sinaShare(dataItem);
                                } else {
                                    Utils.showToastWithString(context, R.string.sina_not_installed);
                                }
                                break;
                        }
                    }
                })
                .build()
                .show();
    }

    /**
     * Shares the moment as a webpage on the named platform. The text is the user's name and the
     * link is built from content1; the title and image come from content2 and content4 for type 1,
     * and from content3 and content5 otherwise.
     */
    void tencentShare(String name, final DataItem dataItem) {
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setText(dataStore.getUserName());
        shareParams.setTitleUrl("http://share.example:3000/share/" + dataItem.getContent1());
        shareParams.setUrl("http://share.example:3000/share/" + dataItem.getContent1());
        shareParams.setSite(getString(R.string.share_title));
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        if (dataItem.getType() == 1) {
            shareParams.setTitle("【" + dataItem.getContent2() + "】");
            shareParams.setImageUrl(dataItem.getContent4());
        } else {
            shareParams.setTitle("【" + dataItem.getContent3() + "】");
            shareParams.setImageUrl(dataItem.getContent5());
        }
        Platform platform = ShareSDK.getPlatform(name);

        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // On success, reports the share through Utils.onShareSuccess with a code chosen
                // from the platform name: QQ.NAME gives "4", QZone.NAME "5", Wechat.NAME "1", and
                // any other name "2". Coming from showShareSheet, that other name can only be
                // WechatMoments.NAME.
                Utils.showToastWithString(context, R.string.share_success);
                String type;
                if(TextUtils.equals(platform.getName(), QQ.NAME)){
                    type = "4";
                }else if(TextUtils.equals(platform.getName(), QZone.NAME)){
                    type = "5";
                }else if(TextUtils.equals(platform.getName(), Wechat.NAME)){
                    type = "1";
                }else{
                    type = "2";
                }
                Utils.onShareSuccess(context, type, dataStore.getUserId(), dataItem.getContent1(), "1");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Utils.showToastWithString(context, R.string.share_failed);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Utils.showToastWithString(context, R.string.share_canceled);
            }
        });
        // The listener is set before share, so completion, error and cancel each produce their
        // toast.
        platform.share(shareParams);

    }

    /**
     * Requests WRITE_EXTERNAL_STORAGE through RxPermissions. Only a grant continues to
     * tencentShare; a denial shows a toast, and an error is only printed.
     */
    private void askPermissionBeforeShare(final String name, final DataItem dataItem){
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if(aBoolean) {
                            tencentShare(name, dataItem);
                        }else{
                            Utils.showToastWithString(context, getString(R.string.need_permission_to_share));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Builds a text post from the title, the share link and a fixed suffix, choosing the title and
     * image fields by type as tencentShare does. A successful share is reported with code "3".
     */
    private void sinaShare(final DataItem dataItem) {
        Platform.ShareParams shareParams = new Platform.ShareParams();
        if (dataItem.getType() == 1) {
            String text = "分享单曲【" + dataItem.getContent2() + "】http://share.example:3000/share/" + dataItem.getContent1() + " (@ExampleStudio)";
            shareParams.setText(text);
            shareParams.setImageUrl(dataItem.getContent4());
        } else {
            String text = "分享单曲【" + dataItem.getContent3() + "】http://share.example:3000/share/" + dataItem.getContent1() + " (@ExampleStudio)";
            shareParams.setText(text);
            shareParams.setImageUrl(dataItem.getContent5());
        }
        Platform platform = ShareSDK.getPlatform(SinaWeibo.NAME);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Utils.showToastWithString(context, R.string.share_success);
                Utils.onShareSuccess(context, "3", dataStore.getUserId(), dataItem.getContent1(), "1");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Utils.showToastWithString(context, R.string.share_failed);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Utils.showToastWithString(context, R.string.share_canceled);
            }
        });
        platform.share(shareParams);
    }


    /**
     * Binds the moments list, which mixes two layouts chosen by DataItem.getItemType: 1 for
     * original-song moments and 2 for new-song moments.
     */
    private class MomentsAdapter extends BaseMultiItemQuickAdapter<DataItem, BaseViewHolder> {

        MomentsAdapter(List<DataItem> data) {
            super(data);
            addItemType(1, R.layout.moment_orig_song_item);
            addItemType(2, R.layout.moment_new_song_item);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, final DataItem dataItem) {
            // Items of any other type are left unbound.
            switch (dataItem.getItemType()) {
                case 1:
                    populateOrigSongMoment(baseViewHolder, dataItem);
                    break;
                case 2:
                    populateNewSongMoment(baseViewHolder, dataItem);
                    break;
            }
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
            if (payloads.isEmpty()) {
                super.onBindViewHolder(holder, position, payloads);
            } else {
                ImageView playBtn = holder.getView(R.id.moment_orig_song_play);
                playBtn.setImageResource(R.drawable.ic_play_button);
            }
        }

        /**
         * Field map for type 1: content1 is the original song id, content2 the name, content3 the
         * lyrics, content4 the cover, content5 the time, and content8 goes to the downloader.
         * socialInfo1 is the hot level, socialInfo3 downloads and socialInfo4 edits.
         */
        private void populateOrigSongMoment(BaseViewHolder baseViewHolder, final DataItem item) {
            final ProgressImageView cover = baseViewHolder.getView(R.id.moment_orig_song_work_cover);
            final Context context = cover.getContext();
            // The cover is loaded with 5 dp rounded corners.
            GlideApp.with(context)
                    .load(item.getContent4())
                    .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(QMUIDisplayHelper.dp2px(context, 5),
                            0)))
                    .into(cover);

            final ImageView playBtn = baseViewHolder.getView(R.id.moment_orig_song_play);
            // Links this cover and play button to the downloader for the song. The icon below
            // shows pause only when this song is the one currently playing, so a recycled row does
            // not keep the icon of a previous song.
            downloader.into(cover, playBtn, item.getContent1());
            if (TextUtils.equals(item.getContent1(),downloader.getPlayingId())) {
                playBtn.setImageResource(R.drawable.ic_pause_button);
            } else {
                playBtn.setImageResource(R.drawable.ic_play_button);
            }

            // A tap on the cover is passed to the downloader with the song id and content8.
            cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    downloader.onClick(cover, playBtn, item.getContent1(), item.getContent8());
                }
            });

            // Both the row and the create icon open DIYActivity for this original song, with
            // ACTIVITYID "0".
            View container = baseViewHolder.getView(R.id.origin_song_container);
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("ORIG_SONG_ID", item.getContent1());
                    bundle.putString("ACTIVITYID", "0");
                    Utils.goToPage(context, DIYActivity.class, 0, bundle);
                }
            });

            final TextView timestampView = baseViewHolder.getView(R.id.moment_orig_song_timestamp);
            timestampView.setText(com.alrifen.lty.utils.Utils.formatDateTime(item.getContent5()));

            final TextView actionView = baseViewHolder.getView(R.id.moment_orig_song_action);
            // The song name is wrapped in a coloured font tag and rendered through getHtmlString.
            actionView.setText(com.alrifen.lty.utils.Utils.getHtmlString("创作了一首原曲 <font color=\"#8da3ff\">#" + item.getContent2() + "#</font>"));

            final TextView songNameView = baseViewHolder.getView(R.id.moment_orig_song_song_name);
            songNameView.setText(item.getContent2());

            final TextView lyricsView = baseViewHolder.getView(R.id.moment_orig_song_lyrics);
            lyricsView.setText(item.getContent3());

            final TextView hotLevelView = baseViewHolder.getView(R.id.moment_orig_song_hot_level);
            hotLevelView.setText(item.getSocialInfo1());

            final TextView downloadCountView = baseViewHolder.getView(R.id.moment_orig_song_download_count);
            downloadCountView.setText(com.alrifen.lty.utils.Utils.formatNum(item.getSocialInfo3()));

            final TextView editCountView = baseViewHolder.getView(R.id.moment_orig_song_edit_count);
            editCountView.setText(com.alrifen.lty.utils.Utils.formatNum(item.getSocialInfo4()));

            final ImageView more = baseViewHolder.getView(R.id.moment_orig_song_create);
            more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("ORIG_SONG_ID", item.getContent1());
                    bundle.putString("ACTIVITYID", "0");
                    Utils.goToPage(context, DIYActivity.class, 0, bundle);
                }
            });
        }

        /**
         * Field map for type 2: content1 is the new song id, content3 the name, content4 the
         * lyrics, content5 the cover, content6 the time, and content7 and content8 the activity id
         * and its label. socialInfo2 is plays, socialInfo3 favourites and socialInfo4 comments.
         */
        private void populateNewSongMoment(BaseViewHolder baseViewHolder, final DataItem item) {
            ImageView imageView = baseViewHolder.getView(R.id.moment_new_song_work_cover);
            final Context context = imageView.getContext();
            GlideApp.with(context)
                    .load(item.getContent5())
                    .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(QMUIDisplayHelper.dp2px(context, 5),
                            0)))
                    .into(imageView);

            final TextView timestampView = baseViewHolder.getView(R.id.moment_new_song_timestamp);
            timestampView.setText(com.alrifen.lty.utils.Utils.formatDateTime(item.getContent6()));

            // Tapping the row opens PlayActivity for the new song.
            View container = baseViewHolder.getView(R.id.my_profile_new_song_container);
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("PLAY_SONG_ID", item.getContent1());
                    Utils.goToPage(v.getContext(), PlayActivity.class, 0, bundle);
                }
            });

            final TextView actionView = baseViewHolder.getView(R.id.moment_new_song_action);
            // A positive parsed content7 with a non-empty content8 shows content8 as a highlighted
            // #tag#. For example, "12" with "X" shows #X#, while "0" or an empty label falls back
            // to the default create text.
            int activityId = Utils.getIntFromString(item.getContent7());
            if (activityId > 0 && !TextUtils.isEmpty(item.getContent8())) {
                actionView.setText(com.alrifen.lty.utils.Utils.getHtmlString("<font color=\"#8da3ff\">#" + item.getContent8() + "#</font>"));
            } else {
                actionView.setText(getString(R.string.create_an_new_song));
            }

            final TextView songNameView = baseViewHolder.getView(R.id.moment_new_song_song_name);
            songNameView.setText(item.getContent3());

            final TextView lyricsView = baseViewHolder.getView(R.id.moment_new_song_lyrics);
            lyricsView.setText(item.getContent4());

            final TextView playCountView = baseViewHolder.getView(R.id.moment_new_song_play_count);
            playCountView.setText(com.alrifen.lty.utils.Utils.formatNum(item.getSocialInfo2()));

            final TextView favCountView = baseViewHolder.getView(R.id.moment_new_song_fav_count);
            favCountView.setText(com.alrifen.lty.utils.Utils.formatNum(item.getSocialInfo3()));

            final TextView commentCountView = baseViewHolder.getView(R.id.moment_new_song_comment_count);
            commentCountView.setText(com.alrifen.lty.utils.Utils.formatNum(item.getSocialInfo4()));

            // The comment area opens CommentActivity with COMMENT_TYPE "2" for this new song.
            View comment = baseViewHolder.getView(R.id.moment_comment_container);
            comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("COMMENT_TYPE", "2");
                    bundle.putString("NEW_SONG_ID", item.getContent1());
                    Utils.goToPage(v.getContext(), CommentActivity.class, 0, bundle);
                }
            });

            // The more icon opens the action grid for this moment.
            final ImageView more = baseViewHolder.getView(R.id.moment_new_song_more);
            more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSimpleBottomSheetGrid(context, item);
                }
            });
        }

        /**
         * Adds the song to the user's collection, passing an empty third argument. It does nothing
         * without a user id or song id, and result 1 triggers a full profile reload.
         */
        private void momentCollect(final DataItem dataItem){
            String userId =dataStore.getUserId();
            if(!TextUtils.isEmpty(userId)){
                final String songId = dataItem.getContent1();
                if(!TextUtils.isEmpty(songId)){
                    compositeDisposable.add(userRepository.collect(userId, songId, "")
                            .subscribe(new Consumer<GeneralResponseModel>() {
                                @Override
                                public void accept(GeneralResponseModel generalResponseModel) throws Exception {
                                    if(generalResponseModel.getResult() == 1){
                                        Utils.showToastWithString(context, R.string.collect_success);
                                        refreshData();
                                    }else{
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
        }

        /**
         * The reverse of momentCollect, using cancelCollect with the same guards and the same
         * reload on result 1.
         */
        private void momentCancelCollect(final DataItem dataItem){
            String userId =dataStore.getUserId();
            if(!TextUtils.isEmpty(userId)){
                final String songId = dataItem.getContent1();
                if(!TextUtils.isEmpty(songId)){
                    compositeDisposable.add(userRepository.cancelCollect(userId, songId)
                            .subscribe(new Consumer<GeneralResponseModel>() {
                                @Override
                                public void accept(GeneralResponseModel generalResponseModel) throws Exception {
                                    if(generalResponseModel.getResult() == 1){
                                        Utils.showToastWithString(context, R.string.collect_cancel_success);
                                        refreshData();
                                    }else{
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
        }

        /**
         * Action grid for a new-song moment. The collect icon and the toggle below both come from
         * socialInfo8, where "1" means already collected. Tags 0 to 3 are delete, collect toggle,
         * comments and share.
         */
        private void showSimpleBottomSheetGrid(final Context context, final DataItem worksEntity) {
            boolean isCollected = TextUtils.equals(worksEntity.getSocialInfo8(), "1");
            String commentTimes = worksEntity.getSocialInfo4();
            QMUIBottomSheet.BottomGridSheetBuilder builder = new QMUIBottomSheet.BottomGridSheetBuilder(context);
            builder
                    .addItem(R.drawable.ic_bottom_delete, context.getString(R.string.bottom_delete), 0, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
                    .addItem(isCollected ? R.drawable.ic_collected : R.drawable.ic_bottom_collect, context.getString(R.string.bottom_collect), 1, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
                    .addItem(R.drawable.ic_bottom_comment, context.getString(R.string.bottom_comment_count, com.alrifen.lty.utils.Utils.formatNum(commentTimes)), 2, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
                    .addItem(R.drawable.ic_bottom_share, context.getString(R.string.bottom_share), 3, QMUIBottomSheet.BottomGridSheetBuilder.FIRST_LINE)
                    .setTitle(context.getString(R.string.bottom_sheet_title, worksEntity.getContent3()))
                    .setOnSheetItemClickListener(new QMUIBottomSheet.BottomGridSheetBuilder.OnSheetItemClickListener() {
                        @Override
                        public void onClick(QMUIBottomSheet dialog, View itemView) {
                            dialog.dismiss();
                            int tag = (int) itemView.getTag();
                            switch (tag) {
                                case 0:
                                    // Delete asks for confirmation first. On OK it calls
                                    // disableSong, shows the server's reason whatever the result,
                                    // and reloads the profile.
                                    LTYDialog ltyDialog = new LTYDialog();
                                    ltyDialog.setTitle(getString(R.string.delete_confirm_title, worksEntity.getContent3()));
                                    ltyDialog.setActionListener(new IDialogActionListener() {
                                        @Override
                                        public void onOkClicked() {
                                            String userId = dataStore.getUserId();
                                            if(!TextUtils.isEmpty(userId)){
                                                compositeDisposable.add(serverAPI.disableSong(userId, worksEntity.getContent1())
                                                        .subscribeOn(Schedulers.io())
                                                        .observeOn(AndroidSchedulers.mainThread())
                                                        .subscribe(new Consumer<GeneralResponseModel>() {
                                                            @Override
                                                            public void accept(GeneralResponseModel generalResponseModel) throws Exception {
                                                                com.alrifen.lty.utils.Utils.showToastWithString(context, generalResponseModel.getReason());
                                                                refreshData();
                                                            }
                                                        }, new Consumer<Throwable>() {
                                                            @Override
                                                            public void accept(Throwable throwable) throws Exception {
                                                                com.alrifen.lty.utils.Utils.showNetworkErrorToast(context);
                                                            }
                                                        }));
                                            }
                                        }
                                    });
                                    // The confirm dialog is shown through the fragment manager
                                    // under the tag DeleteConfirm.
                                    ltyDialog.show(getFragmentManager(), "DeleteConfirm");
                                    break;
                                case 1:
                                    // isCollected was read when the sheet opened, so the toggle
                                    // acts on that state.
                                    if(isCollected){
                                        momentCancelCollect(worksEntity);
                                    }else{
                                        momentCollect(worksEntity);
                                    }
                                    break;
                                case 2:
                                    Bundle bundle = new Bundle();
                                    bundle.putString("COMMENT_TYPE", "2");
                                    bundle.putString("NEW_SONG_ID", worksEntity.getContent1());
                                    Utils.goToPage(itemView.getContext(), CommentActivity.class, 0, bundle);
                                    break;
                                case 3:
                                    showShareSheet(worksEntity);
                                    break;
                            }
                        }
                    })
                    .build()
                    .show();
        }
    }

    /**
     * Binds one collected song per row from CollectItem. The row opens playback, and the more icon
     * opens the shared action sheet from Utils.
     */
    private class CollectAdapter extends BaseQuickAdapter<CollectItem, BaseViewHolder> {

        public CollectAdapter(@Nullable List<CollectItem> data) {
            super(R.layout.collect_item, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, final CollectItem collectItem) {
            final ImageView cover = baseViewHolder.getView(R.id.production_cover);
            final Context context = cover.getContext();
            // A square placeholder shows while the cover loads with 5 dp rounded corners.
            GlideApp.with(context)
                    .load(collectItem.getCoverPath())
                    .placeholder(R.drawable.square_placeholder)
                    .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(QMUIDisplayHelper.dp2px(context, 5),
                            0)))
                    .into(cover);

            final TextView songNameView = baseViewHolder.getView(R.id.production_song_name);
            songNameView.setText(collectItem.getNewSongName());

            final TextView playNumView = baseViewHolder.getView(R.id.production_play_num);
            playNumView.setText(com.alrifen.lty.utils.Utils.formatNum(collectItem.getPlayTimes()));

            final TextView authorView = baseViewHolder.getView(R.id.production_author);
            authorView.setText(collectItem.getNickName());

            final View container = baseViewHolder.getView(R.id.production_container);
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // Plays the collected new song by its id.
                    bundle.putString("PLAY_SONG_ID", collectItem.getNewSongId());
                    Utils.goToPage(v.getContext(), PlayActivity.class, 0, bundle);
                }
            });

            final ImageView more = baseViewHolder.getView(R.id.production_more);
            more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    com.alrifen.lty.utils.Utils.showBottomSheet(v.getContext(), collectItem.getNewSongName(),
                            true, collectItem.getCommentTimes(), new BottomSheetClickListener() {
                        @Override
                        public void onItemClicked(int item) {
                            // Items 0 to 3 from Utils.showBottomSheet: 0 opens DIYActivity for the
                            // original song, 1 removes the song from the collection, 2 opens its
                            // comments and 3 shares it.
                            switch(item){
                                case 0:
                                    Bundle bundle = new Bundle();
                                    bundle.putString("ORIG_SONG_ID", collectItem.getOrigSongId());
                                    bundle.putString("ACTIVITYID", "0");
                                    Utils.goToPage(context, DIYActivity.class, 0, bundle);
                                    break;
                                case 1:
                                    cancelCollect(collectItem);
                                    break;
                                case 2:
                                    Bundle bundle2 = new Bundle();
                                    bundle2.putString("COMMENT_TYPE", "2");
                                    bundle2.putString("NEW_SONG_ID", collectItem.getNewSongId());
                                    Utils.goToPage(v.getContext(), CommentActivity.class, 0, bundle2);
                                    break;
                                case 3:
                                    // The share link is built from the original song id, while the
                                    // share report passes the new song id.
                                    String shareUrl = "http://share.example:3000/share/" + collectItem.getOrigSongId();
                                    String sinaText = "分享单曲【" + collectItem.getNewSongName() + "】" + shareUrl + " (@ExampleStudio)";
                                    com.alrifen.lty.utils.Utils.showShareSheet(getActivity(), sinaText, collectItem.getCoverPath(),
                                            dataStore.getUserName(), shareUrl, collectItem.getNewSongName(), collectItem.getCoverPath(),
                                            dataStore.getUserId(), collectItem.getNewSongId());
                                    break;
                            }
                        }
                    });
                }
            });
        }

    }

    /**
     * Empty row marker. The message page holds one such item, and all of its content comes from
     * DataStore.
     */
    private class MessageItem {
    }

    /**
     * Binds the single message row and keeps references to its badge and text views, so update can
     * refresh them later without a rebind.
     */
    private class MessageAdapter extends BaseQuickAdapter<MessageItem, BaseViewHolder> {

        /**
         * These stay null until convert has run once; update checks them before use.
         */
        private TextView messageContent;
        private TextView messageTimeStamp;
        private QMUIRoundButton commentCountView = null;
        private QMUIRoundButton zanCountView = null;
        private QMUIRoundButton officialMessageView = null;

        MessageAdapter(@Nullable List<MessageItem> data) {
            super(R.layout.my_profile_message, data);
        }

        /**
         * Refreshes the three unread badges from DataStore.getMessages: each shows its count when
         * the parsed value is above 0, and is hidden otherwise or when there are no messages. It
         * then updates the last official message text. Badges change only once all three views are
         * known, while the text views are checked one by one.
         */
        void update(){
            if(commentCountView != null && zanCountView != null && officialMessageView != null) {
                final News messagesObject = dataStore.getMessages();
                if (messagesObject != null) {
                    int commentNum = Utils.getIntFromString(messagesObject.getUnreadComment());
                    if (commentNum > 0) {
                        commentCountView.setText(MyProfileFragment.this.getString(R.string.num_of_new_comment, commentNum));
                        commentCountView.setVisibility(View.VISIBLE);
                    }else{
                        commentCountView.setVisibility(View.GONE);
                    }
                }else{
                    commentCountView.setVisibility(View.GONE);
                }

                if (messagesObject != null) {
                    int zanNum = Utils.getIntFromString(messagesObject.getUnreadLike());
                    if (zanNum > 0) {
                        zanCountView.setText(MyProfileFragment.this.getString(R.string.num_of_new_zan, zanNum));
                        zanCountView.setVisibility(View.VISIBLE);
                    }else{
                        zanCountView.setVisibility(View.GONE);
                    }
                }else{
                    zanCountView.setVisibility(View.GONE);
                }

                if (messagesObject != null) {
                    int officialMessageCount = Utils.getIntFromString(messagesObject.getUnreadOfficialNews());
                    if (officialMessageCount > 0) {
                        officialMessageView.setText(MyProfileFragment.this.getString(R.string.num_of_new_message, officialMessageCount));
                        officialMessageView.setVisibility(View.VISIBLE);
                    }else{
                        officialMessageView.setVisibility(View.GONE);
                    }
                }else{
                    officialMessageView.setVisibility(View.GONE);
                }
            }

            OfficialNewsItem officialNewsItem = dataStore.getLastOfficialMessage();
            if (officialNewsItem != null) {
                if(messageContent != null) {
                    messageContent.setText(officialNewsItem.getDescription());
                }
                if(messageTimeStamp != null) {
                    messageTimeStamp.setText(com.alrifen.lty.utils.Utils.formatDateTime(officialNewsItem.getCreateTime()));
                }
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, MessageItem item) {
            View container = helper.getView(R.id.profile_message_container);
            final News messagesObject = dataStore.getMessages();
            commentCountView = container.findViewById(R.id.message_new_comments_count);
            if(messagesObject != null) {
                int commentNum = Utils.getIntFromString(messagesObject.getUnreadComment());
                if (commentNum > 0) {
                    commentCountView.setText(MyProfileFragment.this.getString(R.string.num_of_new_comment, commentNum));
                    commentCountView.setVisibility(View.VISIBLE);
                }else{
                    commentCountView.setVisibility(View.GONE);
                }
            }else{
                commentCountView.setVisibility(View.GONE);
            }
            final View comment = container.findViewById(R.id.all_comment_button);
            comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("COMMENT_TYPE", "1");
                    Utils.goToPage(v.getContext(), CommentActivity.class, 0, bundle);
                    // Opening the comment list hides its badge at once on the client; the count
                    // itself is not reloaded here.
                    commentCountView.setVisibility(View.GONE);
                    commentCountView.setText("");
                }
            });

            zanCountView = container.findViewById(R.id.message_new_zan_count);
            if(messagesObject != null) {
                int zanNum = Utils.getIntFromString(messagesObject.getUnreadLike());
                if (zanNum > 0) {
                    zanCountView.setText(MyProfileFragment.this.getString(R.string.num_of_new_zan, zanNum));
                    zanCountView.setVisibility(View.VISIBLE);
                }else{
                    zanCountView.setVisibility(View.GONE);
                }
            }else{
                zanCountView.setVisibility(View.GONE);
            }
            View allZan = container.findViewById(R.id.all_zan_button);
            allZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.goToPage(v.getContext(), AllZanActivity.class);
                    // Opening the like list clears its badge the same way.
                    zanCountView.setVisibility(View.GONE);
                    zanCountView.setText("");
                }
            });

            // The last official message fills the preview text and formatted time. With none
            // stored, both texts keep what the layout or an earlier bind set.
            OfficialNewsItem officialNewsItem = dataStore.getLastOfficialMessage();
            messageContent = container.findViewById(R.id.message_content);
            messageTimeStamp = container.findViewById(R.id.message_time_stamp);
            if(officialNewsItem != null) {
                messageContent.setText(officialNewsItem.getDescription());
                messageTimeStamp.setText(com.alrifen.lty.utils.Utils.formatDateTime(officialNewsItem.getCreateTime()));
            }

            officialMessageView = container.findViewById(R.id.message_official_count);
            if (messagesObject != null) {
                int officialMessageCount = Utils.getIntFromString(messagesObject.getUnreadOfficialNews());
                if (officialMessageCount > 0) {
                    officialMessageView.setText(MyProfileFragment.this.getString(R.string.num_of_new_message, officialMessageCount));
                    officialMessageView.setVisibility(View.VISIBLE);
                }else{
                    officialMessageView.setVisibility(View.GONE);
                }
            }else{
                officialMessageView.setVisibility(View.GONE);
            }
            View officialMessage = container.findViewById(R.id.official_message);
            // Opening the official messages clears that badge the same way.
            officialMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    com.alrifen.lty.utils.Utils.goToPage(v.getContext(), OfficialMessageActivity.class);
                    officialMessageView.setVisibility(View.GONE);
                    officialMessageView.setText("");
                }
            });
        }
    }
}
