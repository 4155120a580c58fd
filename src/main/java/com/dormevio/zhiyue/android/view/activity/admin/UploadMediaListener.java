package com.dormevio.zhiyue.android.view.activity.admin;

import android.view.View;

import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;

/**
 * "Upload" in the media tip: the picker opens, and onActivityResult submits once media is picked.
 */
class UploadMediaListener implements AlertDialogBuilder.ClickListener {
    final PostArticleActivity activity;

    UploadMediaListener(PostArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.waitingImagePick = true;
        activity.imagePicker.openPicker();
    }
}
