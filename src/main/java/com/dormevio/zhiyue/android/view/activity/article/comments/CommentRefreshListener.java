/*
 * Handles pull-to-refresh for a controller set up through setRefreshListener. If no load-more is
 * running, it resets the footer to its no-more form and either calls the caller's
 * OnRefreshListener or reloads. If a load-more is running, it ends the pull at once so that two
 * loads never overlap.
 */
package com.dormevio.zhiyue.android.view.activity.article.comments;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * listview---下拉刷新
 */
class CommentRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    final ArticleCommentController outer;
    final ArticleCommentController.OnRefreshListener refreshListener;

    CommentRefreshListener(ArticleCommentController outer, ArticleCommentController.OnRefreshListener refreshListener) {
        this.outer = outer;
        this.refreshListener = refreshListener;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        if (!outer.listView.isLoadingMore()) {
            if (outer.heightenNoMore) {
                outer.listView.setNoMoreDataHeighten();
            } else {
                outer.listView.setNoMoreData();
            }
            if (refreshListener != null) {
                refreshListener.onRefresh();
            } else {
                outer.reload();
            }
        } else {
            outer.stopRefreshing();
        }
    }

}
