/*
 * Binds the home page's mixed rows in a RecyclerView. The constructor maps eight page types, by
 * enum ordinal, to layouts, and convert dispatches on each holder's view type to a routine that
 * casts the item to its concrete entity and fills the row. Most list rows build a nested
 * RecyclerView with a fresh adapter and layout manager on every bind, but add their spacing
 * decoration only once per view, guarded by the view's tag. The banner row is set up once per
 * adapter and its pager is kept in a field, so the host can start and stop auto-scrolling. Header
 * and poster clicks route through onHomeItemClicked, while banner and rank clicks open the player
 * or a detail screen with ids in a Bundle.
 */
package com.alrifen.lty.homepage;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.why168.LoopViewPagerLayout;
import com.github.why168.listener.OnBannerItemClickListener;
import com.github.why168.modle.BannerInfo;
import com.github.why168.modle.IndicatorLocation;
import com.github.why168.modle.LoopStyle;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.alrifen.lty.GlideApp;
import com.alrifen.lty.R;
import com.alrifen.lty.activities.CiMUDetailsActivity;
import com.alrifen.lty.app.PlayActivity;
import com.alrifen.lty.model.mainpage.NewSongsHistoryInfo;
import com.alrifen.lty.model.mainpage.Psans;
import com.alrifen.lty.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class HomePageAdapter extends BaseMultiItemQuickAdapter<PageItemEntity, BaseViewHolder> {

    /**
     * Set only at the end of setUpKV. Once true, later binds of the KV row skip setup entirely, so
     * a rebound banner keeps its first data and any new KV item contents are not applied.
     */
    private boolean kvInited = false;
    /**
     * Holds the pager from the single KV setup. It stays null until the KV row is first bound,
     * which is why the loop controls check it.
     */
    private LoopViewPagerLayout kvViewPager;

    /**
     * Each layout is registered under the type's ordinal. Entities must report that same ordinal
     * as their item type, or the layout and the cast in convert will not match.
     */
    public HomePageAdapter(@NonNull List data) {
        super(data);
        addItemType(PageItemType.KV.ordinal(), R.layout.item_kv);
        addItemType(PageItemType.HEAD_SECTION.ordinal(), R.layout.section_header);
        addItemType(PageItemType.RECOMMEND.ordinal(), R.layout.recommend_list);
        addItemType(PageItemType.P_SAN.ordinal(), R.layout.p_san_list);
        addItemType(PageItemType.BEGINNER.ordinal(), R.layout.beginner_rank_list);
        addItemType(PageItemType.IMAGE.ordinal(), R.layout.cimu_poster);
        addItemType(PageItemType.RANK.ordinal(), R.layout.history_rank_list);
        addItemType(PageItemType.COMPOSER.ordinal(), R.layout.top_lyricist_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, PageItemEntity item) {
        // The case is chosen from the holder's view type, and each branch then casts item to that
        // type's entity class. An entity whose reported type disagrees with its class would throw
        // a ClassCastException here.
        switch (PageItemType.getFromIndex(helper.getItemViewType())) {
            case KV:
                // A recycled KV holder is not reconfigured. The pager field still points at the
                // view from the first setup.
                if (!kvInited) {
                    setUpKV(helper, item);
                }
                break;
            case HEAD_SECTION:
                final HeadEntity headEntity = (HeadEntity)item;
                helper.setText(R.id.section_title, headEntity.title);
                helper.setImageResource(R.id.section_icon, headEntity.icon);
                final View more = helper.getView(R.id.section_more);
                // The listener is replaced on every bind and captures this header's pageItemType,
                // the section it introduces rather than HEAD_SECTION. That value decides which
                // list screen "more" opens.
                more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onHomeItemClicked(more.getContext(), headEntity.pageItemType.ordinal());
                    }
                });
                break;
            case RECOMMEND:
                setUpRecommendList(helper, item);
                break;
            case P_SAN:
                setUpPSongList(helper, item);
                break;
            case BEGINNER:
                setUpBeginnerRankList(helper, item);
                break;
            case IMAGE:
                ImageView imageView = helper.getView(R.id.cimu_activity_poster);
                Context context = imageView.getContext();

                ViewGroup.LayoutParams params = imageView.getLayoutParams();
                // Width is screen width minus 20dp. For example, 1080px wide at density 3 gives
                // 1080 - 60 = 1020px. The height comes from the shared rank-height helper.
                params.width = QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 20);
                params.height = Utils.getHistoryRankHeight(context);

                imageView.setLayoutParams(params);

                // The poster loads with a placeholder, fit-center and 5dp rounded corners; the
                // transformation takes a pixel radius and a margin of 0.
                GlideApp.with(context)
                        .load(((ImgEntity) item).getPoster())
                        .placeholder(R.drawable.rectangle_placeholder)
                        .apply(new RequestOptions().optionalFitCenter())
                        .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(QMUIDisplayHelper.dp2px(context, 5), 0)))
                        .into(imageView);
                // Poster clicks use the IMAGE ordinal, so onHomeItemClicked must accept that type
                // for the tap to navigate anywhere.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onHomeItemClicked(v.getContext(), PageItemType.IMAGE.ordinal());
                    }
                });

                break;
            case RANK:
                setUpHistoryRankList(helper, item);
                break;
            case COMPOSER:
                setUpTopLyricistList(helper, item);
                break;
            default:break;
        }
    }

    /**
     * Both loop controls do nothing until setUpKV has stored the pager. The host may therefore
     * call them before the banner row has been bound.
     */
    public void starKVLoop() {
        if (kvViewPager != null)
            kvViewPager.startLoop();
    }

    public void stopKVLoop() {
        if (kvViewPager != null)
            kvViewPager.stopLoop();
    }

    /**
     * Runs once per adapter. It sizes the container to full screen width, applies timing and
     * indicator settings before initializeData, then supplies data and starts the loop.
     */
    private void setUpKV(BaseViewHolder helper, PageItemEntity item) {
        // size the banner container to the screen width and KV height
        FrameLayout frameLayout = helper.getView(R.id.kv_item_container);
        final Context context = frameLayout.getContext();

        ViewGroup.LayoutParams params = frameLayout.getLayoutParams();
        params.width = QMUIDisplayHelper.getScreenWidth(context);
        params.height = Utils.getKVHeight(context);

        frameLayout.setLayoutParams(params);

        kvViewPager = helper.getView(R.id.kv_view_pager);

        // The pager advances every 5000 ms, and each slide transition lasts 1000 ms.
        kvViewPager.setLoop_ms(5000);
        kvViewPager.setLoop_duration(1000);
        kvViewPager.setLoop_style(LoopStyle.Empty);
        kvViewPager.setIndicatorLocation(IndicatorLocation.Center);
        kvViewPager.setNormalBackground(R.drawable.circle_indicator_bg);
        kvViewPager.setSelectedBackground(R.drawable.circle_indicator_selected);
        kvViewPager.initializeData(context);
        ArrayList<BannerInfo> datas = new ArrayList<>();

        final KVEntity kvEntity = (KVEntity)item;

        // Each poster URL becomes one BannerInfo with an empty second field. The click handler
        // reads type, id and title from kvEntity at the same index, so the entity's per-index data
        // must line up with itemUrls.
        for (String poster : kvEntity.itemUrls) {
            datas.add(new BannerInfo(poster, ""));
        }
        kvViewPager.setOnLoadImageViewListener(new GlideImageViewLoader());
        kvViewPager.setOnBannerItemClickListener(new OnBannerItemClickListener() {
            @Override
            public void onBannerClick(int index, ArrayList<BannerInfo> banner) {
                Bundle bundle = new Bundle();
                // Type "1" opens the player with the song id. Type "2" opens the detail screen
                // with the id and title. Any other value, including null, which TextUtils.equals
                // treats as unequal, shows an error toast.
                if (TextUtils.equals(kvEntity.getType(index), "1")) {
                    bundle.putString("PLAY_SONG_ID", kvEntity.getId(index));
                    Utils.goToPage(context, PlayActivity.class, 0, bundle);
                } else if (TextUtils.equals(kvEntity.getType(index), "2")) {
                    bundle.putString("CI_MU_ID", kvEntity.getId(index));
                    bundle.putString("CI_MU_TITLE", kvEntity.getTitle(index));
                    Utils.goToPage(context, CiMUDetailsActivity.class, 0, bundle);
                } else {
                    Utils.showToastWithString(context, R.string.invalid_activity_type);
                }
            }

        });
        kvViewPager.setLoopData(datas);
        kvViewPager.startLoop();

        // The flag is set only after the loop has started, so an exception earlier in setup leaves
        // it false and the next bind retries.
        kvInited = true;
    }

    /**
     * Every bind creates a new adapter and a grid layout manager, using the entity's span count.
     */
    private void setUpRecommendList(BaseViewHolder helper, PageItemEntity item) {
        Log.d("SpineTestMain", "----SpineTestMain HomePageAdapter.setUpRecommendList()----");

        RecommendListEntity recommendListEntity = (RecommendListEntity) item;

        RecyclerView recyclerView = helper.getView(R.id.recommend_list);
        RecommendAdapter recommendAdapter
                = new RecommendAdapter(Arrays.asList(recommendListEntity.recommendSongsInfos));

        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), recommendListEntity.getSpanSize()));
        // The tag marks a view that already has its decoration. Without this check, each rebind
        // would stack another decoration and double the spacing. A recycled view keeps both its
        // tag and its decoration.
        if (recyclerView.getTag() == null) {
            recyclerView.addItemDecoration(
                    new ItemDecorationPageItems(QMUIDisplayHelper.dp2px(recyclerView.getContext(),8)
                            , item.getSpanSize()));
            recyclerView.setTag("recommend page item");
        }

        recyclerView.setAdapter(recommendAdapter);
    }

    private void setUpPSongList(BaseViewHolder helper, PageItemEntity item) {
        PSanListEntity pSanListEntity = (PSanListEntity) item;

        RecyclerView recyclerView = helper.getView(R.id.p_san_list);

        List<Psans> datas = Arrays.asList(pSanListEntity.psans);
        // The view cache is sized to the item count, so every horizontal item stays cached while
        // scrolling. An empty list gives a cache size of 0.
        recyclerView.setItemViewCacheSize(datas.size());

        PSanListAdapter pSanListAdapter
                = new PSanListAdapter(datas);

        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The same tag guard adds the 16dp horizontal spacing only once per view.
        if (recyclerView.getTag() == null) {
            recyclerView.addItemDecoration(
                    new LinearHorizontalSpaceItemDecoration(QMUIDisplayHelper.dp2px(recyclerView.getContext(),16)));
            recyclerView.setTag("P San item");
        }
        recyclerView.setAdapter(pSanListAdapter);
    }

    private void setUpTopLyricistList(BaseViewHolder helper, PageItemEntity item) {
        TopLyricistListEntity topLyricistListEntity = (TopLyricistListEntity) item;

        RecyclerView recyclerView = helper.getView(R.id.top_lyricist_list);
        // The cache is sized to the lyricist count, matching the P San row.
        recyclerView.setItemViewCacheSize(topLyricistListEntity.topLyricists.size());

        TopLyristListAdapter topLyristListAdapter
                = new TopLyristListAdapter(topLyricistListEntity.topLyricists);

        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The tag guard keeps the 16dp spacing from being added again on rebind.
        if (recyclerView.getTag() == null) {
            recyclerView.addItemDecoration(
                    new LinearHorizontalSpaceItemDecoration(QMUIDisplayHelper.dp2px(recyclerView.getContext(),16)));
            recyclerView.setTag("Top lyricist");
        }
        recyclerView.setAdapter(topLyristListAdapter);
    }

    private void setUpBeginnerRankList(BaseViewHolder helper, PageItemEntity item) {


        RecyclerView recyclerView = helper.getView(R.id.beginner_rank_list);

        // The grid's span count and the decoration's span count both come from the item, so the
        // spacing follows the same column layout.
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), item.getSpanSize()));

        BeginnerRankAdapter beginnerAdapter = new BeginnerRankAdapter(((BeginnerRankListEntity) item).newLyricistGoodSongses);

        // The 10dp grid spacing is added once per view under the tag guard.
        if (recyclerView.getTag() == null) {
            recyclerView.addItemDecoration(
                    new ItemDecorationPageItems(QMUIDisplayHelper.dp2px(recyclerView.getContext(),10),item.getSpanSize()));
            recyclerView.setTag("Beginner Rank");
        }
        recyclerView.setAdapter(beginnerAdapter);
    }

    private void setUpHistoryRankList(BaseViewHolder helper, PageItemEntity item) {
        final HistoryRankListEntity rankEntity = (HistoryRankListEntity)item;

        RecyclerView recyclerView = helper.getView(R.id.history_rank_list);

        // The layout manager is vertical, so the rank entries stack in one column.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));

        // The tag guard adds the 14dp rank decoration only once.
        if (recyclerView.getTag() == null) {
            recyclerView.addItemDecoration(
                    new HistoryRankDecoration(QMUIDisplayHelper.dp2px(recyclerView.getContext(), 14)));
            recyclerView.setTag("History Rank");
        }

        final HistoryRankAdapter rankAdapter
                = new HistoryRankAdapter(rankEntity.historyRankEntities);

        recyclerView.setAdapter(rankAdapter);

        // The clicked entry is looked up by position in the nested adapter. A null entry is
        // ignored; otherwise its song id is passed to the player.
        rankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                NewSongsHistoryInfo info = (NewSongsHistoryInfo) rankAdapter.getItem(position);
                if (info != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("PLAY_SONG_ID", info.getNewSongId());
                    Utils.goToPage(view.getContext(), PlayActivity.class, 0, bundle);
                }
            }
        });
    }

    /**
     * SongListActivity is asked first, then LyricistListActivity. They receive the type under
     * different keys, and a type that neither accepts makes the click do nothing.
     */
    private void onHomeItemClicked(Context context, int pageType) {
        if (SongListActivity.accept(pageType)) {
            Bundle bundle = new Bundle();
            bundle.putInt("PAGE_TYPE", pageType);
            Utils.goToPage(context, SongListActivity.class, 0, bundle);
        } else if (LyricistListActivity.accept(pageType)) {
            Bundle bundle = new Bundle();
            bundle.putInt("LYRICIST_LIST", pageType);
            Utils.goToPage(context, LyricistListActivity.class, 0, bundle);
        }
    }
}
