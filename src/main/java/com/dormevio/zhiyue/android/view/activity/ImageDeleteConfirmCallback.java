/*
 * Removes one image from an ImageGridView list once the user confirms deletion in the item-action
 * menu opened by ImageDeleteClickListener.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.dormevio.zhiyue.android.utils.image.ImageWorker;

class ImageDeleteConfirmCallback implements BaseImageUploadController.ConfirmCallback {

    final View view;

    final ImageDeleteClickListener owner;

    ImageDeleteConfirmCallback(ImageDeleteClickListener owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onDeleteConfirmed(int which) {
        // Only choice 0 deletes; any other index leaves the list untouched. The view's images are
        // recycled before the entry is removed, then the adapter refreshes and the picker
        // listener, if set, is told the set changed.
        if (which == 0) {
            ImageWorker.recycleViews(view);
            owner.adapter.imageList.remove(owner.position);
            owner.adapter.notifyDataSetChanged();
            if (owner.adapter.imageGridView.pickerListener != null) {
                owner.adapter.imageGridView.pickerListener.onImagesChanged();
            }
        }
    }

}
