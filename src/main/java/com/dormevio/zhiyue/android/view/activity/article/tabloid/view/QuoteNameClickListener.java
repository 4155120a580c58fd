/*
 * Opens the quoted user's home page when the quote's name is tapped, with the same params and
 * target as the avatar listener.
 */
package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.article.ArticleComment;
import com.dormevio.zhiyue.android.view.activity.jump.ArticleNavParams;
import com.dormevio.zhiyue.android.view.activity.jump.ExpertNavigator;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class QuoteNameClickListener extends CommentListAdapter.CommentQuoteBase {
    final CommentListAdapter adapter;
    final ArticleComment comment;

    QuoteNameClickListener(CommentListAdapter adapter, ArticleComment comment) {
        // This qualified super call binds the adapter as the enclosing instance that the inner
        // CommentQuoteBase needs.
        adapter.super();
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The comment must carry a quote, since its user id seeds the params and is also passed on
        // to openHomePage.
        ArticleNavParams params = new ArticleNavParams(comment.getQuote().getUserId());
        params.setItemId(adapter.articleItemId);
        params.setArticleId(adapter.articleId);
        ExpertNavigator.openHomePage(adapter.activity, comment.getQuote().getUserId(), false, params);
        NBSActionInstrumentation.onClickEventExit();
    }
}
