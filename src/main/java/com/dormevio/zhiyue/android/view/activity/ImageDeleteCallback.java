/*
 * Confirmation handler for removing one image from the picker grid; it reaches the grid adapter
 * through the item click listener that created it.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.dormevio.zhiyue.android.utils.image.ImageWorker;

class ImageDeleteCallback implements BaseImageUploadController.ConfirmCallback {
    final View view;
    final ImageItemClickListener itemClickListener;

    ImageDeleteCallback(ImageItemClickListener clickListener, View view) {
        this.itemClickListener = clickListener;
        this.view = view;
    }

    @Override
    public void onDeleteConfirmed(int which) {
        // Only choice 0 deletes; any other index leaves the grid untouched. The view's images are
        // recycled first, then the entry at the captured position is removed from the adapter
        // list, which setList holds by reference, and the grid redraws before removeListener is
        // told.
        if (which == 0) {
            ImageWorker.recycleViews(this.view);
            this.itemClickListener.adapter.imageList.remove(this.itemClickListener.position);
            this.itemClickListener.adapter.notifyDataSetChanged();
            if (this.itemClickListener.adapter.outer.removeListener != null) {
                this.itemClickListener.adapter.outer.removeListener.onImageRemoved();
            }
        }
    }
}
