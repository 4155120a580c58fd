package com.wellatro.adsdk.helper;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.wellatro.adsdk.utils.DensityUtil;

/**
 * Loads ad images into views through Glide.
 */
public class ImageLoaderHelper {

    public static void displayImage(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    /**
     * Corners rounded by 8dp, as the reward video's logo shows them.
     */
    public static void displayRoundCornerImage(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dp2px(8))))
                .into(imageView);
    }
}
