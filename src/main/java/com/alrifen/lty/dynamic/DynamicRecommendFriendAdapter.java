/*
 * Shows recommended friends in a list. For each row, the entity's avatar is loaded with Glide and
 * cropped to a circle, with a circle placeholder shown until it arrives. The name and signature go
 * into text views, and the follow button shows a short toast naming the friend.
 */
package com.alrifen.lty.dynamic;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alrifen.lty.GlideApp;
import com.alrifen.lty.R;
import com.alrifen.lty.utils.Utils;

import java.util.List;

public class DynamicRecommendFriendAdapter
        extends BaseQuickAdapter<DynamicRecommendFriendEntity, BaseViewHolder> {
    public DynamicRecommendFriendAdapter(@Nullable List<DynamicRecommendFriendEntity> data) {
        super(R.layout.recommend_friend_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder,
                           DynamicRecommendFriendEntity dynamicRecommendFriendEntity) {
        ImageView avatar = baseViewHolder.getView(R.id.dynamic_recommend_avatar);
        // The avatar view's context serves both the Glide load and the toast in the click listener
        // below.
        final Context context = avatar.getContext();
        GlideApp.with(context)
                .load(dynamicRecommendFriendEntity.avatar)
                .placeholder(Utils.getCircleDrawable())
                .circleCrop()
                .into(avatar);
        TextView name = baseViewHolder.getView(R.id.dynamic_recommend_name);
        name.setText(dynamicRecommendFriendEntity.name);
        TextView signature = baseViewHolder.getView(R.id.dynamic_recommend_signature);
        signature.setText(dynamicRecommendFriendEntity.signature);

        Button follow = baseViewHolder.getView(R.id.dynamic_follow_button);
        // A new listener is set on every bind, so a recycled row replaces its previous listener,
        // and a click always refers to the entity bound last.
        follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, "关注：" + dynamicRecommendFriendEntity.name,
                        Toast.LENGTH_SHORT).show();
            }
        });
    }
}
