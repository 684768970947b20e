/*
 * Gives the banner library center-cropped ImageViews and fills each one through GlideApp from its
 * page's parameter, showing a placeholder drawable until the image arrives.
 */
package com.alrifen.lty.homepage;

import android.content.Context;
import android.widget.ImageView;

import com.alrifen.lty.GlideApp;
import com.alrifen.lty.R;
import com.github.why168.listener.OnLoadImageViewListener;

/**
 * Loads each banner page's picture with Glide.
 */
public class GlideImageViewLoader implements OnLoadImageViewListener {

    @Override
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        // Center crop fills the whole page and cuts off whatever overflows rather than leaving
        // bars.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void onLoadImageView(ImageView imageView, Object parameter) {
        GlideApp.with(imageView.getContext())
                .load(parameter)
                .placeholder(R.drawable.rectangle_placeholder)
                .into(imageView);
    }
}
