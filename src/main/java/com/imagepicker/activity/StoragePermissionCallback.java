/*
 * Gates media loading on the storage permission: a grant, full or partial, starts loadImages,
 * while a denial shows the permission tip and closes the picker.
 */
package com.imagepicker.activity;

import android.widget.Toast;

import com.dormevio.zhiyue.android.R;
import com.hjq.permissions.OnPermission;

import java.util.List;

class StoragePermissionCallback implements OnPermission {
    final ImagePickerActivity activity;

    StoragePermissionCallback(ImagePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void hasPermission(List<String> granted, boolean isAll) {
        activity.loadImages();
    }

    @Override
    public void noPermission(List<String> denied, boolean quick) {
        Toast.makeText(activity.getActivity(), activity.getString(R.string.imagepicker_permission_tip), Toast.LENGTH_SHORT).show();
        // Finishing here closes the picker without loading any media.
        activity.finish();
    }
}
