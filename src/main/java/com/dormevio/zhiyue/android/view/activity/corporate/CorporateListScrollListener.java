/*
 * Passes list scroll events to the load controller. On each scroll it records the visible window
 * in controller fields, releases offscreen videos, and then forwards the event. On scroll-state
 * changes it pauses or resumes Glide image requests, and when the list comes to rest it also
 * starts auto-play for visible videos.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import android.widget.AbsListView;

import com.bumptech.glide.Glide;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;

/**
 * 滚动监听器
 */
class CorporateListScrollListener implements LoadMoreListView.OnScrollListener {
    final CorporateHomeLoadController owner;

    CorporateListScrollListener(CorporateHomeLoadController owner) {
        this.owner = owner;
    }

    @Override
    public void onScroll(AbsListView absListView,
                         int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        // videoCount gets the first visible position rather than a count. For example, if rows 5
        // to 8 are on screen, it becomes 5 and videoVisibleCount becomes 4.
        owner.videoCount = firstVisibleItem;
        owner.videoVisibleCount = visibleItemCount;
        owner.totalCount = totalItemCount;

        // The three fields are written first, so controller code that reads them during the two
        // calls below sees this event's values.
        owner.releaseOffscreenVideos(absListView);
        owner.onListScrolled(absListView, firstVisibleItem, visibleItemCount, totalItemCount);
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        switch (scrollState) {
            // Glide resumes its requests only when the list comes to rest, and visible videos auto-play then.
            // Touch scroll and fling both pause them. Other states change nothing.
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                Glide.with(owner.activity).resumeRequests();
                owner.autoPlayVideos(absListView);
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                Glide.with(owner.activity).pauseRequests();
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                Glide.with(owner.activity).pauseRequests();
                break;
        }
    }
}
