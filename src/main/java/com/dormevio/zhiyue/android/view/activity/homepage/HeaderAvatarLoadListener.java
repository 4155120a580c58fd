/*
 * Glide listener for the header's level image. When the bitmap loads, it sets the image view's
 * width so the bitmap keeps its aspect ratio at a 14dp height. When loading fails, it hides the
 * image and its divider. Both callbacks return false, leaving Glide to apply the resource or error
 * handling itself.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dormevio.zhiyue.android.utils.DisplayUtils;

class HeaderAvatarLoadListener implements RequestListener {
    final PersonalHomePageHeaderView headerView;

    HeaderAvatarLoadListener(PersonalHomePageHeaderView headerView) {
        this.headerView = headerView;
    }

    @Override
    public boolean onResourceReady(final Object drawable, Object model, Target imageTarget, DataSource dataSource, boolean isFirstResource) {
        // The resource is cast to Bitmap, so the request must load a bitmap.
        return adjustAvatarWidth((Bitmap) drawable, model, imageTarget, dataSource, isFirstResource);
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target imageTarget, boolean isFirstResource) {
        headerView.levelImage.setVisibility(View.GONE);
        headerView.levelDivider.setVisibility(View.GONE);
        return false;
    }

    //调整认证标签宽度
    public boolean adjustAvatarWidth(final Bitmap bmp, Object model, Target<Bitmap> imageTarget, DataSource dataSource, boolean isFirstResource) {
        // A null bitmap or a zero width or height skips resizing, which also avoids dividing by
        // zero.
        if (null != bmp && bmp.getWidth() > 0 && bmp.getHeight() > 0) {
            // Example: a 60×20 bitmap gives a ratio of 3.0; if 14dp converts to 42px, the width
            // becomes 126px.
            float rat = bmp.getWidth() * 1.0f / bmp.getHeight();
            int wid = (int) (rat * DisplayUtils.dp2px(headerView.levelImage.getContext(), 14.0f));
            ViewGroup.LayoutParams lp = headerView.levelImage.getLayoutParams();
            lp.width = wid;
        } else {
            return false;
        }
        return false;
    }
}
