/*
 * Binds one row of the activities list. Each row has a full-width poster that opens the details
 * screen when tapped, a greyed-out look for status "2", the title, a formatted participant count
 * and up to three circular avatars. BaseQuickAdapter reuses view holders, so each bind sets or
 * resets every view state. A row must not keep a filter, image or pending load from the item it
 * showed before.
 */
package com.alrifen.lty.activities;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.alrifen.lty.GlideApp;
import com.alrifen.lty.R;
import com.alrifen.lty.model.CiMuActivities.Activities;
import com.alrifen.lty.utils.Utils;

import java.util.List;

public class ActivitiesAdapter extends BaseQuickAdapter<Activities, BaseViewHolder> {
    public ActivitiesAdapter(@Nullable List<Activities> data) {
        super(R.layout.ci_mu_activities_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final Activities ciMuEntity) {
        ImageView imageView = baseViewHolder.getView(R.id.activities_poster);
        final Context context = imageView.getContext();
        View container = baseViewHolder.getView(R.id.poster_container);
        // The poster container takes the full screen width and a height that Utils.getPostHeight
        // derives from that width, so every poster row has the same proportions.
        int screenWidth = QMUIDisplayHelper.getScreenWidth(context);
        int height = Utils.getPostHeight(screenWidth);
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = height;
        container.setLayoutParams(layoutParams);
        GlideApp.with(context)
                .load(ciMuEntity.getCoverpath())
                .placeholder(R.drawable.rectangle_placeholder)
                .into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The details screen receives the activity id and title under these keys. The item
                // is captured as final, so a tap opens the item bound at that time.
                bundle.putString("CI_MU_ID", ciMuEntity.getActivityId());
                bundle.putString("CI_MU_TITLE", ciMuEntity.getTitle());
                Utils.goToPage(v.getContext(), CiMUDetailsActivity.class, 0, bundle);
            }
        });
        // Status "2" lays a translucent grey over the poster: alpha 150 of 255 is about 59% opaque
        // over RGB 200,200,200. The else branch clears the filter so a recycled row does not stay
        // grey.
        if (TextUtils.equals(ciMuEntity.getActivityStatus(), "2")) {
            //argb第一个代表透明度
            imageView.setColorFilter(Color.argb(150, 200, 200, 200));
        } else {
            imageView.clearColorFilter();
        }

        TextView theme = baseViewHolder.getView(R.id.activities_theme);
        theme.setText(ciMuEntity.getTitle());
        TextView participants = baseViewHolder.getView(R.id.activities_participant_count);
        participants.setText(context.getString(R.string.activities_participants, Utils.formatNum(ciMuEntity.getPlayerNum())));


        // The three avatar slots are handled the same way, and slot i takes getHeadImage(i+1).
        int[] avatorIds = {R.id.activity_first, R.id.activity_second, R.id.activity_third};
        if (!TextUtils.isEmpty(ciMuEntity.getHeadImage1())) {
            GlideApp.with(context)
                    .load(ciMuEntity.getHeadImage1())
                    .placeholder(Utils.getCircleDrawable())
                    .circleCrop()
                    .into((ImageView) baseViewHolder.getView(avatorIds[0]));
        } else {
            // With no URL, the pending Glide request is cancelled and the image removed, so an
            // earlier load for a recycled row cannot appear in this slot.
            ImageView avatar = baseViewHolder.getView(avatorIds[0]);
            GlideApp.with(context).clear(avatar);
            avatar.setImageDrawable(null);
        }
        if (!TextUtils.isEmpty(ciMuEntity.getHeadImage2())) {
            GlideApp.with(context)
                    .load(ciMuEntity.getHeadImage2())
                    .placeholder(Utils.getCircleDrawable())
                    .circleCrop()
                    .into((ImageView) baseViewHolder.getView(avatorIds[1]));
        } else {
            ImageView avatar = baseViewHolder.getView(avatorIds[1]);
            GlideApp.with(context).clear(avatar);
            avatar.setImageDrawable(null);
        }
        if (!TextUtils.isEmpty( ciMuEntity.getHeadImage3())) {
            GlideApp.with(context)
                    .load(ciMuEntity.getHeadImage3())
                    .placeholder(Utils.getCircleDrawable())
                    .circleCrop()
                    .into((ImageView) baseViewHolder.getView(avatorIds[2]));
        } else {
            ImageView avatar = baseViewHolder.getView(avatorIds[2]);
            GlideApp.with(context).clear(avatar);
            avatar.setImageDrawable(null);
        }
    }
}
