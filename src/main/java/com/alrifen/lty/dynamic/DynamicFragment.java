/*
 * Shows a scrolling feed of moments from followed users and official activities, under a header
 * with up to five followed-user avatars and a followed-friends count. fetchData asks the server
 * for a page using three cursors, one per item type. refreshPage replaces the list when all three
 * cursors are -1 and appends otherwise, then updateForLoadMore moves the cursors and tells the
 * adapter whether another page exists. onStart resets the cursors and refetches, and onStop stops
 * playback and drops pending requests. Original-song rows play through the injected downloader,
 * which reports back through playSwitched, and like taps lock their button until the request ends.
 */
package com.alrifen.lty.dynamic;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.alrifen.lty.GlideApp;
import com.alrifen.lty.R;
import com.alrifen.lty.activities.CiMUDetailsActivity;
import com.alrifen.lty.activities.DIYActivity;
import com.alrifen.lty.app.BaseFragment;
import com.alrifen.lty.app.PlayActivity;
import com.alrifen.lty.app.PlayStatusCallback;
import com.alrifen.lty.app.ProgressImageViewDownloader;
import com.alrifen.lty.app.UserRepository;
import com.alrifen.lty.di.ActivityScoped;
import com.alrifen.lty.homepage.LyricistListActivity;
import com.alrifen.lty.homepage.PageItemType;
import com.alrifen.lty.http.LtyServerAPI;
import com.alrifen.lty.model.GeneralResponseModel;
import com.alrifen.lty.model.dynamic.DynamicModel;
import com.alrifen.lty.model.dynamic.MomentsItem;
import com.alrifen.lty.model.mainpage.ProfileActivity;
import com.alrifen.lty.profile.CommentActivity;
import com.alrifen.lty.store.DataStore;
import com.alrifen.lty.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import me.taldevex.lib.progressimageview.ProgressImageView;

/**
 * Implements PlayStatusCallback so the downloader can report the song that started playing; the
 * fragment registers itself as that callback in onCreate.
 */
@ActivityScoped
public class DynamicFragment extends BaseFragment implements PlayStatusCallback {
    @BindView(R.id.dynamic_top_bar_container)
    View topBar;
    @BindView(R.id.dynamic_top_title)
    TextView topBarTitle;
    @BindView(R.id.dynamic_list)
    RecyclerView dynamicList;
    /**
     * The five avatar slots are filled in order from the followship's head images 1 to 5, and a
     * slot with an empty path is hidden.
     */
    @BindView(R.id.dynamic_follow_img_1)
    ImageView follower1;
    @BindView(R.id.dynamic_follow_img_2)
    ImageView follower2;
    @BindView(R.id.dynamic_follow_img_3)
    ImageView follower3;
    @BindView(R.id.dynamic_follow_img_4)
    ImageView follower4;
    @BindView(R.id.dynamic_follow_img_5)
    ImageView follower5;
    @BindView(R.id.dynamic_number_of_followed_friends)
    TextView followedFriends;

    /**
     * Created in setUpPage once the view exists; the network callbacks and playSwitched check it
     * for null because they can run before that.
     */
    private DynamicAdapter dynamicAdapter;
    @Inject LtyServerAPI serverAPI;
    /**
     * Created in onCreate rather than injected, and holds every pending request. onStop calls
     * clear rather than dispose, so the same container still accepts new requests when onStart
     * fetches again.
     */
    @NonNull CompositeDisposable compositeDisposable;
    @Inject DataStore dataStore;
    /**
     * Paging cursors, one per item type, each holding the id of the last item of that type
     * received. The value -1 asks for the first page, and all three at -1 is how refreshPage tells
     * a refresh from a load-more.
     */
    private int lastOrigSongId = -1;
    private int lastNewSongId = -1;
    private int lastActivityId = -1;
    /**
     * Last response received, kept so setUpPage can rebuild the header and list when the view is
     * recreated while the fragment itself survives.
     */
    private DynamicModel dynamicModel;
    @Inject Context context;
    @Inject
    ProgressImageViewDownloader downloader;
    @Inject
    UserRepository userRepository;

    @Inject
    public DynamicFragment() {
    }

    /**
     * Maps item types 1, 2 and 3 to their row layouts; these numbers must match the values checked
     * in convert, updateForLoadMore and playSwitched.
     */
    private class DynamicAdapter extends BaseMultiItemQuickAdapter<MomentsItem, BaseViewHolder> {

        public DynamicAdapter(List<MomentsItem> data) {
            super(data);
            addItemType(1, R.layout.other_profile_orig_song_item);
            addItemType(2, R.layout.other_profile_new_song_item);
            addItemType(3, R.layout.official_dynamic_item);
            // Registered against dynamicList, so scrolling near the end calls fetchData, which
            // sends the current cursors and so requests the page after the last one received.
            setLoadMore();
        }

        private void setLoadMore() {
            setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    fetchData();
                }
            }, dynamicList);
        }

        /**
         * The only payload sent in this code is playSwitched's "playStatus", so a non-empty
         * payload just resets the play icon instead of rebinding the whole row. That view id
         * belongs to the type-1 layout, so this branch assumes an original-song row.
         */
        @Override
        public void onBindViewHolder(BaseViewHolder holder, int positions, List<Object> payloads) {
            if (payloads.isEmpty()) {
                super.onBindViewHolder(holder, positions, payloads);
            } else {
                ImageView play = holder.getView(R.id.other_profile_orig_play);
                play.setImageResource(R.drawable.ic_play_button);
            }
        }

        /**
         * Dispatches on the item type to the matching populate method; any other type leaves the
         * row unbound.
         */
        @Override
        protected void convert(BaseViewHolder baseViewHolder, MomentsItem momentsItem) {
            switch (momentsItem.getType()) {
                case 1:
                    populateOrigSongItem(baseViewHolder, momentsItem);
                    break;
                case 2:
                    populateNewSongItem(baseViewHolder, momentsItem);
                    break;
                case 3:
                    populateOfficialItem(baseViewHolder, momentsItem);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Binds a type-1 row. content1 is the original song's id and is used for playback, for the DIY
     * page and, in updateForLoadMore, as the paging cursor.
     */
    private void populateOrigSongItem(BaseViewHolder helper, final MomentsItem item) {
        final ImageView avatar = helper.getView(R.id.other_profile_avatar);
        // Taken from the view, and shadows the injected context field inside this method and its
        // click handlers.
        final Context context = avatar.getContext();
        final ProgressImageView cover = helper.getView(R.id.other_profile_orig_cover);
        GlideApp.with(context)
                .load(item.getUserInfo3())
                .placeholder(Utils.getCircleDrawable())
                .circleCrop()
                .into(avatar);
        final ImageView playBtn = helper.getView(R.id.other_profile_orig_play);
        avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("USER_ID", item.getUserInfo1());
                Utils.goToPage(context, ProfileActivity.class, 0, bundle);
            }
        });

        // Hands the cover and play button to the downloader under this song's id before the icon
        // is chosen below.
        downloader.into(cover, playBtn, item.getContent1());

        // Because rows are recycled, the icon is set on every bind: pause only when the
        // downloader's playing id equals this song's id, play otherwise.
        if (TextUtils.equals(item.getContent1(), downloader.getPlayingId())) {
            playBtn.setImageResource(R.drawable.ic_pause_button);
        } else {
            playBtn.setImageResource(R.drawable.ic_play_button);
        }

        // Cover taps go to the downloader together with the song id and content8, which updates
        // the cover and button it was given.
        cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                downloader.onClick(cover, playBtn, item.getContent1(), item.getContent8());
            }
        });

        View container = helper.getView(R.id.profile_container);
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("ORIG_SONG_ID", item.getContent1());
                bundle.putString("ACTIVITYID", "0");
                Utils.goToPage(context, DIYActivity.class, 0, bundle);
            }
        });

        // The border shows only when userInfo5 is exactly "1"; null or any other value hides it.
        // Both branches are needed because a recycled row may carry the previous state.
        if (TextUtils.equals(item.getUserInfo5(), "1")) {
            View border = helper.getView(R.id.yellow_border);
            border.setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.yellow_border).setVisibility(View.GONE);
        }

        TextView username = helper.getView(R.id.profile_dynamic_author);
        username.setText(item.getUserInfo2());
        TextView time = helper.getView(R.id.other_profile_dynamic_time);
        // For this type content5 holds the time and content4 the cover, while type-2 rows read the
        // time from content6 and the cover from content5.
        time.setText(Utils.formatDateTime(item.getContent5()));
        TextView action = helper.getView(R.id.other_profile_action);
        String songName = item.getContent2();
        // getHtmlString parses the font tag, so the song name appears wrapped in # signs and shown
        // in the given colour.
        action.setText(Utils.getHtmlString("创作了一首原曲 <font color=\"#8da3ff\">#" + songName + "#</font>, 大家快来点击创作吧~"));
        // The 5dp corner radius is converted to pixels for the screen density; the second argument
        // is the margin, set to 0.
        GlideApp.with(context).load(item.getContent4())
                .apply(RequestOptions.bitmapTransform(
                        new RoundedCornersTransformation(QMUIDisplayHelper.dp2px(context, 5), 0)))
                .placeholder(R.drawable.square_placeholder)
                .into(cover);
        TextView songNameTv = helper.getView(R.id.other_profile_song_name);
        songNameTv.setText(item.getContent2());
        TextView lyricsTv = helper.getView(R.id.other_profile_lyrics);
        // Empty lyrics make the view INVISIBLE rather than GONE, so it still takes up its space
        // and the row keeps its height.
        if (!TextUtils.isEmpty(item.getContent3())) {
            lyricsTv.setText(item.getContent3());
            lyricsTv.setVisibility(View.VISIBLE);
        } else {
            lyricsTv.setVisibility(View.INVISIBLE);
        }
        TextView hot = helper.getView(R.id.other_profile_orig_hot_count);
        // socialInfo1, socialInfo3 and socialInfo4 give the hot, download and edit counts, each
        // passed through formatNum.
        hot.setText(Utils.formatNum(item.getSocialInfo1()));
        TextView downloadCount = helper.getView(R.id.other_profile_orig_download_count);
        downloadCount.setText(Utils.formatNum(item.getSocialInfo3()));
        TextView newSongCount = helper.getView(R.id.other_profile_orig_edit_count);
        newSongCount.setText(Utils.formatNum(item.getSocialInfo4()));
    }

    /**
     * Binds a type-2 row. content1 is the new song's id, used for playback, comments, likes,
     * sharing and, in updateForLoadMore, as the paging cursor.
     */
    private void populateNewSongItem(BaseViewHolder helper, final MomentsItem item) {
        ImageView avatar = helper.getView(R.id.other_profile_avatar);
        final Context context = avatar.getContext();
        GlideApp.with(context)
                .load(item.getUserInfo3())
                .placeholder(Utils.getCircleDrawable())
                .circleCrop()
                .into(avatar);
        avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("USER_ID", item.getUserInfo1());
                Utils.goToPage(context, ProfileActivity.class, 0, bundle);
            }
        });
        View container = helper.getView(R.id.new_song_container);
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("PLAY_SONG_ID", item.getContent1());
                Utils.goToPage(view.getContext(), PlayActivity.class, 0, bundle);
            }
        });
        if (TextUtils.equals(item.getUserInfo5(), "1")) {
            View border = helper.getView(R.id.yellow_border);
            border.setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.yellow_border).setVisibility(View.GONE);
        }
        TextView username = helper.getView(R.id.profile_dynamic_author);
        username.setText(item.getUserInfo2());
        ImageView cover = helper.getView(R.id.other_profile_work_cover);
        GlideApp.with(context).load(item.getContent5())
                .apply(RequestOptions.bitmapTransform(
                        new RoundedCornersTransformation(QMUIDisplayHelper.dp2px(context, 5), 0)))
                .placeholder(R.drawable.square_placeholder)
                .into(cover);
        TextView time = helper.getView(R.id.other_profile_dynamic_time);
        time.setText(Utils.formatDateTime(item.getContent6()));
        TextView action = helper.getView(R.id.other_profile_action);
        // The activity name is shown only when content7 parses to a positive id and content8 is
        // non-empty. For example, content7 "12" with a name shows "参加了" plus the coloured name,
        // while content7 "0" or an empty name shows create_an_new_song.
        int activityId = Utils.getIntFromString(item.getContent7());
        if (activityId > 0 && !TextUtils.isEmpty(item.getContent8())) {
            String activityName = item.getContent8();
            action.setText(Utils.getHtmlString("参加了<font color=\"#8da3ff\">" + activityName + "</font>"));
        } else {
            action.setText(getString(R.string.create_an_new_song));
        }
        TextView songName = helper.getView(R.id.other_profile_song_name);
        songName.setText(item.getContent3());
        TextView lyrics = helper.getView(R.id.other_profile_lyrics);
        lyrics.setText(item.getContent4());
        TextView shareCount = helper.getView(R.id.other_profile_share_count);
        shareCount.setText(Utils.formatNum(item.getSocialInfo5()));
        TextView commentCount = helper.getView(R.id.other_profile_new_comment_count);
        commentCount.setText(Utils.formatNum(item.getSocialInfo4()));
        // comment stuff
        View commentContainer = helper.getView(R.id.comment_container);
        commentContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle commentBundle = new Bundle();
                commentBundle.putString("COMMENT_TYPE", "2");
                commentBundle.putString("NEW_SONG_ID", item.getContent1());
                Utils.goToPage(view.getContext(), CommentActivity.class, 0, commentBundle);
            }
        });

        // zan stuff
        final ImageView zan = helper.getView(R.id.other_profile_zan);
        final View zanContainer = helper.getView(R.id.zan_container);
        final TextView zanCount = helper.getView(R.id.other_profile_new_zan_count);
        zanCount.setText(Utils.formatNum(item.getSocialInfo3()));
        // Re-enabled on every bind so a recycled row does not keep the disabled state left by an
        // earlier tap.
        zanContainer.setEnabled(true);
        // socialInfo7 equal to "1" shows the pressed icon; the click handler reads the same field
        // to choose between cancelZan and zan.
        if (TextUtils.equals(item.getSocialInfo7(), "1")) {
            zan.setImageResource(R.drawable.ic_zan_pressed);
        } else {
            zan.setImageResource(R.drawable.ic_dynamic_zan);
        }
        zanContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The container stays disabled until cancelZan or zan gets a response or an error,
                // unless there is no user id and no request is sent.
                // This stops a second tap from sending a second request.
                view.setEnabled(false);
                if (TextUtils.equals(item.getSocialInfo7(), "1")) {
                    cancelZan(zanContainer, zan, zanCount, item);
                } else {
                    zan(zanContainer, zan, zanCount, item);
                }
                // With no user id neither cancelZan nor zan sends a request, so nothing would
                // re-enable the container; it is enabled again here straight away.
                if (TextUtils.isEmpty(dataStore.getUserId())) {
                    view.setEnabled(true);
                }
            }
        });
        // share stuff
        View shareContainer = helper.getView(R.id.share_container);
        shareContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The share link is built from the song id in content1; the text adds the song
                // title from content3, and content5 is passed to the share sheet along with the
                // current user's name and id.
                String fileUrl = "http://fanclub.example:3000/share/" + item.getContent1();
                String sinaText = "分享单曲【" + item.getContent3() + "】" + fileUrl + " (@示例工作室)";
                Utils.showShareSheet(getActivity(), sinaText,
                        item.getContent5(), dataStore.getUserName(), fileUrl, item.getContent3(), item.getContent5(),
                        dataStore.getUserId(), item.getContent1());
            }
        });
    }

    /**
     * Removes the current user's like for the song in content1; without a user id it does nothing.
     * On result 1 it swaps the icon, marks the item as not liked and lowers the count. The count
     * is read from the text on screen rather than from the item, and only while the item's count
     * is below 10000: shown "7" becomes 6, and shown "0" stays 0 because of Math.max.
     */
    private void cancelZan(final View zanContainer, final ImageView zan, final TextView zanCount, final MomentsItem item) {
        String userId = dataStore.getUserId();
        if (!TextUtils.isEmpty(userId)) {
            compositeDisposable.add(
                    userRepository.calcelZan(userId, item.getContent1())
                            .subscribe(new Consumer<GeneralResponseModel>() {
                                @Override
                                public void accept(GeneralResponseModel generalResponseModel) throws Exception {
                                    if (generalResponseModel.getResult() == 1) {
                                        Utils.showToastWithString(context, R.string.zan_cancel_success);
                                        zan.setImageResource(R.drawable.ic_dynamic_zan);
                                        item.setZan("0");
                                        if (Utils.getIntFromString(item.getSocialInfo3()) < 10000) {
                                            int zanNum = Math.max(Utils.getIntFromString(zanCount.getText().toString()) - 1, 0);
                                            item.setZanCount(zanNum + "");
                                            zanCount.setText(zanNum + "");
                                        }
                                    } else {
                                        Utils.showToastWithString(context, R.string.zan_cancel_failed);
                                    }

                                    // Re-enabled on both a success and a failure result, and in
                                    // the error handler below, so each response or error releases
                                    // the lock set by the tap.
                                    zanContainer.setEnabled(true);
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    Utils.showNetworkErrorToast(context);
                                    zanContainer.setEnabled(true);
                                }
                            })
            );
        }
    }

    /**
     * Mirror of cancelZan that adds a like and tags it with a source label. On result 1 the
     * pressed icon is set, the item is marked as liked and the shown count goes up by one, so "7"
     * becomes 8; counts of 10000 or more are left as they are.
     */
    private void zan(final View zanContainer, final ImageView zan, final TextView zanCount, final MomentsItem item) {
        String userId = dataStore.getUserId();
        if (!TextUtils.isEmpty(userId)) {
            compositeDisposable.add(
                    userRepository.zan(userId, item.getContent1(), "动态界面")
                            .subscribe(new Consumer<GeneralResponseModel>() {
                                @Override
                                public void accept(GeneralResponseModel generalResponseModel) throws Exception {
                                    if (generalResponseModel.getResult() == 1) {
                                        Utils.showToastWithString(context, R.string.zan_success);
                                        zan.setImageResource(R.drawable.ic_zan_pressed);
                                        item.setZan("1");
                                        if (Utils.getIntFromString(item.getSocialInfo3()) < 10000) {
                                            int zanNum = Math.max(Utils.getIntFromString(zanCount.getText().toString()) + 1, 0);
                                            item.setZanCount(zanNum + "");
                                            zanCount.setText(zanNum + "");
                                        }
                                    } else {
                                        Utils.showToastWithString(context, R.string.zan_failed);
                                    }
                                    zanContainer.setEnabled(true);
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    Utils.showNetworkErrorToast(context);
                                    zanContainer.setEnabled(true);
                                }
                            })
            );
        }
    }

    /**
     * Binds a type-3 official activity row. content1 is the activity id, used to open the details
     * page and, in updateForLoadMore, as the paging cursor.
     */
    private void populateOfficialItem(BaseViewHolder helper, final MomentsItem item) {
        ImageView avatar = helper.getView(R.id.official_dynamic_avatar);
        // Loads here use the fragment for Glide, which ties these requests to the fragment's
        // lifecycle, while the other row types use a view's context.
        GlideApp.with(this)
                .load(item.getUserInfo1())
                .circleCrop()
                .into(avatar);
        TextView time = helper.getView(R.id.official_dynamic_time);
        // content8 is shown as given, without passing through formatDateTime as the other row
        // types do.
        time.setText(item.getContent8());
        TextView action = helper.getView(R.id.official_dynamic_action);
        action.setText(item.getContent2());
        // poster
        View container = helper.getView(R.id.dynamic_poster_container);
        // The poster area is resized on each bind to the full screen width, with its height taken
        // from Utils.getPostHeight for that width.
        int screenWidth = QMUIDisplayHelper.getScreenWidth(context);
        ViewGroup.LayoutParams params = container.getLayoutParams();
        params.width = screenWidth;
        params.height = Utils.getPostHeight(screenWidth);
        container.setLayoutParams(params);

        ImageView poster = helper.getView(R.id.official_dynamic_poster);
        GlideApp.with(poster.getContext())
                .load(item.getContent5())
                .placeholder(R.drawable.rectangle_placeholder)
                .into(poster);
        poster.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("CI_MU_ID", item.getContent1());
                bundle.putString("CI_MU_TITLE", item.getContent2());
                Utils.goToPage(view.getContext(), CiMUDetailsActivity.class, 0, bundle);
            }
        });
        TextView participantNum = helper.getView(R.id.official_dynamic_participant_num);
        String participants = getString(R.string.official_dynamic_participant_num, Utils.formatNum(item.getSocialInfo2()));
        participantNum.setText(participants);
        String socialInfo4 = item.getSocialInfo4();
        // Up to three participant avatars come from socialInfo4, 5 and 6, which fill img_3, img_2
        // and img_1 in that reverse order; an empty value skips the load for that slot.
        if (!TextUtils.isEmpty(socialInfo4)) {
            ImageView socialInfo4Iv = helper.getView(R.id.official_dynamic_img_3);
            GlideApp.with(this)
                    .load(socialInfo4)
                    .placeholder(Utils.getCircleDrawable())
                    .circleCrop()
                    .into(socialInfo4Iv);
        }
        String socialInfo5 = item.getSocialInfo5();
        if (!TextUtils.isEmpty(socialInfo5)) {
            ImageView socialInfo5Iv = helper.getView(R.id.official_dynamic_img_2);
            GlideApp.with(this)
                    .load(socialInfo5)
                    .placeholder(Utils.getCircleDrawable())
                    .circleCrop()
                    .into(socialInfo5Iv);
        }
        String socialInfo6 = item.getSocialInfo6();
        if (!TextUtils.isEmpty(socialInfo6)) {
            ImageView socialInfo6Iv = helper.getView(R.id.official_dynamic_img_1);
            GlideApp.with(this)
                    .load(socialInfo6)
                    .placeholder(Utils.getCircleDrawable())
                    .circleCrop()
                    .into(socialInfo6Iv);
        }
    }

    /**
     * The disposable container must exist before onStart calls fetchData, and registering the
     * callback here lets the downloader reach playSwitched.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        compositeDisposable = new CompositeDisposable();
        downloader.setPlayStatusCallback(this);
    }

    /**
     * Cursors are reset before fetching, so each return to the foreground loads the first page
     * again and replaces the list.
     */
    @Override
    public void onStart() {
        super.onStart();
        resetPageId();
        fetchData();
    }

    private void resetPageId() {
        lastOrigSongId = -1;
        lastNewSongId = -1;
        lastActivityId = -1;
    }

    /**
     * Stops the downloader and clears pending requests, so responses that arrive after the
     * fragment stops are dropped and no longer touch its views.
     */
    @Override
    public void onStop() {
        super.onStop();
        downloader.onStop();
        compositeDisposable.clear();
    }

    /**
     * Runs only with a user id. The request is made on the io scheduler and handled on the main
     * thread. A result of 1 goes to refreshPage, while any other result or an error shows a toast
     * and marks the load-more as failed, so the adapter can retry.
     */
    private void fetchData() {
        String userId = dataStore.getUserId();
        if (!TextUtils.isEmpty(userId)) {
            compositeDisposable.add(
                    serverAPI.getDynamicDataNew(userId, lastOrigSongId, lastNewSongId, lastActivityId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<DynamicModel>() {
                                @Override
                                public void accept(@NonNull DynamicModel dynamicModel) throws Exception {
                                    if (dynamicModel.getResult() == 1) {
                                        refreshPage(dynamicModel);
                                    } else {
                                        Utils.showToastWithString(context, dynamicModel.getReason());
                                        if (dynamicAdapter != null) dynamicAdapter.loadMoreFail();
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(@NonNull Throwable throwable) throws Exception {
                                    Utils.showNetworkErrorToast(context);
                                    if (dynamicAdapter != null) dynamicAdapter.loadMoreFail();
                                }
                            }));
        }
    }

    /**
     * Shows the view when the path is non-empty and hides it otherwise; this keeps the header from
     * showing stale avatars when the followed list shrinks.
     */
    private void loadFollowerAvatar(String path, ImageView imageView) {
        if (!TextUtils.isEmpty(path)) {
            GlideApp.with(DynamicFragment.this)
                    .load(path)
                    .placeholder(Utils.getCircleDrawable())
                    .circleCrop()
                    .into(imageView);
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Moves each cursor to the id of the last item of its type on this page. Types missing from
     * the page keep their old cursor. An empty or null page leaves the cursors and ends load-more.
     */
    private void updateForLoadMore(List<MomentsItem> moments) {
        int size = moments == null ? 0 : moments.size();
        if (size > 0) {
            for (MomentsItem item : moments) {
                switch (item.getType()) {
                    case 1:
                        lastOrigSongId = Utils.getIntFromString(item.getContent1());
                        break;
                    case 2:
                        lastNewSongId = Utils.getIntFromString(item.getContent1());
                        break;
                    case 3:
                        lastActivityId = Utils.getIntFromString(item.getContent1());
                        break;
                    default:
                        break;
                }
            }
            // The server pages hold 20 items. A page of 13 ends paging, while a full page of 20
            // lets the next scroll fetch again with the cursors just set.
            if (size < 20) {
                // load end
                dynamicAdapter.loadMoreEnd();
            } else {
                // load successful
                dynamicAdapter.loadMoreComplete();
            }
        } else {
            dynamicAdapter.loadMoreEnd();
        }
    }

    /**
     * The header is refreshed and the response stored even while the adapter is still null; the
     * list is updated only once the adapter exists.
     */
    private void refreshPage(@NonNull DynamicModel dynamicModel) {
        refreshHeadData(dynamicModel);
        if (dynamicAdapter != null) {
            List<MomentsItem> moments = dynamicModel.getData().getMoments();
            // If a page leaves all three cursors at -1, for example an empty first page, the next
            // response also replaces the list instead of appending.
            if (lastActivityId == -1 && lastNewSongId == -1 && lastOrigSongId == -1) {
                // this is refresh
                dynamicAdapter.setNewData(moments);
            } else {
                // this is loadmore
                dynamicAdapter.addData(moments);
            }
            updateForLoadMore(moments);
        }
    }

    /**
     * Stores the response for setUpPage. The followed-friends text uses the total only when it
     * parses to a number above 0, and shows the no-friends string otherwise.
     */
    private void refreshHeadData(DynamicModel dynamicModel) {
        this.dynamicModel = dynamicModel;
        loadFollowerAvatar(dynamicModel.getData().getFollowship().getLastFollowedUserHeadImage1(), follower1);
        loadFollowerAvatar(dynamicModel.getData().getFollowship().getLastFollowedUserHeadImage2(), follower2);
        loadFollowerAvatar(dynamicModel.getData().getFollowship().getLastFollowedUserHeadImage3(), follower3);
        loadFollowerAvatar(dynamicModel.getData().getFollowship().getLastFollowedUserHeadImage4(), follower4);
        loadFollowerAvatar(dynamicModel.getData().getFollowship().getLastFollowedUserHeadImage5(), follower5);
        String followship = dynamicModel.getData().getFollowship().getFollowshipTotal();
        if (Utils.getIntFromString(followship) > 0) {
            followedFriends.setText(getString(R.string.dynamic_num_of_followed_friends, dynamicModel.getData().getFollowship().getFollowshipTotal()));
        } else {
            followedFriends.setText(getString(R.string.dynamic_no_friends));
        }
    }

    /**
     * Inflated without a parent, and ButterKnife binds the annotated view fields right away so
     * they are ready in onViewCreated.
     */
    @Override
    protected View onCreateView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_dynamic, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpTopBar();
        setUpPage();
    }

    /**
     * Reuses the moments from the stored response when there is one, so a recreated view shows the
     * last data before the next fetch. The empty view is attached to the list's parent.
     */
    private void setUpPage() {
        dynamicList.setLayoutManager(new LinearLayoutManager(getContext()));
        if (dynamicModel != null) {
            refreshHeadData(dynamicModel);
            dynamicAdapter = new DynamicAdapter(dynamicModel.getData().getMoments());
            dynamicList.setAdapter(dynamicAdapter);
        } else {
            dynamicAdapter = new DynamicAdapter(null);
            dynamicList.setAdapter(dynamicAdapter);
        }
        dynamicAdapter.setEmptyView(R.layout.empty_dynamic, (ViewGroup) dynamicList.getParent());
    }

    private void setUpTopBar() {
        topBarTitle.setText(getString(R.string.dynamic_follow_title));
    }

    /**
     * Find-friend opens the search page. Follow-details opens the lyricist list, passing the
     * MY_FRIEND ordinal under the "LYRICIST_LIST" key.
     */
    @OnClick({R.id.dynamic_find_friend, R.id.dynamic_follow_details})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.dynamic_find_friend:
                Utils.goToPage(view.getContext(), FindFriendSearchActivity.class);
                break;
            case R.id.dynamic_follow_details:
                Bundle bundle = new Bundle();
                bundle.putInt("LYRICIST_LIST", PageItemType.MY_FRIEND.ordinal());
                Utils.goToPage(view.getContext(), LyricistListActivity.class, 0, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * Looks for the first type-1 item whose id equals the playing song number and notifies it with
     * the "playStatus" payload, so onBindViewHolder takes its partial path; the search stops at
     * the first match.
     */
    @Override
    public void playSwitched(String playingSongNo) {
        if (dynamicAdapter != null) {
            List<MomentsItem> moments = dynamicAdapter.getData();
            for (int i = 0; i < moments.size(); i++) {
                MomentsItem item = moments.get(i);
                if (item.getType() == 1 && TextUtils.equals(item.getContent1(), playingSongNo)) {
                    dynamicAdapter.notifyItemChanged(i, "playStatus");
                    break;
                }
            }
        }
    }
}
