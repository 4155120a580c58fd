/*
 * Each instance pairs one ArticleImagesHolder with a fixed position. The holder's list is read at
 * click time, not when the listener is built, so later changes to the list are seen.
 */
package com.dormevio.zhiyue.android.article;

import android.view.View;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.remote.ApiUrls;
import com.dormevio.zhiyue.android.view.activity.jump.ImgViewerActivityFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the image viewer on all images, starting at the clicked position.
 */
class ImagePreviewClickListener implements View.OnClickListener {
    final ArticleDetailAdapter.ArticleImagesHolder holder;
    final int position;

    ImagePreviewClickListener(ArticleDetailAdapter.ArticleImagesHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        List<String> list = new ArrayList<>();
        // Order is kept, so position indexes the same sequence. For example, position 2 among five
        // images opens the viewer on the third image.
        for (String url : holder.list) {
            list.add(ApiUrls.imageUrl(url,
                    ZhiyueApplication.getInstance().getDisplayMetrics().widthPixels, 0));
        }
        ImgViewerActivityFactory.startWithUrls(holder.detailAdapter.activity, list, position, null, null, null, false);
    }
}
