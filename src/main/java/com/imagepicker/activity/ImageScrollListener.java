/*
 * Keeps the picker's scroll position current by calling updateScrollPosition on every scroll-state
 * change and every scroll step of the RecyclerView it is attached to.
 */
package com.imagepicker.activity;

import androidx.recyclerview.widget.RecyclerView;

class ImageScrollListener extends RecyclerView.OnScrollListener {
    final ImagePickerActivity activity;

    ImageScrollListener(ImagePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        activity.updateScrollPosition();
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // This runs on each scroll step, so updateScrollPosition is called often during a fling.
        activity.updateScrollPosition();
    }
}
