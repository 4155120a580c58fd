/*
 * Receives a page of article comments over HTTP and feeds it to the detail activity. onResponse
 * turns a failed response into an IOException and a successful one into parsed ArticleComments,
 * then passes either to showComments. That method stops the refresh and load-more spinners,
 * reports errors and loads items into the adapter. On the first delivery only, it also renders the
 * list and may schedule a scroll to the comments. It shares the activity's isFirst flag and next
 * cursor.
 */
package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import com.dormevio.zhiyue.android.model.meta.article.ArticleComments;
import com.okhttplib.callback.CallbackOk;
import com.okhttplib.HttpInfo;

import java.io.IOException;

class CommentsLoadCallback extends CallbackOk<ArticleComments> {

    final TabloidArticleDetailActivity activity;

    CommentsLoadCallback(TabloidArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(HttpInfo info) throws IOException {
        super.onResponse(info);
        // On failure the data is passed as null, so showComments takes its error branch.
        Exception e = info.isSuccessful() ? null : new IOException(info.getRetDetail());
        showComments(e, info.isSuccessful() ? (ArticleComments) info.getData() : null, 0);
    }

    @Override
    public Class<ArticleComments> parserResultBean() {
        return ArticleComments.class;
    }

    
    public void showComments(Exception e, ArticleComments articleComments, int flowIndex) {
        // Both spinners stop before any check, so they also end on failure.
        activity.refreshLayout.endRefreshing();
        
        
        activity.refreshLayout.endLoadingMore();
        
        if (e != null && articleComments == null) {
            activity.notice("获取数据失败" + e.getMessage());
            return;
        }

        if (articleComments != null) {

            // An empty or missing item list leaves the adapter data and the next cursor as they
            // were.
            if (articleComments.getItems() != null && articleComments.getItems().size() > 0) {
                activity.commentAdapter.setData(articleComments.getItems());
                activity.next = articleComments.getNext();
            }
            // This still triggers on an empty first page: the activity gets the empty list and the
            // flag is cleared anyway.
            if (activity.isFirst) { // 只加载第一次

                activity.showComments(articleComments.getItems());

                activity.commentAdapter.notifyDataSetChangedWrapper();

                // 跳转到评论区域
                if (activity.isFirst && activity.getIntent() != null && activity.getIntent().getBooleanExtra("TABLOID_ARTICLE_JUMP_COMMENT", false)) {
                    // Posted to the recycler view to run once, 1500 ms later.
                    activity.recyclerView.postDelayed(new ScrollTask(this), 1500);
                }
                activity.isFirst = false;
            }
        }
    }
}
