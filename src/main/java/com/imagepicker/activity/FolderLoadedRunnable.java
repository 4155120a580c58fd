/*
 * Applies the result of a folder scan to the picker: it shows the first folder's media, builds the
 * folder popup with its click and dismiss listeners, and always closes the progress dialog.
 */
package com.imagepicker.activity;

import com.dormevio.zhiyue.android.R;
import com.imagepicker.bean.FolderItem;
import com.imagepicker.view.FolderPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载列表文件夹
 */
class FolderLoadedRunnable implements Runnable {
    final ImagePickerActivity.ImageLoadCallback callback;
    final List folders;

    FolderLoadedRunnable(ImagePickerActivity.ImageLoadCallback callback, List folders) {
        this.callback = callback;
        this.folders = folders;
    }

    @Override
    public void run() {
        // With no folders, the grid and popup are left untouched, so FolderClickListener has no
        // popup to show.
        if (!folders.isEmpty()) {
            // 默认加载第一个文件夹的图片
            callback.activity.images.addAll(((FolderItem) folders.get(0)).getImages());
            callback.activity.imageAdapter.notifyDataSetChanged();

            // The list is copied, so the popup holds its own list, separate from the caller's.
            callback.activity.folderItems = new ArrayList<>(folders);
            callback.activity.folderPopupWindow = new FolderPopupWindow(callback.activity, callback.activity.folderItems);
            callback.activity.folderPopupWindow.setAnimationStyle(R.style.imageFolderAnimator);
            callback.activity.folderPopupWindow.getFolderAdapter()
                    .setOnItemClickListener(callback.activity);

            callback.activity.folderPopupWindow.setOnDismissListener(
                    new PopupDismissListener(this));

            callback.activity.updateCompleteButton();
        }
        // This runs on both paths, so the dialog closes even when nothing was found.
        callback.activity.mProgressDialog.cancel();
    }
}
