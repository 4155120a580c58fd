/*
 * Load-more hook that CommentListView installs while more pages exist. onLoadMore asks the
 * controller for the next page, and returns false without loading when a load-more or pull refresh
 * is already running.
 */
package com.dormevio.zhiyue.android.view.activity.article.comment;

import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;

class CommentLoadMoreListener implements LoadMoreListView.LoadMoreCallback {
    final CommentListView controller;

    CommentLoadMoreListener(CommentListView commentListView) {
        this.controller = commentListView;
    }

    @Override
    public boolean onLoadMore() {
        if (this.controller.listView.isLoadingMore() || this.controller.listView.isRefreshing()) {
            return false;
        }
        this.controller.loadMore(this.controller.commentLoader);
        return true;
    }
}
