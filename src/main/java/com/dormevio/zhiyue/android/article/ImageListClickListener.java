/*
 * Opens the image viewer on the first image. Every path is first turned into an image URL sized to
 * the screen width.
 */
package com.dormevio.zhiyue.android.article;

import android.view.View;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.remote.ApiUrls;
import com.dormevio.zhiyue.android.view.activity.jump.ImgViewerActivityFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Click listener for article images list click.
 */
class ImageListClickListener implements View.OnClickListener {
    final ArticleDetailBinder controller;

    final List imagePaths;

    ImageListClickListener(ArticleDetailBinder controller, List imagePaths) {
        this.controller = controller;
        this.imagePaths = imagePaths;
    }

    @Override
    public void onClick(View v) {
        List<String> list = new ArrayList<>();
        // The raw List is cast to List<String>, so a non-String element throws ClassCastException
        // when the loop reaches it. The URLs keep the list's order.
        for (String path : (List<String>) imagePaths) {
            list.add(ApiUrls.imageUrl(path,
                    ZhiyueApplication.getInstance().getDisplayMetrics().widthPixels,
                    0));
        }
        // The start index is always 0, whatever was clicked.
        ImgViewerActivityFactory.startWithUrls(controller.adapter.activity, list, 0, null, null, null, false);
    }
}
