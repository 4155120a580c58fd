/*
 * Builds the banner image views for a HeadlinePager of HeadLine items, one RoundImageView per
 * position. Each view is sized to the width and height given at construction and is wired to a
 * HeadLineClickListener that shares this adapter's controller reference. Images load through
 * ImageLoader at that same size.
 */
package com.dormevio.zhiyue.android.view.activity.article.mutual;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dormevio.zhiyue.android.api.model.meta.HeadLine;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.view.widget.HeadlinePager;
import com.dormevio.zhiyue.android.view.widget.RoundImageView;

import java.util.List;

class HeadLineImageAdapter extends HeadlinePager<HeadLine> {

    final MutualController mutualFragment;
    final int width;
    final int height;

    HeadLineImageAdapter(MutualController mutualFragment, LinearLayout view, Context context, List<HeadLine> list, LinearLayout.LayoutParams params, int width, int height) {
        super(view, context, list, params);
        this.mutualFragment = mutualFragment;
        this.width = width;
        this.height = height;
    }

    @Override
    public ImageView createImageView(Context context, ViewGroup parent, final int position, final List<HeadLine> list) {
        RoundImageView imageView = new RoundImageView(context);
        final HeadLine headLine = list.get(position);
        if (headLine != null) {
            imageView.setOnClickListener(new HeadLineClickListener(this, headLine, position, list));
            imageView.setBorderRadius(4);
            imageView.setType(1);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            parent.addView(imageView, width, height);
            // Only a non-empty image id triggers a load; otherwise the rounded view stays in
            // parent but empty.
            if (!TextUtils.isEmpty(headLine.getShow().getImageId())) {
                ImageLoader.getInstance().displayImageSized(imageView, headLine.getShow().getImageId(), width, height);
            }
        }
        return imageView;
    }
}
