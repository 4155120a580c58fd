package com.dormevio.zhiyue.android.view.badge;

import android.view.View;
import android.widget.ImageView;

/**
 * A badge image (a dot) that is shown while the count is above 0.
 */
public class ImageViewCounter implements BadgeManager.Counter {
    private final ImageView imageView;

    public ImageViewCounter(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void showCount(int type, int count) {
        imageView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public Object getView() {
        return imageView;
    }
}
