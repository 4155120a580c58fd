package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import com.dormevio.zhiyue.android.model.meta.article.ArticleComments;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

/**
 * One page of a comment's conversation: the first page (no cursor yet) fills the list, later pages
 * are appended, and the page's cursor is kept for the next request ("-1" when there is none).
 */
class TabloidCommentLoadCallback implements AsyncQueryTask.LoadCallback {
    final TabloidCommentTalkActivity activity;

    TabloidCommentLoadCallback(TabloidCommentTalkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void handle(Exception e, Object result, int count) {
        activity.refreshLayout.endLoadingMore();
        ArticleComments comments = (ArticleComments) result;
        if (comments == null) {
            activity.notice("获取数据失败" + (e != null ? e.getMessage() : ""));
            return;
        }
        if (activity.next == null) {
            activity.commentAdapter.setData(comments.getItems());
        } else {
            activity.commentAdapter.addMoreData(comments.getItems());
        }
        activity.next = comments.getNext();
    }
}
