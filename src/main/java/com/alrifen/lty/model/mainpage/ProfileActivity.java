/*
 * Shows another user's profile: a header with avatar, counts and badges, a follow button in the
 * top bar, and a two-page pager holding that user's moments and collected songs. The profile
 * response is stored in profileModel and drawn by initData, which also fills each page's adapter
 * and sets the paging cursors. Later pages are requested by the adapters' load-more listeners
 * using those cursors. Likes, collects and follows go through the injected repository or server
 * API and update the views and in-memory items on success. Every subscription joins one
 * CompositeDisposable that is cleared in onDestroy.
 */
package com.alrifen.lty.model.mainpage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIAppBarLayout;
import com.qmuiteam.qmui.widget.QMUICollapsingTopBarLayout;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.alrifen.lty.GlideApp;
import com.alrifen.lty.R;
import com.alrifen.lty.activities.DIYActivity;
import com.alrifen.lty.app.BaseActivity;
import com.alrifen.lty.app.BottomSheetClickListener;
import com.alrifen.lty.app.PlayActivity;
import com.alrifen.lty.app.PlayStatusCallback;
import com.alrifen.lty.app.ProgressImageViewDownloader;
import com.alrifen.lty.app.UserRepository;
import com.alrifen.lty.homepage.LyricistListActivity;
import com.alrifen.lty.homepage.PageItemType;
import com.alrifen.lty.http.LtyServerAPI;
import com.alrifen.lty.model.GeneralResponseModel;
import com.alrifen.lty.model.myprofile.fans.FansModel;
import com.alrifen.lty.model.otherprofile.CollectItem;
import com.alrifen.lty.model.otherprofile.Collects;
import com.alrifen.lty.model.otherprofile.DataItem;
import com.alrifen.lty.model.otherprofile.Moments;
import com.alrifen.lty.model.otherprofile.OtherProfileModel;
import com.alrifen.lty.model.otherprofile.UserInfo;
import com.alrifen.lty.profile.AppBarStateChangeListener;
import com.alrifen.lty.profile.CommentActivity;
import com.alrifen.lty.store.DataStore;
import com.alrifen.lty.utils.Utils;
import com.viewpagerindicator.UnderlinePageIndicator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import me.taldevex.lib.progressimageview.ProgressImageView;

/**
 * Implements PlayStatusCallback so the downloader, which registers this activity in onCreate, can
 * call playSwitched when the playing item changes.
 */
public class ProfileActivity extends BaseActivity implements PlayStatusCallback{
    /**
     * Intent extra key for the id of the profile being shown; getTargetId reads it, and the
     * profile, moments and collects requests all send that value.
     */
    public final static String USER_ID = "USER_ID";

    @BindView(R.id.other_profile_top_bar)
    QMUITopBar topBar;

    @BindView(R.id.other_profile_bg_container)
    FrameLayout bgContainer;

    @BindView(R.id.other_profile_collapsing_topbar_layout)
    QMUICollapsingTopBarLayout collapsingTopBarLayout;

    @BindView(R.id.other_profile_avatar)
    ImageView avatar;

    @BindView(R.id.other_profile_yellow_border)
    ImageView border;

    @BindView(R.id.other_profile_p_san_badge)
    ImageView badge;

    @BindView(R.id.other_profile_neice)
    ImageView neice_header;

    @BindView(R.id.other_profile_neice_border)
    ImageView neice_border;

    @BindView(R.id.profile_owner_name)
    TextView name;

    @BindView(R.id.other_profile_points)
    TextView points;

    @BindView(R.id.other_profile_followers)
    TextView followers;

    @BindView(R.id.other_profile_fans)
    TextView fans;

    @BindView(R.id.other_profile_play_num)
    TextView playNum;

    @BindView(R.id.other_profile_view_pager)
    ViewPager viewPager;

    @BindView(R.id.other_profile_underline)
    UnderlinePageIndicator underlinePageIndicator;

    @BindView(R.id.other_profile_tab)
    QMUITabSegment tabSegment;

    @BindView(R.id.other_profile_app_bar)
    QMUIAppBarLayout appBarLayout;

    /**
     * Injected application context used for toasts inside response callbacks, so those callbacks
     * do not need the activity instance.
     */
    @Inject
    Context context;

    @Inject
    LtyServerAPI serverAPI;

    @Inject
    DataStore dataStore;

    @Inject
    UserRepository userRepository;

    /**
     * Plays the original-song audio shown in moment rows. Rows bind their cover and button to it,
     * it reports changes through playSwitched, and onDestroy stops it.
     */
    @Inject
    ProgressImageViewDownloader downloader;

    /**
     * Inflated in onCreate instead of bound by ButterKnife, then placed in the top bar by
     * initTopBar, so it must exist before initTopBar runs.
     */
    QMUIRoundButton followButton;

    View backButton;

    /**
     * Created in onCreate before any request starts. Every network subscription is added here so
     * that onDestroy can dispose of all of them at once.
     */
    @NonNull
    CompositeDisposable compositeDisposable;

    /**
     * Both adapters and both lists stay null until the pager builds their page. Code that uses
     * them either checks for null or runs from that page's own load-more listener.
     */
    private DynamicAdapter dynamicAdapter;
    private CollectAdapter collectAdapter;

    private RecyclerView dynamicList;
    private RecyclerView collectList;

    /**
     * Paging cursors for moments: the parsed id of the last original-song (type 1) and new-song
     * (type 2) item seen. They are -1 before any data and after resetIds, and loadMoreDynamic
     * sends both.
     */
    private int dynamicOrigId = -1;
    private int dynamicNewId = -1;

    /**
     * Paging cursor for collects: the collect-history id of the last collected item received, -1
     * before any data.
     */
    private int lastCollectId = -1;

    /**
     * Last profile response whose result was 1. getUserInfo, the share actions and the collapsed
     * title read it, and it stays null until the first successful request.
     */
    OtherProfileModel profileModel;

    /**
     * Fixed two-page pager: position 1 is the collects list and every other position is the
     * moments list. Each page's RecyclerView, adapter and load-more listener are created on the
     * first request and added to the container; later calls return the same view object.
     */
    private PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so comparing by identity is
            // enough.
            return view == object;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            switch (position) {
                case 1:
                    if (collectList == null) {
                        collectList = new RecyclerView(container.getContext());
                        collectList.setLayoutManager(new LinearLayoutManager(container.getContext()));
                        // The adapter starts empty; initData sets the first page of data and the
                        // load-more listener appends the rest.
                        collectAdapter = new CollectAdapter(null);
                        collectAdapter.setOnLoadMoreListener(new BaseQuickAdapter
                                .RequestLoadMoreListener() {
                            @Override
                            public void onLoadMoreRequested() {
                                loadMoreCollects();
                            }
                        }, collectList);
                        collectList.setAdapter(collectAdapter);

                        container.addView(collectList);
                    }
                    return collectList;

                default:
                    if (dynamicList == null) {
                        dynamicList = new RecyclerView(container.getContext());
                        dynamicList.setLayoutManager(new LinearLayoutManager(container.getContext()));
                        dynamicAdapter = new DynamicAdapter(null);
                        dynamicAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                            @Override
                            public void onLoadMoreRequested() {
                                loadMoreDynamic();
                            }
                        }, dynamicList);
                        dynamicList.setAdapter(dynamicAdapter);
                        container.addView(dynamicList);
                    }
                    return dynamicList;
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    };

    /**
     * Moments list mixing two row kinds chosen by DataItem.getType(): 1 is an original song and 2
     * is a new song. convert sends each row to the matching populate method.
     */
    private class DynamicAdapter extends BaseMultiItemQuickAdapter<DataItem, BaseViewHolder> {

        public DynamicAdapter(@Nullable List<DataItem> data) {
            super(data);

            // These type codes must match the values tested in convert, updateMomentsIds and
            // playSwitched.
            addItemType(1, R.layout.other_profile_orig_song_item);
            addItemType(2, R.layout.other_profile_new_song_item);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
            // The "playStatus" payload from playSwitched lands in the else branch, which only
            // resets the play button to the play icon instead of rebinding the whole row. A full
            // bind picks play or pause by asking the downloader which id is playing.
            if (payloads.isEmpty()) {
                super.onBindViewHolder(holder, position, payloads);
            } else {
                ImageView playBtn = holder.getView(R.id.other_profile_orig_play);
                playBtn.setImageResource(R.drawable.ic_play_button);
            }
        }

        /**
         * Fills an original-song row. The row uses getContent1 as the song id, getContent2 as the
         * name, getContent3 as lyrics, getContent4 as the cover, getContent5 as the time,
         * getContent8 for the downloader click, and getSocialInfo1, 3 and 4 as its three counts.
         * The author avatar, name and border come from the profile owner, not from the item.
         */
        private void populateOrigSongItem(BaseViewHolder baseViewHolder, final DataItem dataItem) {
            ImageView avatar = baseViewHolder.getView(R.id.other_profile_avatar);
            final Context context = avatar.getContext();

            TextView authorText = baseViewHolder.getView(R.id.profile_dynamic_author);

            final ProgressImageView cover = baseViewHolder.getView(R.id.other_profile_orig_cover);
            final ImageView playBtn = baseViewHolder.getView(R.id.other_profile_orig_play);

            GlideApp.with(context)
                    .load(dataItem.getContent4())
                    .placeholder(R.drawable.square_placeholder)
                    .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(QMUIDisplayHelper
                            .dp2px(context, 5), 0)))
                    .into(cover);

            // Binds the cover and button to this song id in the downloader. The icon is then
            // chosen by comparing the id with the downloader's playing id, so a recycled row shows
            // pause only for the song that is playing now.
            downloader.into(cover, playBtn, dataItem.getContent1());
            if (TextUtils.equals(dataItem.getContent1(), downloader.getPlayingId())) {
                playBtn.setImageResource(R.drawable.ic_pause_button);
            } else {
                playBtn.setImageResource(R.drawable.ic_play_button);
            }

            // A tap on the cover hands playback to the downloader. A tap elsewhere in the row,
            // caught by the container listener below, opens the DIY page instead.
            cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    downloader.onClick(cover, playBtn, dataItem.getContent1(), dataItem.getContent8());
                }
            });

            View container = baseViewHolder.getView(R.id.profile_container);

            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onOrigSongClicked(v, dataItem);
                }
            });

            TextView action = baseViewHolder.getView(R.id.other_profile_action);
            // The song name is wrapped in an HTML font tag and converted by Utils.getHtmlString so
            // it shows in the accent colour.
            String actionMsg = "创作了一首原曲 <font color=\"#8da3ff\">#" + dataItem.getContent2() + "#</font>, 大家快来点击创作吧~";
            action.setText(Utils.getHtmlString(actionMsg));

            // Author details are read from profileModel. Before a successful profile load they are
            // null, and the avatar and name keep their layout defaults.
            UserInfo userInfo = getUserInfo();
            if (userInfo != null) {
                GlideApp.with(context)
                        .load(userInfo.getHeadImage())
                        .placeholder(Utils.getCircleDrawable())
                        .circleCrop()
                        .into(avatar);

                authorText.setText(userInfo.getNickName());

                if (TextUtils.equals(userInfo.getIsPsan(), "1")) {
                    baseViewHolder.getView(R.id.yellow_border).setVisibility(View.VISIBLE);
                }
            }

            TextView timeText = baseViewHolder.getView(R.id.other_profile_dynamic_time);
            timeText.setText(Utils.formatDateTime(dataItem.getContent5()));

            TextView songNameText = baseViewHolder.getView(R.id.other_profile_song_name);
            songNameText.setText(dataItem.getContent2());

            TextView lyricsText = baseViewHolder.getView(R.id.other_profile_lyrics);
            if (!TextUtils.isEmpty(dataItem.getContent3())) {
                lyricsText.setText(dataItem.getContent3());
                lyricsText.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the lyrics line's space, so rows with and
                // without lyrics have the same height.
                lyricsText.setVisibility(View.INVISIBLE);
            }

            TextView hotCountText = baseViewHolder.getView(R.id.other_profile_orig_hot_count);
            hotCountText.setText(Utils.formatNum(dataItem.getSocialInfo1()));

            TextView downloadCountText = baseViewHolder.getView(R.id.other_profile_orig_download_count);
            downloadCountText.setText(Utils.formatNum(dataItem.getSocialInfo3()));

            // The lyricsText variable is reused here to hold the edit-count view.
            lyricsText = baseViewHolder.getView(R.id.other_profile_orig_edit_count);
            lyricsText.setText(Utils.formatNum(dataItem.getSocialInfo4()));
        }

        /**
         * Opens the DIY page for this original song with activity id "0". The view argument only
         * supplies the context.
         */
        private void onOrigSongClicked(View view, final DataItem dataItem) {
            Bundle diyBundle = new Bundle();
            diyBundle.putString("ORIG_SONG_ID", dataItem.getContent1());
            diyBundle.putString("ACTIVITYID", "0");

            Utils.goToPage(view.getContext(), DIYActivity.class, 0, diyBundle);
        }

        /**
         * Fills a new-song row. Here getContent1 is the new-song id, getContent3 the name,
         * getContent4 lyrics, getContent5 the cover, getContent6 the time, and getContent7 and
         * getContent8 an activity id and name. getSocialInfo3, 4, 5 and 7 are the like count,
         * comment count, share count and liked flag.
         */
        private void populateNewSongItem(BaseViewHolder baseViewHolder, final DataItem dataItem) {
            ImageView avatar = baseViewHolder.getView(R.id.other_profile_avatar);
            final Context context = avatar.getContext();

            UserInfo userInfo = getUserInfo();

            TextView authorText = baseViewHolder.getView(R.id.profile_dynamic_author);

            ImageView cover = baseViewHolder.getView(R.id.other_profile_work_cover);
            GlideApp.with(context)
                    .load(dataItem.getContent5())
                    .placeholder(R.drawable.square_placeholder)
                    .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(QMUIDisplayHelper
                            .dp2px(context, 5), 0)))
                    .into(cover);

            if (userInfo != null) {
                GlideApp.with(context)
                        .load(userInfo.getHeadImage())
                        .placeholder(Utils.getCircleDrawable())
                        .circleCrop()
                        .into(avatar);

                authorText.setText(userInfo.getNickName());

                if (TextUtils.equals(userInfo.getIsPsan(), "1")) {
                    baseViewHolder.getView(R.id.yellow_border).setVisibility(View.VISIBLE);
                }
            }

            View container = baseViewHolder.getView(R.id.new_song_container);
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("PLAY_SONG_ID", dataItem.getContent1());

                    Utils.goToPage(v.getContext(), PlayActivity.class, 0, bundle);
                }
            });

            TextView timeText = baseViewHolder.getView(R.id.other_profile_dynamic_time);
            timeText.setText(Utils.formatDateTime(dataItem.getContent6()));

            TextView actionText = baseViewHolder.getView(R.id.other_profile_action);

            // The activity tag is shown only when the parsed activity id is positive and a name is
            // present. For example, id "12" with a name shows the name as a coloured tag, while
            // "0" or an empty name falls back to the plain create-new-song string.
            int activityId = Utils.getIntFromString(dataItem.getContent7());
            if (activityId > 0 && !TextUtils.isEmpty(dataItem.getContent8())) {
                String action = "<font color=\"#8da3ff\">#" + dataItem.getContent8() + "#</font>";
                actionText.setText(Utils.getHtmlString(action));
            } else {
                actionText.setText(getString(R.string.create_an_new_song));
            }

            TextView songNameText = baseViewHolder.getView(R.id.other_profile_song_name);
            songNameText.setText(dataItem.getContent3());

            TextView lyricsText = baseViewHolder.getView(R.id.other_profile_lyrics);
            lyricsText.setText(dataItem.getContent4());

            TextView shareCountText = baseViewHolder.getView(R.id.other_profile_share_count);
            shareCountText.setText(Utils.formatNum(dataItem.getSocialInfo5()));

            // actionText is reused here to hold the comment-count view.
            actionText = baseViewHolder.getView(R.id.other_profile_new_comment_count);
            actionText.setText(Utils.formatNum(dataItem.getSocialInfo4()));

            View commentContainer = baseViewHolder.getView(R.id.comment_container);
            commentContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle commentBundle = new Bundle();
                    // Comment type "2" is sent with the new-song id, the same pair that the
                    // collects menu sends for its comments option.
                    commentBundle.putString("COMMENT_TYPE", "2");
                    commentBundle.putString("NEW_SONG_ID", dataItem.getContent1());

                    Utils.goToPage(v.getContext(), CommentActivity.class, 0, commentBundle);
                }
            });

            final TextView zanCount = baseViewHolder.getView(R.id.other_profile_new_zan_count);
            zanCount.setText(Utils.formatNum(dataItem.getSocialInfo3()));

            final ImageView zan = baseViewHolder.getView(R.id.other_profile_zan);

            // A liked flag of "1" shows the pressed icon; any other value, null included, shows
            // the normal one.
            if (TextUtils.equals(dataItem.getSocialInfo7(), "1")) {
                zan.setImageResource(R.drawable.ic_zan_pressed);
            } else {
                zan.setImageResource(R.drawable.ic_dynamic_zan);
            }
            final View zanContainer = baseViewHolder.getView(R.id.zan_container);
            zanContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Disabling the container blocks repeat taps while a request is pending. zan
                    // and cancelZan re-enable it on every path, including the early return when no
                    // user is logged in.
                    v.setEnabled(false);
                    if (TextUtils.equals(dataItem.getSocialInfo7(), "1")) {
                        cancelZan(zanContainer, zan, zanCount, dataItem);
                    } else {
                        zan(zanContainer, zan, zanCount, dataItem);
                    }

                }
            });

            View shareContainer = baseViewHolder.getView(R.id.share_container);
            shareContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The share text is built from the song name and a share URL ending in the
                    // new-song id. The nickname is the profile owner's when profileModel is set,
                    // and empty otherwise.
                    String shareUrl = "http://share.example:3000/share/" + dataItem.getContent1();
                    String text = "分享单曲" + "【" + dataItem.getContent3() + "】" + shareUrl + " (@示例工作室)";
                    String nickName = "";
                    if (profileModel != null) {
                        nickName = profileModel.getData().getUserInfo().getNickName();
                    }

                    Utils.showShareSheet(ProfileActivity.this, text, dataItem.getContent5(),
                            nickName, shareUrl, dataItem.getContent3(), dataItem.getContent5(),
                            dataStore.getUserId(), dataItem.getContent1());
                }
            });
        }

        /**
         * Removes the current user's like from this new song. On result 1 it resets the icon, sets
         * the item's like-ship to "0" and lowers the shown count. Any other result shows a failure
         * toast, and a thrown error shows the network toast. Each outcome re-enables the
         * container.
         */
        private void cancelZan(final View container, final ImageView v, final TextView count, final DataItem item) {
            String userId = dataStore.getUserId();
            if (TextUtils.isEmpty(userId)) {
                container.setEnabled(true);
                return;
            }

            compositeDisposable.add(userRepository.calcelZan(userId, item.getContent1())
                    .subscribe(new Consumer<GeneralResponseModel>() {
                        @Override
                        public void accept(GeneralResponseModel generalResponseModel) throws Exception {
                            if (generalResponseModel.getResult() == 1) {
                                Utils.showToastWithString(context, R.string.zan_cancel_success);
                                v.setImageResource(R.drawable.ic_dynamic_zan);
                                item.setLikeShip("0");

                                // The shown count changes locally only when the item's stored
                                // count parses below 10000; at or above that the text stays as it
                                // was formatted. For example, text "7" becomes "6" and is stored
                                // with setLikeTimes, and Math.max keeps "0" from dropping to -1.
                                if (Utils.getIntFromString(item.getSocialInfo3()) < 10000) {
                                    int zanCount = Math.max(Utils.getIntFromString(count.getText().toString()) - 1, 0);
                                    item.setLikeTimes("" + zanCount);
                                    count.setText("" + zanCount);
                                }

                            } else {
                                Utils.showToastWithString(context, R.string.zan_cancel_failed);
                            }
                            container.setEnabled(true);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Utils.showNetworkErrorToast(context);
                            container.setEnabled(true);
                        }
                    }));
        }

        /**
         * Same flow as cancelZan, but it adds a like, tagged with a fixed source string. On result
         * 1 the pressed icon is shown, the like-ship is set to "1" and a count below 10000 rises
         * by one, for example from "7" to "8".
         */
        private void zan(final View container, final ImageView v, final TextView count, final DataItem item) {
            String userId = dataStore.getUserId();
            if (TextUtils.isEmpty(userId)) {
                container.setEnabled(true);
                return;
            }

            compositeDisposable.add(userRepository.zan(userId, item.getContent1(), "动态界面")
                    .subscribe(new Consumer<GeneralResponseModel>() {
                        @Override
                        public void accept(GeneralResponseModel generalResponseModel) throws Exception {
                            if (generalResponseModel.getResult() == 1) {
                                Utils.showToastWithString(context, R.string.zan_success);
                                v.setImageResource(R.drawable.ic_zan_pressed);
                                item.setLikeShip("1");

                                if (Utils.getIntFromString(item.getSocialInfo3()) < 10000) {
                                    int zanCount = Math.max(Utils.getIntFromString(count.getText().toString()) + 1, 0);
                                    item.setLikeTimes("" + zanCount);
                                    count.setText("" + zanCount);
                                }

                            } else {
                                Utils.showToastWithString(context, R.string.zan_failed);
                            }
                            container.setEnabled(true);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            Utils.showNetworkErrorToast(context);
                            container.setEnabled(true);
                        }
                    }));
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, DataItem dataItem) {
            // Items whose type is neither 1 nor 2 are bound with nothing.
            switch (dataItem.getType()) {
                case 1:
                    populateOrigSongItem(baseViewHolder, dataItem);
                    break;

                case 2:
                    populateNewSongItem(baseViewHolder, dataItem);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Collects list with a single row layout. Each row opens the new song's play page when tapped,
     * and a bottom sheet of actions from its more button.
     */
    private class CollectAdapter extends BaseQuickAdapter<CollectItem, BaseViewHolder> {

        public CollectAdapter(@Nullable List<CollectItem> data) {
            super(R.layout.collect_item, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, final CollectItem collectItem) {
            ImageView cover = baseViewHolder.getView(R.id.production_cover);
            final Context context = cover.getContext();
            GlideApp.with(context)
                    .load(collectItem.getCoverPath())
                    .placeholder(R.drawable.square_placeholder)
                    .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(QMUIDisplayHelper
                            .dp2px(context, 5), 0)))
                    .into(cover);

            TextView songNameText = baseViewHolder.getView(R.id.production_song_name);
            songNameText.setText(collectItem.getNewSongName());

            TextView playNumText = baseViewHolder.getView(R.id.production_play_num);
            playNumText.setText(Utils.formatNum(collectItem.getPlayTimes()));

            TextView authorText = baseViewHolder.getView(R.id.production_author);
            authorText.setText(collectItem.getNickName());

            View container = baseViewHolder.getView(R.id.production_container);
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("PLAY_SONG_ID", collectItem.getNewSongId());

                    Utils.goToPage(v.getContext(), PlayActivity.class, 0, bundle);
                }
            });

            ImageView more = baseViewHolder.getView(R.id.production_more);
            more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The collected state is read when the sheet opens. After collect or
                    // cancelCollect updates the item, the next sheet shows the new state without a
                    // reload.
                    final boolean isCollected = TextUtils.equals(collectItem.getCollectShip(), "1");
                    Utils.showBottomSheet(v.getContext(), collectItem.getNewSongName(),
                            isCollected, collectItem.getCommentTimes(), new BottomSheetClickListener() {
                        @Override
                        public void onItemClicked(int which) {
                            // Sheet positions: 0 opens DIY for the original song, 1 toggles
                            // collect, 2 opens comments for the new song, and 3 opens the share
                            // sheet.
                            switch (which) {
                                case 0:
                                    Bundle diyBundle = new Bundle();
                                    diyBundle.putString("ORIG_SONG_ID", collectItem.getOrigSongId());
                                    diyBundle.putString("ACTIVITYID", "0");

                                    Utils.goToPage(context, DIYActivity.class, 0, diyBundle);
                                    break;

                                case 1:
                                    if (isCollected) {
                                        cancelCollect(collectItem);
                                    } else {
                                        collect(collectItem);
                                    }

                                    break;

                                case 2:
                                    Bundle commentBundle = new Bundle();
                                    commentBundle.putString("COMMENT_TYPE", "2");
                                    commentBundle.putString("NEW_SONG_ID", collectItem.getNewSongId());

                                    Utils.goToPage(context, CommentActivity.class, 0, commentBundle);
                                    break;

                                case 3:
                                    // This share URL ends in the original-song id, while the share
                                    // sheet call below also receives the new-song id.
                                    String shareUrl = "http://share.example:3000/share/" + collectItem.getOrigSongId();
                                    String text = "分享单曲" + "【" + collectItem.getNewSongName() + "】" + shareUrl + " (@示例工作室)";
                                    String nickName = "";
                                    if (profileModel != null) {
                                        nickName = profileModel.getData().getUserInfo().getNickName();
                                    }

                                    Utils.showShareSheet(ProfileActivity.this, text, collectItem.getCoverPath(),
                                            nickName, shareUrl, collectItem.getNewSongName(), collectItem.getCoverPath(),
                                            dataStore.getUserId(), collectItem.getNewSongId());
                                    break;

                                default:
                                    break;
                            }
                        }
                    });
                }
            });
        }

        /**
         * Adds the song to the current user's collection, and does nothing when there is no
         * logged-in user or new-song id. On result 1 it sets collect-ship to "1"; other results
         * show a failure toast and errors show the network toast.
         */
        private void collect(final CollectItem item) {
            String userId = dataStore.getUserId();
            if (TextUtils.isEmpty(userId)) {
                return;
            }

            String songId = item.getNewSongId();
            if (TextUtils.isEmpty(songId)) {
                return;
            }

            compositeDisposable.add(userRepository.collect(userId, songId, "")
                    .subscribe(new Consumer<GeneralResponseModel>() {
                        @Override
                        public void accept(GeneralResponseModel generalResponseModel) throws Exception {
                            if (generalResponseModel.getResult() == 1) {
                                Utils.showToastWithString(context,  R.string.collect_success);
                                item.setCollectShip("1");
                            } else {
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

        /**
         * Mirror of collect. On success the collect-ship becomes "2", which the menu treats as not
         * collected because only "1" counts as collected.
         */
        private void cancelCollect(final CollectItem item) {
            String userId = dataStore.getUserId();
            if (TextUtils.isEmpty(userId)) {
                return;
            }

            String songId = item.getNewSongId();
            if (TextUtils.isEmpty(songId)) {
                return;
            }

            compositeDisposable.add(userRepository.cancelCollect(userId, songId)
                    .subscribe(new Consumer<GeneralResponseModel>() {
                        @Override
                        public void accept(GeneralResponseModel generalResponseModel) throws Exception {
                            if (generalResponseModel.getResult() == 1) {
                                Utils.showToastWithString(context, R.string.collect_cancel_success);
                                item.setCollectShip("2");
                            } else {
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

    /**
     * Requests the next collects page after lastCollectId on the io scheduler and handles it on
     * the main thread. The filter turns a non-1 result into a reason toast plus loadMoreFail and
     * drops it, so the subscriber only sees successes. A thrown error also ends in loadMoreFail so
     * the list can retry.
     */
    private void loadMoreCollects() {
        String userId = dataStore.getUserId();
        if (TextUtils.isEmpty(userId)) {
            return;
        }

        compositeDisposable.add(serverAPI.getOtherProfileCollects(userId, getTargetId(), lastCollectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<OtherProfileModel>() {
                    @Override
                    public boolean test(OtherProfileModel otherProfileModel) throws Exception {
                        if (otherProfileModel.getResult() != 1) {
                            Utils.showToastWithString(context, otherProfileModel.getReason());
                            if (collectAdapter != null) {
                                collectAdapter.loadMoreFail();
                            }
                            return false;
                        }

                        return true;
                    }
                })
                .subscribe(new Consumer<OtherProfileModel>() {
                    @Override
                    public void accept(OtherProfileModel otherProfileModel) throws Exception {
                        onLoadMoreCollects(otherProfileModel.getData().getCollects().getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Utils.showNetworkErrorToast(context);
                        if (collectAdapter != null) {
                            collectAdapter.loadMoreFail();
                        }
                    }
                }));
    }

    /**
     * Appends the page and moves the cursor to the last item's collect-history id; a null or empty
     * page leaves the cursor unchanged. For example, a page of 20 calls loadMoreComplete, while 7
     * calls loadMoreEnd.
     */
    private void onLoadMoreCollects(List<CollectItem> collects) {
        int size = collects == null ? 0 : collects.size();

        if (size > 0) {
            collectAdapter.addData(collects);
            lastCollectId = collects.get(size - 1).getNewSongCollectHistoryId();
        }

        // Fewer than a full page of 20 means there is nothing more to load
        if (size < 20) {
            collectAdapter.loadMoreEnd();
        } else {
            collectAdapter.loadMoreComplete();
        }
    }

    /**
     * Uses the same stop rule as collects: a page with fewer than 20 items ends loading. The
     * cursors move through updateMomentsIds, which ignores a null page.
     */
    private void onLoadMoreDynamic(List<DataItem> moments) {
        int count = moments == null ? 0 : moments.size();

        if (count > 0) {
            dynamicAdapter.addData(moments);
        }

        updateMomentsIds(moments);

        if (count < 20) {
            dynamicAdapter.loadMoreEnd();
        } else {
            dynamicAdapter.loadMoreComplete();
        }
    }

    /**
     * Walks the page in order, so each cursor ends on the last item of its type, and a type
     * missing from the page leaves its cursor unchanged. For example, ids "12" (type 1), "40"
     * (type 2) and "9" (type 1) give dynamicOrigId 9 and dynamicNewId 40.
     */
    private void updateMomentsIds(List<DataItem> moments) {
        if (moments == null) {
            return;
        }

        for (DataItem dataItem : moments) {
            switch (dataItem.getType()) {
                case 1:
                    dynamicOrigId = Utils.getIntFromString(dataItem.getContent1());
                    break;

                case 2:
                    dynamicNewId = Utils.getIntFromString(dataItem.getContent1());
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Puts all three cursors back to -1 so the next load starts from the first page. onResume
     * calls this before refreshData, and initData then sets them again from the fresh response.
     */
    private void resetIds() {
        dynamicOrigId = -1;
        dynamicNewId = -1;
        lastCollectId = -1;
    }

    /**
     * Requests the next moments page using both cursors. Result and error handling match
     * loadMoreCollects, with dynamicAdapter in place of collectAdapter.
     */
    private void loadMoreDynamic() {
        String userId = dataStore.getUserId();
        if (TextUtils.isEmpty(userId)) {
            return;
        }

        compositeDisposable.add(serverAPI.getOtherProfileMoments(userId, getTargetId(), dynamicOrigId, dynamicNewId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<OtherProfileModel>() {
                    @Override
                    public boolean test(OtherProfileModel otherProfileModel) throws Exception {
                        if (otherProfileModel.getResult() != 1) {
                            Utils.showToastWithString(context, otherProfileModel.getReason());
                            if (dynamicAdapter != null) {
                                dynamicAdapter.loadMoreFail();
                            }
                            return false;
                        }

                        return true;
                    }
                })
                .subscribe(new Consumer<OtherProfileModel>() {
                    @Override
                    public void accept(OtherProfileModel otherProfileModel) throws Exception {
                        onLoadMoreDynamic(otherProfileModel.getData().getMoments().getData());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Utils.showNetworkErrorToast(context);
                        if (dynamicAdapter != null) {
                            dynamicAdapter.loadMoreFail();
                        }
                    }
                }));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // Binding must come first, because the rest of onCreate and the init methods use the bound
        // views.
        ButterKnife.bind(this);

        LayoutInflater layoutInflater = LayoutInflater.from(this);
        followButton = (QMUIRoundButton) layoutInflater.inflate(R.layout.follow_button, null);
        followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfo userInfo = getUserInfo();
                if (userInfo != null) {
                    // The button stays disabled until follow or unFollow finishes. The label
                    // chosen below depends on followship, where "1" means already followed.
                    v.setEnabled(false);

                    if (TextUtils.equals(userInfo.getFollowship(), "1")) {
                        unFollow();
                    } else {
                        follow();
                    }
                }
            }
        });

        backButton = layoutInflater.inflate(R.layout.top_back_button, null);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Created before initViewPagerAndTabs and the posted fetch, since both can start requests
        // that are added to it.
        compositeDisposable = new CompositeDisposable();

        // Must run after the two buttons above are inflated, because it adds them to the top bar.
        initTopBar();

        initBg();

        initViewPagerAndTabs();

        // initData fills only lists that exist, so the request starts once the pager has made its
        // pages.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                fetchData();
            }
        });

        // Registers this activity so the downloader can call playSwitched when playback moves to
        // another song.
        downloader.setPlayStatusCallback(this);
    }

    /**
     * Sizes the header background to the full screen width and the height given by
     * Utils.getProfileHeight.
     */
    private void initBg() {
        ViewGroup.LayoutParams layoutParams = bgContainer.getLayoutParams();

        layoutParams.width = QMUIDisplayHelper.getScreenWidth(this);
        layoutParams.height = Utils.getProfileHeight(this);

        bgContainer.setLayoutParams(layoutParams);
    }

    /**
     * onResume also runs right after onCreate, so on first display both this refresh and the
     * posted fetchData request the profile. Later resumes reset the cursors and reload from the
     * first page.
     */
    @Override
    protected void onResume() {
        super.onResume();
        resetIds();
        refreshData();
    }

    /**
     * Clearing the disposables stops pending responses from updating views after the activity is
     * gone; downloader.onStop is then called.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.clear();
        downloader.onStop();
    }

    /**
     * The fans and followers counts open the lyricist list with a PageItemType ordinal and the
     * owner's id. Nothing happens until a profile has loaded.
     */
    @OnClick({R.id.other_profile_fans, R.id.other_profile_followers})
    void onClick(View view) {
        UserInfo userInfo = getUserInfo();
        if (userInfo == null) {
            return;
        }

        Bundle bundle;
        switch (view.getId()) {
            case R.id.other_profile_fans:
                bundle = new Bundle();
                bundle.putInt("LYRICIST_LIST", PageItemType.FANS.ordinal());
                bundle.putString("TARGET_ID", userInfo.getUserId());
                Utils.goToPage(view.getContext(), LyricistListActivity.class, 0, bundle);
                break;

            case R.id.other_profile_followers:
                bundle = new Bundle();
                bundle.putInt("LYRICIST_LIST", PageItemType.OTHER_FRIEND.ordinal());
                bundle.putString("TARGET_ID", userInfo.getUserId());
                Utils.goToPage(view.getContext(), LyricistListActivity.class, 0, bundle);
                break;

            default:
                break;
        }
    }

    /**
     * First profile load. Unlike refreshData it does not check for a logged-in user id, and a
     * non-1 result shows the server reason in a plain Toast.
     */
    private void fetchData() {
        compositeDisposable.add(serverAPI.getOtherProfileInfoNew(dataStore.getUserId(), getTargetId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OtherProfileModel>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull OtherProfileModel otherProfileModel) throws Exception {
                        if (otherProfileModel.getResult() == 1) {
                            profileModel = otherProfileModel;
                            initData(otherProfileModel);
                        } else {
                            Toast.makeText(context, otherProfileModel.getReason(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                        Toast.makeText(context, getString(R.string.network_error_retry), Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Returns null until a response with result 1 is stored, so callers use a null result to mean
     * that no profile has loaded yet.
     */
    private UserInfo getUserInfo() {
        if (profileModel == null || profileModel.getResult() != 1) {
            return null;
        }

        return profileModel.getData().getUserInfo();
    }

    /**
     * Header fields come from getUserInfo, which reads the profileModel field rather than this
     * parameter, so callers store the response in the field first. The parameter feeds the two
     * lists.
     */
    private void initData(OtherProfileModel profileModel) {
        UserInfo userInfo = getUserInfo();
        if (userInfo != null) {
            name.setText(userInfo.getNickName());

            GlideApp.with(this)
                    .load(userInfo.getHeadImage())
                    .placeholder(Utils.getCircleDrawable())
                    .circleCrop()
                    .into(avatar);

            points.setText(getString(R.string.profile_points_num, userInfo.getUserPoints()));
            followers.setText(getString(R.string.profile_followers, Utils.formatNum(userInfo.getFollowedNum())));
            fans.setText(getString(R.string.profile_fans, Utils.formatNum(userInfo.getBeFollowedNum())));
            playNum.setText(getString(R.string.profile_plays, Utils.formatNum(userInfo.getSongsBePlayedNum())));

            // Badge precedence: an isPsan of "1" shows the badge and the yellow border, otherwise
            // an isNeiCe of "1" shows the neice header and border, and otherwise a white border is
            // shown and both special markers are hidden.
            if (TextUtils.equals(userInfo.getIsPsan(), "1")) {
                badge.setVisibility(View.VISIBLE);

                border.setImageResource(R.drawable.circle_border_yellow);
                border.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(userInfo.getIsNeiCe(), "1")) {
                neice_header.setVisibility(View.VISIBLE);

                neice_border.setImageResource(R.drawable.circle_border_white);
                neice_border.setVisibility(View.VISIBLE);
            } else {
                border.setImageResource(R.drawable.circle_border_white);
                border.setVisibility(View.VISIBLE);

                badge.setVisibility(View.GONE);

                neice_header.setVisibility(View.GONE);
                neice_border.setImageResource(R.drawable.circle_border_white);
                neice_border.setVisibility(View.GONE);
            }

            // On one's own profile the button reads "me" and is disabled; otherwise the label
            // follows followship, with "1" meaning already followed.
            if (TextUtils.equals(userInfo.getUserId(), dataStore.getUserId())) {
                followButton.setText(getString(R.string.me));
                followButton.setEnabled(false);
            } else if (TextUtils.equals(userInfo.getFollowship(), "1")) {
                followButton.setText(R.string.cancel_follow);
            } else {
                followButton.setText(R.string.follow);
            }
        }

        if (profileModel == null) {
            return;
        }

        // Each list is filled only if the pager has built its page. The moments cursors and tab
        // 0's count come from this response, and the empty view is set only once.
        if (dynamicList != null) {
            Moments moments = profileModel.getData().getMoments();
            List<DataItem> data = moments.getData();

            updateMomentsIds(data);

            if (dynamicAdapter.getEmptyView() == null) {
                dynamicAdapter.setEmptyView(R.layout.empty_production_others, (ViewGroup) dynamicList.getParent());
            }

            dynamicAdapter.setNewData(data);

            // The tab shows the total only when the data is non-null and the total is positive;
            // otherwise it shows 0.
            if (data != null && moments.getTotal() > 0) {
                tabSegment.updateTabText(0, getString(R.string.other_profile_dynamic_with_num,
                        moments.getTotal()));
            } else {
                tabSegment.updateTabText(0, getString(R.string.other_profile_dynamic_with_num,
                        0));
            }
        }

        if (collectList != null) {
            Collects collects = profileModel.getData().getCollects();
            List<CollectItem> collectItems = collects.getData();

            if (collectAdapter.getEmptyView() == null) {
                collectAdapter.setEmptyView(R.layout.empty_production_for_collect, (ViewGroup) collectList.getParent());
            }
            collectAdapter.setNewData(collectItems);

            int size = collectItems == null ? 0 : collectItems.size();
            if (size > 0) {
                // Sets the collects cursor from the last item so the first load-more continues
                // after this page.
                lastCollectId = collectItems.get(size - 1).getNewSongCollectHistoryId();
            }

            if (collects.getTotal() > 0) {
                tabSegment.updateTabText(1, getString(R.string.other_profile_collect_with_num,
                        collects.getTotal()));
            } else {
                tabSegment.updateTabText(1, getString(R.string.other_profile_collect_with_num,
                        0));
            }
        }
    }

    /**
     * Returns the USER_ID extra, which is null when the intent lacks it.
     */
    private String getTargetId() {
        Intent intent = getIntent();
        if (intent != null) {
            return intent.getStringExtra(USER_ID);
        }

        return "";
    }

    /**
     * Puts the back button on the left and a 70 by 30 dp follow button on the right, each centred
     * vertically with the horizontal margin.
     */
    private void initTopBar() {
        int iconSize = (int) getResources().getDimension(R.dimen.top_bar_icon_size);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(iconSize, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        params.setMarginStart((int) getResources().getDimension(R.dimen.activity_horizontal_margin));

        topBar.addLeftView(backButton, -1, params);

        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(QMUIDisplayHelper.dp2px(this, 70),
                QMUIDisplayHelper.dp2px(this, 30));
        params2.addRule(RelativeLayout.CENTER_IN_PARENT);
        params2.setMarginEnd((int) getResources().getDimension(R.dimen.activity_horizontal_margin));

        topBar.addRightView(followButton, -1, params2);

        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // The collapsed bar shows the owner's nickname once a profile has loaded; every
                // other state clears the title.
                switch (state) {
                    case COLLAPSED:
                        if (profileModel != null) {
                            String name = profileModel.getData().getUserInfo().getNickName();
                            collapsingTopBarLayout.setTitle(name);
                        }
                        break;
                    default:
                        collapsingTopBarLayout.setTitle("");
                        break;
                }
            }
        });
    }

    private void initViewPagerAndTabs() {
        viewPager.setAdapter(pagerAdapter);

        underlinePageIndicator.setFades(false);
        underlinePageIndicator.setViewPager(viewPager);

        // Both tabs start with a count of 0, and initData replaces the text once the profile
        // arrives.
        QMUITabSegment.Tab dynamicTab = new QMUITabSegment.Tab(getString(R.string.other_profile_dynamic_with_num, 0));
        tabSegment.addTab(dynamicTab);

        QMUITabSegment.Tab tab = new QMUITabSegment.Tab(getString(R.string.other_profile_collect_with_num, 0));
        tabSegment.addTab(tab);

        tabSegment.setHasIndicator(false);

        tabSegment.setupWithViewPager(viewPager, false);

        tabSegment.setMode(QMUITabSegment.MODE_FIXED);
        tabSegment.setIndicatorWidthAdjustContent(false);

        tabSegment.setDefaultNormalColor(ContextCompat.getColor(this, R.color.my_profile_tab_default_color));
        tabSegment.setDefaultSelectedColor(ContextCompat.getColor(this, R.color.colorPrimary));
    }

    /**
     * Follows the profile owner. The click handler has already disabled the button. A missing user
     * or target id, a non-1 result or an error re-enables it. On success the label switches to
     * cancel-follow, followship becomes "1" and refreshData reloads the counts.
     */
    private void follow() {
        String userId = dataStore.getUserId();
        if (TextUtils.isEmpty(userId)) {
            followButton.setEnabled(true);
            return;
        }

        final UserInfo userInfo = getUserInfo();

        if (userInfo == null) {
            return;
        }

        final String targetId = userInfo.getUserId();
        if (TextUtils.isEmpty(targetId)) {
            followButton.setEnabled(true);
            return;
        }

        compositeDisposable.add(serverAPI.follow(dataStore.getUserId(), targetId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<FansModel>() {
                    @Override
                    public boolean test(FansModel fansModel) throws Exception {
                        if (fansModel.getResult() != 1) {
                            Utils.showToastWithString(context, fansModel.getReason());
                            followButton.setEnabled(true);
                            return false;
                        }

                        return true;
                    }
                })
                .subscribe(new Consumer<FansModel>() {
                    @Override
                    public void accept(FansModel fansModel) throws Exception {
                        Utils.showToastWithString(context, R.string.follow_success);
                        followButton.setEnabled(true);
                        followButton.setText(R.string.cancel_follow);
                        userInfo.setFollowship("1");

                        refreshData();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Utils.showNetworkErrorToast(context);
                        followButton.setEnabled(true);
                    }
                }));
    }

    /**
     * Unfollows the profile owner. A non-1 result or an error re-enables the button. On success
     * the label returns to follow, followship becomes "2" (shown as not followed) and refreshData
     * reloads the counts.
     */
    private void unFollow() {
        String userId = dataStore.getUserId();
        if (TextUtils.isEmpty(userId)) {
            return;
        }

        final UserInfo userInfo = getUserInfo();

        if (userInfo == null) {
            return;
        }

        String targetId = userInfo.getUserId();
        if (TextUtils.isEmpty(targetId)) {
            return;
        }

        compositeDisposable.add(serverAPI.unFollow(userId, targetId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<FansModel>() {
                    @Override
                    public boolean test(FansModel fansModel) throws Exception {
                        if (fansModel.getResult() != 1) {
                            Utils.showToastWithString(context, fansModel.getReason());
                            followButton.setEnabled(true);
                            return false;
                        }

                        return true;
                    }
                })
                .subscribe(new Consumer<FansModel>() {
                    @Override
                    public void accept(FansModel fansModel) throws Exception {
                        Utils.showToastWithString(context, R.string.unfollow_success);
                        followButton.setEnabled(true);
                        followButton.setText(R.string.follow);
                        userInfo.setFollowship("2");

                        refreshData();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Utils.showNetworkErrorToast(context);
                        followButton.setEnabled(true);
                    }
                }));
    }

    /**
     * Reloads the profile for the logged-in user and skips when there is none. A non-1 result
     * shows the reason and keeps the old profileModel; success replaces it and redraws through
     * initData.
     */
    private void refreshData() {
        String userId = dataStore.getUserId();
        if (TextUtils.isEmpty(userId)) {
            return;
        }

        compositeDisposable.add(serverAPI.getOtherProfileInfoNew(userId, getTargetId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<OtherProfileModel>() {
                    @Override
                    public boolean test(OtherProfileModel otherProfileModel) throws Exception {
                        if (otherProfileModel.getResult() != 1) {
                            Utils.showToastWithString(context, otherProfileModel.getReason());
                            return false;
                        }

                        return true;
                    }
                })
                .subscribe(new Consumer<OtherProfileModel>() {
                    @Override
                    public void accept(OtherProfileModel otherProfileModel) throws Exception {
                        profileModel = otherProfileModel;
                        initData(otherProfileModel);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Utils.showNetworkErrorToast(context);
                    }
                }));
    }

    /**
     * Finds the first original-song item whose id matches the new playing id and rebinds it with
     * the "playStatus" payload, which resets only its play icon.
     */
    @Override
    public void playSwitched(String playId) {
        if (dynamicAdapter != null) {
            List<DataItem> data = dynamicAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                DataItem dataItem = data.get(i);
                if (dataItem.getType() == 1) {
                    if (TextUtils.equals(dataItem.getContent1(), playId)) {
                        dynamicAdapter.notifyItemChanged(i, "playStatus");
                        break;
                    }
                }
            }
        }
    }
}
