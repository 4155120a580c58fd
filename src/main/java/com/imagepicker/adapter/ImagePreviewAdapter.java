/*
 * Backs a ViewPager with one full-screen ImageView per ImageItem and passes each item's path to
 * the shared loader. The list is held as given, so a caller that changes it must notify the
 * adapter. Each page view is its own key object: it is added to the container on instantiate and
 * removed on destroy.
 */
package com.imagepicker.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.imagepicker.bean.ImageItem;
import com.imagepicker.manager.ImageLoaderProvider;

import java.util.List;

/**
 * One full-screen page per image (a video shows its first frame).
 */
public class ImagePreviewAdapter extends PagerAdapter {

    private final Activity activity;
    private final List<ImageItem> images;

    public ImagePreviewAdapter(Activity activity, List<ImageItem> images) {
        this.activity = activity;
        this.images = images;
    }

    @Override
    public int getCount() {
        // A null list gives an empty pager rather than a failure.
        return images == null ? 0 : images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ImageLoaderProvider.getInstance().getLoader().display(imageView, images.get(position).getPath());
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
