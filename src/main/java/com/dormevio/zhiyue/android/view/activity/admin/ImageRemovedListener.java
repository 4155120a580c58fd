package com.dormevio.zhiyue.android.view.activity.admin;

import com.dormevio.zhiyue.android.view.activity.PostArticleImageUploader;

/**
 * Keeps the draft's image list in step with the picker after an image is removed.
 */
class ImageRemovedListener implements PostArticleImageUploader.OnImageRemovedListener {
    final PostArticleActivity activity;

    ImageRemovedListener(PostArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageRemoved() {
        if (activity.draft != null) {
            activity.draft.setImages(activity.imagePicker.getImageInfos());
        }
    }
}
