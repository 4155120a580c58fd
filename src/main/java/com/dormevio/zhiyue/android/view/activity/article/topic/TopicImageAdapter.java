/*
 * Supplies banner pages for a HeadlinePager of mixed feed items. Each page is a rounded, stretched
 * image view sized to the fixed width and height given at construction. It is wired to
 * TopicImageClickListener and loaded from the item's show image id.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.view.widget.HeadlinePager;
import com.dormevio.zhiyue.android.view.widget.RoundImageView;

import java.util.List;

class TopicImageAdapter extends HeadlinePager<MixFeedItemBvo> {
    final TopicMainActivityController topic;
    final int width;
    final int height;

    TopicImageAdapter(TopicMainActivityController topic, LinearLayout view, Context context, List<MixFeedItemBvo> items, LinearLayout.LayoutParams params, int width, int height) {
        super(view, context, items, params);
        this.topic = topic;
        this.width = width;
        this.height = height;
    }

    @Override
    public ImageView createImageView(Context context, ViewGroup containerWidth, int position, List<MixFeedItemBvo> items) {
        RoundImageView roundImageView = new RoundImageView(context);
        final MixFeedItemBvo item = items.get(position);
        // A null item still returns an image view, but that view is not added to the container,
        // gets no click listener and loads no image.
        if (item != null) {
            roundImageView.setOnClickListener(new TopicImageClickListener(this, item, position, items));
            roundImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            roundImageView.setBorderRadius(4);
            roundImageView.setType(1);
            containerWidth.addView(roundImageView, width, height);
            // Loading is skipped when there is no show data or the image id is empty, which leaves
            // the view blank.
            if (item.getShow() != null && !TextUtils.isEmpty(item.getShow().getImageId())) {
                ImageLoader.getInstance().displayImageSized(roundImageView, item.getShow().getImageId(), width, height);
            }
        }
        return roundImageView;
    }
}
