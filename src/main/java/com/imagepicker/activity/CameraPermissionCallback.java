/*
 * Receives the outcome of a camera permission request and, on grant or denial alike, hands control
 * back to the picker's startCamera; neither the permission lists nor the flags are read.
 */
package com.imagepicker.activity;

import com.hjq.permissions.OnPermission;

import java.util.List;

class CameraPermissionCallback implements OnPermission {
    final ImagePickerActivity activity;

    CameraPermissionCallback(ImagePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void hasPermission(List<String> granted, boolean isAll) {
        activity.startCamera();
    }

    @Override
    public void noPermission(List<String> denied, boolean quick) {
        activity.startCamera();
    }
}
