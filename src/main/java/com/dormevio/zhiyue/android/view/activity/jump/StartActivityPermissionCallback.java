/*
 * Permission result handler for QrScanIntents.startQrScanForResult. It holds a prepared intent and
 * request code, and starts the intent for a result only when every requested permission was
 * granted.
 */
package com.dormevio.zhiyue.android.view.activity.jump;

import android.app.Activity;
import android.content.Intent;

import com.hjq.permissions.OnPermission;

import java.util.List;

final class StartActivityPermissionCallback implements OnPermission {
    final Activity activity;
    final Intent intent;
    final int requestCode;

    StartActivityPermissionCallback(Activity activity, Intent intent, int requestCode) {
        this.activity = activity;
        this.intent = intent;
        this.requestCode = requestCode;
    }

    @Override
    public void hasPermission(List<String> permissions, boolean isAllGranted) {
        if (isAllGranted) {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * A denial starts nothing, so the caller receives no result at all.
     */
    @Override
    public void noPermission(List<String> permissions, boolean quick) {
        
    }
}
