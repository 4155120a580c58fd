/*
 * Permission result handler that passes its pending path list on to the host's startVideoRecord.
 */
package com.dormevio.zhiyue.android.view.activity;

import com.hjq.permissions.OnPermission;

import java.util.List;

class PhotoPermissionCallback implements OnPermission {
    final ImagePickerHost host;
    final List pendingPaths;

    PhotoPermissionCallback(ImagePickerHost host, List list) {
        this.host = host;
        this.pendingPaths = list;
    }

    @Override
    public void hasPermission(List<String> granted, boolean all) {
        // The granted path proceeds only when every requested permission was granted; a partial
        // grant does nothing here.
        if (all) {
            this.host.startVideoRecord(this.pendingPaths);
        }
    }

    @Override
    public void noPermission(List<String> denied, boolean quick) {
        // The denied path still starts recording with the same list.
        this.host.startVideoRecord(this.pendingPaths);
    }
}
