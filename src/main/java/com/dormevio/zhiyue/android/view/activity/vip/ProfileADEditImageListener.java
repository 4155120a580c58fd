package com.dormevio.zhiyue.android.view.activity.vip;

import com.dormevio.zhiyue.android.view.activity.PostArticleImageUploader;

/**
 * Keeps the ad draft's image list in step with the picker after an image is removed.
 */
class ProfileADEditImageListener implements PostArticleImageUploader.OnImageRemovedListener {

    final ProfileADEditActivity activity;

    ProfileADEditImageListener(ProfileADEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImageRemoved() {
        if (activity.draft != null) {
            activity.draft.setImages(activity.imagePicker.getImageInfos());
        }
    }
}
