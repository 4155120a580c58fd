/*
 * Pull-to-refresh handler for the comment list. A pull puts the footer into its no-more state and
 * hands the refresh to the caller's CommentRefreshCallback, or to the controller's reload when
 * none was given.
 */
package com.dormevio.zhiyue.android.view.activity.article.comment;

import android.widget.ListView;

import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class CommentRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final CommentListView controller;
    final LoadMoreListView listView;
    final CommentListView.CommentRefreshCallback refreshCallback;

    CommentRefreshListener(CommentListView commentListView, LoadMoreListView loadMoreListView, CommentListView.CommentRefreshCallback commentRefreshCallback) {
        this.controller = commentListView;
        this.listView = loadMoreListView;
        this.refreshCallback = commentRefreshCallback;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // A pull that arrives during a load-more is dropped and its indicator closed at once, so
        // no reload starts alongside the running page load.
        if (!this.listView.isLoadingMore()) {
            this.listView.setNoMoreData();
            if (this.refreshCallback != null) {
                this.refreshCallback.onRefresh();
            } else {
                this.controller.reload();
            }
        } else {
            this.controller.finishRefresh();
        }
    }
}
