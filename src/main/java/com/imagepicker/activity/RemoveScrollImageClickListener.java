/*
 * On tap, removes the item from the selection and its thumbnail from the strip, then redraws the
 * complete button.
 */
package com.imagepicker.activity;

import android.view.View;
import android.widget.ImageView;

import com.imagepicker.manager.SelectionManager;

/**
 * Removes the item from the selection and its thumbnail from the strip.
 */
class RemoveScrollImageClickListener implements View.OnClickListener {
    final ImagePreEditActivity activity;
    final ImageView iconView;
    final String path;
    final View itemView;

    RemoveScrollImageClickListener(ImagePreEditActivity activity, ImageView iconView, String path, View itemView) {
        this.activity = activity;
        this.iconView = iconView;
        this.path = path;
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        // The icon's listener is dropped first, so this removal runs at most once for this
        // thumbnail.
        iconView.setOnClickListener(null);
        SelectionManager.getInstance().removeSelectedPath(path);
        // Removing the path and the view together keeps the strip in the same order as the
        // selected paths, which EditPageChangeListener relies on.
        activity.scrollLayout.removeView(itemView);
        activity.updateCompleteButton();
    }
}
