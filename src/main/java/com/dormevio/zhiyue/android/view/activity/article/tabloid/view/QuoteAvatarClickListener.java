/*
 * Opens the home page of the user whose comment is quoted when the quote's avatar is tapped,
 * passing the adapter's article and item ids in ArticleNavParams.
 */
package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.article.ArticleComment;
import com.dormevio.zhiyue.android.view.activity.jump.ArticleNavParams;
import com.dormevio.zhiyue.android.view.activity.jump.ExpertNavigator;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class QuoteAvatarClickListener extends CommentListAdapter.CommentQuoteBase {
    final CommentListAdapter adapter;
    final ArticleComment comment;

    QuoteAvatarClickListener(CommentListAdapter adapter, ArticleComment comment) {
        // CommentQuoteBase is an inner class of the adapter, so this qualified super call binds
        // the adapter as its enclosing instance.
        adapter.super();
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // getQuote() must be non-null here; the quoted user's id both keys the params and selects
        // the page to open.
        ArticleNavParams params = new ArticleNavParams(comment.getQuote().getUserId());
        params.setItemId(adapter.articleItemId);
        params.setArticleId(adapter.articleId);
        ExpertNavigator.openHomePage(adapter.activity, comment.getQuote().getUserId(), false, params);
        NBSActionInstrumentation.onClickEventExit();
    }
}
