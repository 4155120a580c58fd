/*
 * Clickable span for a comment's quoted user. Tapping it opens that user's home page through
 * ExpertNavigator, with navigation params that carry the article item id and article id held by
 * the TabloidCommentAdapter that created the span.
 */
package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.article.ArticleComment;
import com.dormevio.zhiyue.android.view.activity.jump.ArticleNavParams;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class QuoteUserClickListener extends TabloidCommentAdapter.ContentSpan {
    final TabloidCommentAdapter outer;

    final ArticleComment comment;

    QuoteUserClickListener(TabloidCommentAdapter outer, ArticleComment comment) {
        // ContentSpan is an inner class of TabloidCommentAdapter, so its constructor must be bound
        // to an enclosing adapter with outer.super().
        outer.super();
        this.outer = outer;
        this.comment = comment;
    }

    @Override
    public void onClick(View widget) {
        NBSActionInstrumentation.onClickEventEnter(widget, this);
        ArticleNavParams params = new ArticleNavParams(comment.getQuote().getUserId());
        params.setItemId(outer.articleItemId);
        params.setArticleId(outer.articleId);
        com.dormevio.zhiyue.android.view.activity.jump.ExpertNavigator.openHomePage(outer.activity,
                comment.getQuote().getUserId(), false, params);
        NBSActionInstrumentation.onClickEventExit();
    }
}
