/*
 * Binds each history ranking song to a row: a rank badge chosen by the item's position, a rounded
 * cover, the song name, the author's nickname and the formatted play count.
 */
package com.alrifen.lty.homepage;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.alrifen.lty.GlideApp;
import com.alrifen.lty.R;
import com.alrifen.lty.model.mainpage.NewSongsHistoryInfo;
import com.alrifen.lty.utils.Utils;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

class HistoryRankAdapter extends BaseQuickAdapter<NewSongsHistoryInfo, BaseViewHolder> {

    HistoryRankAdapter(@Nullable List<NewSongsHistoryInfo> data) {
        super(R.layout.history_rank_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewSongsHistoryInfo rankEntity) {
        ImageView rank = helper.getView(R.id.rank_history_rank);
        Context context = rank.getContext();
        // The rank is the item's 1-based position from indexOf, which compares with equals and
        // returns the first match; for the third item rankNum is 3.
        int rankNum = getData().indexOf(rankEntity) + 1;
        // Looks up the drawable by name at run time, so rank 3 uses ic_rank_3; getIdentifier
        // returns 0 when no drawable has that name.
        int rankImgRes = context.getResources().getIdentifier("ic_rank_" + rankNum, "drawable", context.getPackageName());
        rank.setImageResource(rankImgRes);

        ImageView avatar = helper.getView(R.id.history_rank_avatar);
        // The placeholder shows first, then the cover is drawn with a 5 dp corner radius and no
        // margin.
        GlideApp.with(context)
                .load(rankEntity.getCoverPath())
                .placeholder(R.drawable.square_placeholder)
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(QMUIDisplayHelper.dp2px(context, 5), 0)))
                .into(avatar);

        TextView songName = helper.getView(R.id.history_rank_song_name);
        songName.setText(rankEntity.getNewSongName());
        TextView author = helper.getView(R.id.history_rank_author);
        author.setText(rankEntity.getNickName());
        TextView pCount = helper.getView(R.id.history_rank_play_count);
        pCount.setText(Utils.formatNum(rankEntity.getPlayTimes()));
    }
}
