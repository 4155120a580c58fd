/*
 * On tap, moves the edit preview's pager to the page of the thumbnail's path.
 */
package com.imagepicker.activity;

import android.view.View;

/**
 * Shows the page of the tapped thumbnail.
 */
class ScrollImageClickListener implements View.OnClickListener {
    final ImagePreEditActivity activity;
    final String path;

    ScrollImageClickListener(ImagePreEditActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onClick(View v) {
        int index = activity.adapter.indexOf(path);
        // A path the pager no longer holds gives -1 and is ignored.
        if (index >= 0) {
            activity.viewPager.setCurrentItem(index);
        }
    }
}
