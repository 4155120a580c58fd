package com.dormevio.zhiyue.android.view.activity.admin;

import android.view.View;

import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;

/**
 * "Skip upload" in the media tip: the post goes without photos or video.
 */
class SkipUploadListener implements AlertDialogBuilder.ClickListener {
    final PostArticleActivity activity;

    SkipUploadListener(PostArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitPost();
    }
}
