/*
 * Binds each Psans entry to a horizontal_scroll_item row. Glide loads the head image into the
 * author_avatar view with a circular placeholder and a circle crop, and the row's two text views
 * show the nickname and original song name. A tap on the avatar opens ProfileActivity with the
 * entry's user id in the bundle under "USER_ID".
 */
package com.alrifen.lty.homepage;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alrifen.lty.GlideApp;
import com.alrifen.lty.R;
import com.alrifen.lty.model.mainpage.ProfileActivity;
import com.alrifen.lty.model.mainpage.Psans;
import com.alrifen.lty.utils.Utils;

import java.util.List;

public class PSanListAdapter extends BaseQuickAdapter<Psans, BaseViewHolder> {
    public PSanListAdapter(@Nullable List<Psans> data) {
        super(R.layout.horizontal_scroll_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final Psans songEntity) {
        ImageView coverImage = baseViewHolder.getView(R.id.author_avatar);
        Context context = coverImage.getContext();
        GlideApp.with(context).load(songEntity.getHeadImage())
                .placeholder(Utils.getCircleDrawable())
                .apply(RequestOptions.circleCropTransform())
                .into(coverImage);

        // The listener is replaced on each bind, so a recycled avatar opens the profile of the
        // item now shown and not the one it showed before.
        coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("USER_ID", songEntity.getUserId());
                Utils.goToPage(v.getContext(), ProfileActivity.class, 0, bundle);
            }
        });

        TextView authorName = baseViewHolder.getView(R.id.author_name);
        authorName.setText(songEntity.getNickName());

        TextView songName = baseViewHolder.getView(R.id.song_name);
        songName.setText(songEntity.getOrigSongName());
    }
}
