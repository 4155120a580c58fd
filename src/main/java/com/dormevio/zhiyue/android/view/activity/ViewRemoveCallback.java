/*
 * Option handler that removes the picked image. It passes the view to ImageWorker.recycleViews,
 * clears the owner's draft and sets its bitmap to null; selectedId is not read, so every option
 * does the same.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.dormevio.zhiyue.android.utils.image.ImageWorker;

class ViewRemoveCallback implements ImagePickerHelper.OnOptionSelectedListener {

    final View view;
    final ImagePickerHelper owner;

    ViewRemoveCallback(ImagePickerHelper owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override public void onOptionSelected(int selectedId) {
        ImageWorker.recycleViews(view);
        owner.clearImageDraft();
        owner.setBitmap(null);
    }
}
