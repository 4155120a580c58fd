/*
 * Switches the publish screen's image area whenever the selection changes. With at least one
 * image, the add button is hidden and the scroll strip is shown; otherwise the reverse happens, so
 * exactly one of the two is visible.
 */
package com.dormevio.zhiyue.android.view.activity.localservice;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.HorizontalImageUploadController;

class ImageListChangedListener implements HorizontalImageUploadController.SelectionCallback {
        final PublishServiceActivity activity;

        ImageListChangedListener(PublishServiceActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSelectionChanged() {
            // A null image list is handled the same as an empty one.
            if (activity.imageAdapter.getImageInfos() != null && activity.imageAdapter.getImageInfos().size() > 0) {
                activity.addImagesButton.setVisibility(View.GONE);
                activity.imageScroll.setVisibility(View.VISIBLE);
            } else {
                activity.addImagesButton.setVisibility(View.VISIBLE);
                activity.imageScroll.setVisibility(View.GONE);
            }
        }
    }
