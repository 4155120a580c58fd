/*
 * Camera permission result handler for QrScanIntents.checkCameraAndScan. It holds the scan
 * screen's context, URL base and title, and opens the scanner only when every requested permission
 * was granted.
 */
package com.dormevio.zhiyue.android.view.activity.jump;

import android.content.Context;

import com.hjq.permissions.OnPermission;

import java.util.List;

final class CameraPermissionCallback implements OnPermission {
    final Context context;
    final String urlBase;
    final String title;

    CameraPermissionCallback(Context context, String urlBase, String title) {
        this.context = context;
        this.urlBase = urlBase;
        this.title = title;
    }

    @Override
    public void hasPermission(List<String> permissions, boolean isAllGranted) {
        if (isAllGranted) {
            QrScanIntents.startQrScan(context, urlBase, title, null);
        }
    }

    /**
     * A denial opens nothing and shows nothing.
     */
    @Override
    public void noPermission(List<String> permissions, boolean quick) {}
}
