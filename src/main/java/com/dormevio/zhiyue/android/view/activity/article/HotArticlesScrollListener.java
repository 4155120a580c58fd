package com.dormevio.zhiyue.android.view.activity.article;

import android.widget.AbsListView;

import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;

/**
 * Keeps the visible rows of the hot list; videos scrolled away are released, and the visible one plays once
 * the list stops.
 */
class HotArticlesScrollListener implements LoadMoreListView.OnScrollListener {
    final HotArticlesActivity activity;

    HotArticlesScrollListener(HotArticlesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        activity.firstVisibleIndex = firstVisibleItem;
        activity.visibleItemCount = visibleItemCount;
        activity.totalCount = totalItemCount;
        activity.releaseInvisibleVideos(view);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            activity.playVisibleVideo(view);
        }
    }
}
