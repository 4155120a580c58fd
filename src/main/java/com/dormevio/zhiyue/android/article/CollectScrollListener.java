/*
 * Forwards list scroll events to the profile controller. Every scroll stores the first visible
 * position, the visible count and the total count on the controller, releases videos that have
 * left the view, and then calls the controller's own scroll handler. A change of scroll state
 * pauses image requests while the list moves. When the list stops, it resumes them and plays the
 * visible video.
 */
package com.dormevio.zhiyue.android.article;

import android.widget.AbsListView;

import com.bumptech.glide.Glide;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;

class CollectScrollListener implements LoadMoreListView.OnScrollListener {
    final OtherProfileActivitiesController fragment;

    CollectScrollListener(OtherProfileActivitiesController otherProfileActivitiesController) {
        this.fragment = otherProfileActivitiesController;
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // page holds the first visible position, not a page number.
        this.fragment.page = firstVisibleItem;
        this.fragment.visibleVideoCount = visibleItemCount;
        this.fragment.totalCount = totalItemCount;
        this.fragment.releaseVideosOutOfView(absListView);
        this.fragment.onListScroll(absListView, firstVisibleItem, visibleItemCount, totalItemCount);
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // The cases are the AbsListView scroll states: 0 idle, 1 touch scroll and 2 fling.
        switch (scrollState) {
            case 0:
                Glide.with(this.fragment.activity).resumeRequests();
                this.fragment.playVisibleVideo(absListView);
                return;
            case 1:
            case 2:
                Glide.with(this.fragment.activity).pauseRequests();
                return;
            default:
                return;
        }
    }
}
