/*
 * Binds each TopLyricists entry to a horizontal_scroll_item row: the avatar is loaded round
 * through Glide, tapping it opens ProfileActivity for that entry's user id, the nickname and song
 * name fill two text views, and a yellow circular border is drawn unless getIsPsan() is "0".
 * BaseQuickAdapter inflates the layout and calls convert for every row it binds.
 */
package com.alrifen.lty.homepage;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alrifen.lty.GlideApp;
import com.alrifen.lty.R;
import com.alrifen.lty.model.mainpage.ProfileActivity;
import com.alrifen.lty.model.mainpage.TopLyricists;
import com.alrifen.lty.utils.Utils;

import java.util.List;

public class TopLyristListAdapter extends BaseQuickAdapter<TopLyricists, BaseViewHolder> {

    public TopLyristListAdapter(@Nullable List<TopLyricists> data) {
        // The layout id passed up here is the one that every helper.getView lookup in convert
        // resolves against.
        super(R.layout.horizontal_scroll_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TopLyricists item) {
        final ImageView authorAvatar = helper.getView(R.id.author_avatar);
        Context context = authorAvatar.getContext();

        // The circle drawable shows until the image arrives, and the circle-crop transform keeps
        // the loaded avatar the same round shape.
        GlideApp.with(context).load(item.getHeadImage())
                .placeholder(Utils.getCircleDrawable())
                .apply(RequestOptions.circleCropTransform())
                .into(authorAvatar);

        // Rows are recycled, so the listener is replaced on each bind; it captures this call's
        // final item, not whatever the view showed before.
        authorAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("USER_ID", item.getUserId());
                Utils.goToPage(v.getContext(), ProfileActivity.class, 0, bundle);
            }
        });


        TextView author = helper.getView(R.id.author_name);
        author.setText(item.getNickName());

        TextView songName = helper.getView(R.id.song_name);
        songName.setText(item.getNewSongName());

        FrameLayout frameLayout = helper.getView(R.id.yellow_border);
        // TextUtils.equals accepts null, so a null flag compares unequal to "0" and gets the
        // border. Both branches set the background because a recycled row keeps whatever the
        // previous item left.
        if (TextUtils.equals(item.getIsPsan(), "0")) {
            frameLayout.setBackground(null);
        } else {
            frameLayout.setBackground(ContextCompat.getDrawable(frameLayout.getContext(), R.drawable.circle_border_yellow));
        }
    }


}
