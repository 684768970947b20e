// Stand-in for the why168 banner's image loader: makes each page's ImageView and loads a picture into it.
package com.github.why168.listener;

import android.content.Context;
import android.widget.ImageView;

public interface OnLoadImageViewListener {
    ImageView createImageView(Context context);

    // parameter: the page's BannerInfo.url
    void onLoadImageView(ImageView imageView, Object parameter);
}
