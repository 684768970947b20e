/*
 * Binds each song in the beginner ranking to a row. The cover area is forced into a square whose
 * side is computed from the context, and the cover is loaded with a placeholder and rounded
 * corners. The song name and formatted play count are then filled in. Tapping the cover opens the
 * play screen for that song's id.
 */
package com.alrifen.lty.homepage;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.alrifen.lty.GlideApp;
import com.alrifen.lty.R;
import com.alrifen.lty.app.PlayActivity;
import com.alrifen.lty.model.mainpage.NewLyricistGoodSongs;
import com.alrifen.lty.utils.Utils;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class BeginnerRankAdapter extends BaseQuickAdapter<NewLyricistGoodSongs, BaseViewHolder> {

    public BeginnerRankAdapter(@Nullable List<NewLyricistGoodSongs> data) {
        super(R.layout.beginner_rank_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewLyricistGoodSongs songEntity) {
        ImageView imageView = helper.getView(R.id.beginner_avatar);
        Context context = imageView.getContext();

        /*************** Universal height and width **********************/
        int size = Utils.getBeginnerSize(context);
        // The size is set again on each bind because rows are recycled, so width and height always
        // equal the computed size whatever the container held before.
        FrameLayout bg_container = helper.getView(R.id.bg_container);
        ViewGroup.LayoutParams imageLayout = bg_container.getLayoutParams();
        imageLayout.height = size;
        imageLayout.width = size;
        bg_container.setLayoutParams(imageLayout);


        // The corner transformation uses a 5 dp radius converted to pixels for this screen, with a
        // margin of 0; the placeholder shows until the image arrives.
        GlideApp.with(context)
                .load(songEntity.getCoverPath())
                .placeholder(R.drawable.square_placeholder)
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(QMUIDisplayHelper.dp2px(context, 5), 0)))
                .into(imageView);

        // A new listener is set on every bind and replaces the one from the row's previous song,
        // so a recycled view always opens the song it now shows, passed under the PLAY_SONG_ID
        // key.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle data = new Bundle();
                data.putString("PLAY_SONG_ID", songEntity.getNewSongId());
                Utils.goToPage(view.getContext(), PlayActivity.class, 0, data);
            }
        });

        TextView songName = helper.getView(R.id.beginner_song_name);
        songName.setText(songEntity.getNewSongName());

        TextView playNum = helper.getView(R.id.beginner_play_num);
        playNum.setText(Utils.formatNum(songEntity.getPlayTimes()));
    }
}
