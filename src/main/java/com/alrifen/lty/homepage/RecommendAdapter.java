/*
 * Binds each editor-recommended song to a recommend_item card. The container is resized to a width
 * from Utils.getRecommendWidth and a height derived from that width. Glide loads the cover at that
 * same size with a square placeholder. A tap on the cover opens PlayActivity for the song, and the
 * card's text views show the song name, lyric and three formatted counts.
 */
package com.alrifen.lty.homepage;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alrifen.lty.GlideApp;
import com.alrifen.lty.R;
import com.alrifen.lty.app.PlayActivity;
import com.alrifen.lty.model.mainpage.EditerRecommendSongsInfo;
import com.alrifen.lty.utils.Utils;

import java.util.List;

class RecommendAdapter extends BaseQuickAdapter<EditerRecommendSongsInfo, BaseViewHolder> {
    RecommendAdapter(List<EditerRecommendSongsInfo> data) {
        super(R.layout.recommend_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final EditerRecommendSongsInfo songEntity) {
        ImageView coverImage = baseViewHolder.getView(R.id.recommend_cover);
        Context context = coverImage.getContext();

        FrameLayout containerLayout = baseViewHolder.getView(R.id.recommend_container);
        // The container's existing params object is changed in place and then set again. The
        // setLayoutParams call is what makes the view lay itself out at the new size.
        ViewGroup.LayoutParams layoutParams = containerLayout.getLayoutParams();
        int width = Utils.getRecommendWidth(context);
        // Height depends only on width, so every card keeps the same aspect ratio whatever the
        // screen width.
        int height = Utils.getRecommendHeight(width);
        layoutParams.width = width;
        layoutParams.height = height;

        containerLayout.setLayoutParams(layoutParams);

        // override(width, height) makes Glide decode the cover at the container's size instead of
        // the image's full size.
        GlideApp.with(context).load(songEntity.getCoverPath())
                .override(width, height)
                .placeholder(R.drawable.square_placeholder)
                .into(coverImage);


        // The click listener is set on every bind, so a recycled card plays the song now bound to
        // it.
        coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // PlayActivity receives the song id under the key "PLAY_SONG_ID".
                bundle.putString("PLAY_SONG_ID", songEntity.getNewSongId());
                Utils.goToPage(v.getContext(), PlayActivity.class, 0, bundle);
            }
        });

        TextView songName = baseViewHolder.getView(R.id.recommend_song_name);
        songName.setText(songEntity.getNewSongName());

        TextView lyricText = baseViewHolder.getView(R.id.recommend_lyric);
        lyricText.setText(songEntity.getLyricContent());

        TextView playNum = baseViewHolder.getView(R.id.recommend_play_num);
        // Play, like and comment counts all go through Utils.formatNum before display.
        playNum.setText(Utils.formatNum(songEntity.getPlayTimes()));

        TextView favNum = baseViewHolder.getView(R.id.recommend_fav_num);
        favNum.setText(Utils.formatNum(songEntity.getLikeTimes()));

        TextView commentNum = baseViewHolder.getView(R.id.recommend_comment_num);
        commentNum.setText(Utils.formatNum(songEntity.getCommentTimes()));
    }
}
