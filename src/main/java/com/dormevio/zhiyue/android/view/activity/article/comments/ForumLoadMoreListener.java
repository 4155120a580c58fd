/*
 * Load-more callback installed by updateNoMoreState while pages remain. It requests the next page
 * only when neither a load-more nor a refresh is running, and returns false when it skips the
 * request.
 */
package com.dormevio.zhiyue.android.view.activity.article.comments;

import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;

/**
 * 加载更多
 */
class ForumLoadMoreListener implements LoadMoreListView.LoadMoreCallback {
    final ArticleCommentController outer;

    ForumLoadMoreListener(ArticleCommentController outer) {
        this.outer = outer;
    }

    @Override
    public boolean onLoadMore() {
        if (!outer.listView.isLoadingMore() && !outer.listView.isRefreshing()) {
            outer.loadNextComments(outer.commentLoader);
        } else {
            return false;
        }
        return true;
    }

}
