/*
 * Banner pager for a topic page that builds one rounded image view for each feed item, sized to
 * the width and height given at construction. Each view gets a click listener bound to its item
 * and position and is added to the parent. It loads an image only when the item has a show image
 * id.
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

class TopicMainNewImageAdapter extends HeadlinePager<MixFeedItemBvo> {

    final int width;
    final int height;

    final TopicMainNewActivityController owner;

    TopicMainNewImageAdapter(TopicMainNewActivityController owner, LinearLayout group, Context context, List<MixFeedItemBvo> items, LinearLayout.LayoutParams lp, int width, int height) {
        super(group, context, items, lp);
        this.owner = owner;
        this.width = width;
        this.height = height;
    }

    @Override
    public ImageView createImageView(Context context, ViewGroup parent, int pos, List<MixFeedItemBvo> list) {
        RoundImageView iv = new RoundImageView(context);
        final MixFeedItemBvo item = list.get(pos);
        // A null item still returns a bare image view, but that view gets no listener, is not
        // added to the parent and loads nothing.
        if (item != null) {
            iv.setOnClickListener(new TopicMainNewImageClickListener(this, item, pos, list));
            final ImageView.ScaleType type = ImageView.ScaleType.FIT_XY;
            iv.setScaleType(type);
            iv.setBorderRadius(4);
            iv.setType(1);
            // The view is added at the configured size before the load, and the load requests the
            // same width and height.
            parent.addView(iv, width, height);
            // Items without a show image id stay blank instead of requesting an empty id.
            if (item.getShow() != null && !TextUtils.isEmpty(item.getShow().getImageId())) {
                ImageLoader.getInstance().displayImageSized(iv, item.getShow().getImageId(), width, height);
            }
        }
        return iv;
    }

}
