/*
 * Renders the detail page as two row kinds keyed by CiMuSectionType ordinals. The introduction row
 * shows the poster, counts, texts, lyrics and a tappable original-song cover. The productions row
 * holds a nested list of new songs with hot and newest filters. User actions go to the presenter,
 * and its replies come back through the activity into updateSongsList and onSongProgressChanged.
 * Binding state lives in fields, so a rebound row shows the same state: the cover views of the
 * last introduction row, the nested adapter of the last productions row, the chosen filter and the
 * last fetched list.
 */
package com.alrifen.lty.activities;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.alrifen.lty.GlideApp;
import com.alrifen.lty.R;
import com.alrifen.lty.app.PlayActivity;
import com.alrifen.lty.model.cimudetails.ActivityInfoItem;
import com.alrifen.lty.model.cimudetails.NewSongsItem;
import com.alrifen.lty.utils.Utils;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import me.taldevex.lib.progressimageview.ProgressImageView;

public class CiMuDetailsAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * The constructor calls beginDownloadListener on it once, before any row binds.
     */
    @NonNull
    private final CiMuDetailsContract.Presenter presenter;
    @NonNull
    private String activityId;
    /**
     * Views of the last bound introduction row; onSongProgressChanged updates them and does
     * nothing before the first bind.
     */
    private ProgressImageView ciMuSong;
    private ImageView ciMuSongPlayBtn;
    /**
     * Nested adapter of the last bound productions row, replaced on every bind of that row.
     */
    private ProductListAdapter productListAdapter;
    private final int SELECT_KEY = 1;
    /**
     * Keeps the chosen filter across rebinds; false means hot, the starting choice.
     */
    private boolean newestSelected;
    /**
     * Last list given to updateSongsList; once set, it takes precedence over the entity's own
     * newSongs on rebind.
     */
    private List<NewSongsItem> shownSongs;

    public CiMuDetailsAdapter(List<MultiItemEntity> data, @NonNull CiMuDetailsContract.Presenter presenter, @NonNull String activityId) {
        super(data);
        this.presenter = presenter;
        presenter.beginDownloadListener();
        this.activityId = activityId;
        // Layouts are registered under enum ordinals, and convert maps an item type back through
        // CiMuSectionType.getFromIndex.
        addItemType(CiMuSectionType.SECTION_INTRODUCTION.ordinal(), R.layout.ci_mu_introduction);
        addItemType(CiMuSectionType.SECTION_PRODUCTIONS.ordinal(), R.layout.ci_mu_productions_list);
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, MultiItemEntity multiItemEntity) {
        switch (CiMuSectionType.getFromIndex(multiItemEntity.getItemType())) {
            case SECTION_INTRODUCTION:
                setUpIntroduction(baseViewHolder, multiItemEntity);
                break;
            case SECTION_PRODUCTIONS:
                setUpProductionList(baseViewHolder, multiItemEntity);
                break;
        }
    }

    private void setUpIntroduction(BaseViewHolder holder, MultiItemEntity multiItemEntity) {
        ImageView poster = holder.getView(R.id.ci_mu_detail_poster);
        poster.setFocusable(true);
        Context context = poster.getContext();
        // The cast is unchecked, so an item of introduction type must be a CiMuIntroductionEntity.
        final ActivityInfoItem item =
                ((CiMuIntroductionEntity) multiItemEntity).activityInfoItem;

        // Loads the poster at full screen width and at the height from
        // Utils.getCiMuDetailPosterHeight, center-cropped.
        GlideApp.with(context)
                .load(item.getCoverPath())
                .placeholder(R.drawable.rectangle_placeholder)
                .override(QMUIDisplayHelper.getScreenWidth(context), Utils.getCiMuDetailPosterHeight(context))
                .apply(new RequestOptions().centerCrop())
                .into(poster);

        TextView hotNum = holder.getView(R.id.ci_mu_detail_hot_num);
        hotNum.setText(Utils.formatNum(item.getHotLevel()));

        TextView desc = holder.getView(R.id.ci_mu_activity_desc);
        desc.setText(item.getDescription());

        TextView rule = holder.getView(R.id.ci_mu_activity_rule);
        rule.setText(item.getWayToPlay());

        TextView productionNum = holder.getView(R.id.ci_mu_detail_production_num);
        productionNum.setText(Utils.formatNum(item.getPlayerNum()));

        ciMuSongPlayBtn = holder.getView(R.id.ci_mu_detail_play_btn);
        ciMuSong = holder.getView(R.id.ci_mu_detail_song_cover);
        GlideApp.with(context)
                .load(item.getOrigSongsCoverPath())
                .placeholder(R.drawable.square_placeholder)
                .fitCenter()
                .apply(RequestOptions.bitmapTransform(
                        new RoundedCornersTransformation(QMUIDisplayHelper.dp2px(context, 5), 0)))
                .into(ciMuSong);
        // Blocks further taps and dims the cover with black at alpha 127 of 255 until
        // onSongProgressChanged enables it again.
        ciMuSong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ciMuSong.setEnabled(false);
                ciMuSong.setMaskColor(Color.argb(127, 0, 0, 0));
                presenter.onSongCoverClicked(item.getOrigSongsOneChannelMakeup(), item.getOrigSongId());
            }
        });

        TextView songName = holder.getView(R.id.ci_mu_detail_song_name);
        songName.setText(item.getOrigSongName());

        // Status "2" marks an activity that has ended
        if (TextUtils.equals(item.getActivityStatus(), "2")) {
            ImageView hot = holder.getView(R.id.ci_mu_detail_hot_icon);
            hot.setColorFilter(ContextCompat.getColor(context, R.color.check_in_bg));

            TextView status = holder.getView(R.id.ci_mu_detail_status);
            status.setText(R.string.ci_mu_end);
            status.setTextColor(ContextCompat.getColor(context, R.color.check_in_bg));

            // Runs on every bind of an ended activity's introduction row, not just the first.
            presenter.disableButton();
        }

        TextView lyrics = holder.getView(R.id.ci_mu_detail_lyrics);
        lyrics.setText(item.getLyricContent());

        // Runs on every bind, so the activity gets the original song id that its DIY button sends.
        presenter.provideOrigSongId(item.getOrigSongId());
    }

    private void setUpProductionList(BaseViewHolder holder, MultiItemEntity multiItemEntity) {
        RecyclerView recyclerView = holder.getView(R.id.ci_mu_detail_production_list);
        final Context context = recyclerView.getContext();
        // Example: after the newest filter has fetched a list, scrolling this row away and back
        // rebuilds the nested adapter from shownSongs rather than from the entity's original list.
        productListAdapter = new ProductListAdapter(shownSongs != null ? shownSongs : ((CiMuProductionsEntity) multiItemEntity).newSongs, presenter);
        recyclerView.setAdapter(productListAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerView.getContext());
        recyclerView.setLayoutManager(linearLayoutManager);

        // The tags hold whether each filter is currently selected
        final View hot = holder.getView(R.id.ci_mu_detail_hot_filter_button);
        final ImageView hotImg = holder.getView(R.id.ci_mu_detail_hot_filter_image);
        final TextView hotTxt = holder.getView(R.id.ci_mu_detail_hot_filter_text);
        // Hot is selected unless newest was chosen last; a tap on the selected filter does nothing.
        hot.setTag(newestSelected ? "FALSE" : "TRUE");
        final View newest = holder.getView(R.id.ci_mu_detail_newest_filter_button);
        final ImageView newestImg = holder.getView(R.id.ci_mu_detail_newest_filter_img);
        final TextView newestTxt = holder.getView(R.id.ci_mu_detail_newest_filter_text);
        newest.setTag(newestSelected ? "TRUE" : "FALSE");
        // Colours follow newestSelected, so a rebind restores the last choice.
        int selectedColor = ContextCompat.getColor(context, R.color.colorPrimary);
        int unselectedColor = ContextCompat.getColor(context, R.color.qmui_config_color_gray_5);
        hotImg.setColorFilter(newestSelected ? unselectedColor : selectedColor);
        hotTxt.setTextColor(newestSelected ? unselectedColor : selectedColor);
        newestImg.setColorFilter(newestSelected ? selectedColor : unselectedColor);
        newestTxt.setTextColor(newestSelected ? selectedColor : unselectedColor);

        hot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tags are the strings "TRUE" and "FALSE", which parseBoolean reads
                // case-insensitively; hot asks for rank "1", and the list arrives later through
                // updateSongsList.
                if (!Boolean.parseBoolean(hot.getTag().toString())) {
                    hotImg.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary));
                    hotTxt.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                    newestImg.setColorFilter(ContextCompat.getColor(context, R.color.qmui_config_color_gray_5));
                    newestTxt.setTextColor(ContextCompat.getColor(context, R.color.qmui_config_color_gray_5));
                    hot.setTag("TRUE");
                    newest.setTag("FALSE");
                    newestSelected = false;
                    presenter.getSongsByRank("1", activityId);
                }
            }
        });
        newest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Newest asks for rank "2"; the colours and tags switch at once, before any result
                // comes back.
                if (!Boolean.parseBoolean(newest.getTag().toString())) {
                    newestImg.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary));
                    newestTxt.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                    hotImg.setColorFilter(ContextCompat.getColor(context, R.color.qmui_config_color_gray_5));
                    hotTxt.setTextColor(ContextCompat.getColor(context, R.color.qmui_config_color_gray_5));
                    newest.setTag("TRUE");
                    hot.setTag("FALSE");
                    newestSelected = true;
                    presenter.getSongsByRank("2", activityId);
                }
            }
        });

        // Opens PlayActivity with the tapped song's new-song id; a null item is ignored.
        this.productListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NewSongsItem songsItem = productListAdapter.getItem(position);
                if (songsItem != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("PLAY_SONG_ID", songsItem.getNewSongId());
                    Utils.goToPage(view.getContext(), PlayActivity.class, 0, bundle);
                }
            }
        });
    }

    void updateSongsList(List<NewSongsItem> newSongsItems) {
        shownSongs = newSongsItems;
        // The list is kept for later binds; the shown list changes only once the productions row has been bound.
        if (productListAdapter != null)
            productListAdapter.setNewData(newSongsItems);
    }

    /**
     * With success true, 100 shows the pause icon and fills the cover, -1 or -2 shows the play
     * icon, and the cover is re-enabled for every value. With success false, the value is drawn as
     * progress: 100 shows pause and re-enables, -100 only re-enables, and any other value leaves
     * the cover disabled. Example: false with 40 draws 40 and keeps taps blocked.
     */
    void onSongProgressChanged(boolean success, int progress) {
        // setUpIntroduction sets both cover views together, so checking ciMuSong covers the play
        // button too.
        if (ciMuSong != null) {
            if (success) {
                if (progress == 100) {
                    ciMuSongPlayBtn.setImageResource(R.drawable.ic_pause_button);
                    ciMuSong.setProgress(100, false);
                } else if (progress == -1 || progress == -2) {
                    ciMuSongPlayBtn.setImageResource(R.drawable.ic_play_button);
                }
                ciMuSong.setEnabled(true);
            } else {
                ciMuSong.setProgress(progress);
                if (progress == 100) {
                    ciMuSongPlayBtn.setImageResource(R.drawable.ic_pause_button);
                    ciMuSong.setEnabled(true);
                } else if (progress == -100) {
                    ciMuSong.setEnabled(true);
                }
            }
        }
    }
}
