/*
 * Acts on the answer to a delete confirmation for one picker cell. Choice 0 removes that entry
 * from the adapter's list, redraws the grid and tells the remove listener, if one is set.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.dormevio.zhiyue.android.utils.image.ImageWorker;

class DeleteConfirmListener implements BaseImageUploadController.ConfirmCallback {

    private final ImagePickerViewItemClickListener outer;
    private final View view;

    DeleteConfirmListener(ImagePickerViewItemClickListener outer, View view) {
        this.outer = outer;
        this.view = view;
    }

    @Override
    public void onDeleteConfirmed(int which) {
        if (which == 0) {
            // 确定删除
            ImageWorker.recycleViews(view);
            outer.adapter.imageList.remove(outer.position);
            outer.adapter.notifyDataSetChanged();

            if (outer.adapter.outer.removeListener != null) {
                outer.adapter.outer.removeListener.onImageRemoved();
            }
        }
    }
}
