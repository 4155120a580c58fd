/*
 * Upload callback for the cropped avatar that records the returned image id on the registration
 * activity.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import com.dormevio.zhiyue.android.model.meta.draft.ImageDraftImpl;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

/**
 * The cropped avatar was uploaded: its image becomes the one submitted with the profile.
 */
class AvatarCropCallback implements AsyncQueryTask.LoadCallback<String> {

    final VipCodeLoginRegestUserInfoActivity activity;

    AvatarCropCallback(VipCodeLoginRegestUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void handle(Exception error, String imageId, int count) {
        // On failure or a missing id, only the notice shows; nothing is added and avatarChanged
        // keeps its value.
        if (error != null || imageId == null) {
            activity.notice("头像上传失败");
            return;
        }
        ImageDraftImpl image = new ImageDraftImpl();
        // The uploaded image id is stored as the draft's path.
        image.setPath(imageId);
        // Each successful upload appends another entry; earlier entries are not removed here.
        activity.selectedImages.add(image);
        activity.avatarChanged = true;
    }
}
