/*
 * Pull-to-refresh handler that the controller constructor installs when pullRefresh is true. It
 * works like CommentRefreshListener but checks the list view it was given. While a load-more runs,
 * it only ends the pull. Otherwise it resets the footer, using the tall form when heightenNoMore
 * is set, and hands off to the caller's OnRefreshListener or falls back to reload().
 */
package com.dormevio.zhiyue.android.view.activity.article.comments;

import android.widget.ListView;

import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * listview---下拉刷新
 */
class ForumRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    final ArticleCommentController outer;
    final LoadMoreListView listView;
    final ArticleCommentController.OnRefreshListener refreshListener;

    ForumRefreshListener(
            ArticleCommentController outer,
            LoadMoreListView listView,
            ArticleCommentController.OnRefreshListener refreshListener) {
        this.outer = outer;
        this.listView = listView;
        this.refreshListener = refreshListener;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        if (!listView.isLoadingMore()) {
            if (outer.heightenNoMore) {
                listView.setNoMoreDataHeighten();
            } else {
                listView.setNoMoreData();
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
