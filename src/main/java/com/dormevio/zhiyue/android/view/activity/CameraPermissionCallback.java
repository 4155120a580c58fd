/*
 * Handles the result of the camera permission request by calling the host's startCamera on both
 * the granted and the denied path, so the outcome never stops the camera launch.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.hjq.permissions.OnPermission;

import java.util.List;

class CameraPermissionCallback implements OnPermission {
    final ImagePickerHost host;

    CameraPermissionCallback(ImagePickerHost host) {
        this.host = host;
    }

    @Override
    public void hasPermission(List<String> granted, boolean all) {
        this.host.startCamera();
    }

    @Override
    public void noPermission(List<String> denied, boolean quick) {
        this.host.startCamera();
    }
}
