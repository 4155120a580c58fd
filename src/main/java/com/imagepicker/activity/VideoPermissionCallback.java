/*
 * Starts video capture after a permission request: a grant starts it only when every requested
 * permission was granted, and a denial also calls startVideo.
 */
package com.imagepicker.activity;

import com.hjq.permissions.OnPermission;

import java.util.List;

class VideoPermissionCallback implements OnPermission {
    final ImagePickerActivity activity;

    VideoPermissionCallback(ImagePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void hasPermission(List<String> granted, boolean isAll) {
        if (isAll) {
            activity.startVideo();
        }
    }

    @Override
    public void noPermission(List<String> denied, boolean quick) {
        activity.startVideo();
    }
}
