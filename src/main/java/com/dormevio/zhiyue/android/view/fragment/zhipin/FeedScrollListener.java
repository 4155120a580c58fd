/*
 * Scroll listener for the feed list. It ignores scroll-state changes and passes every scroll
 * update, with its first-visible, visible and total counts, straight to the fragment's
 * handleScroll.
 */
package com.dormevio.zhiyue.android.view.fragment.zhipin;

import android.widget.AbsListView;

import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;

class FeedScrollListener implements LoadMoreListView.OnScrollListener {
    final ZhipinJobResumeFragment outer;

    FeedScrollListener(final ZhipinJobResumeFragment zhipinJobResumeFragment) {
        this.outer = zhipinJobResumeFragment;
    }


    @Override
    public void onScrollStateChanged(final AbsListView absListView, final int scrollState) {
    }

    @Override
    public void onScroll(final AbsListView absListView, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
        this.outer.handleScroll(absListView, firstVisibleItem, visibleItemCount, totalItemCount);
    }
}
