/*
 * A clickable span over a quoted user's name that opens that user's home page, passing the
 * adapter's article and item ids in ArticleNavParams.
 */
package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.article.ArticleComment;
import com.dormevio.zhiyue.android.view.activity.jump.ArticleNavParams;
import com.dormevio.zhiyue.android.view.activity.jump.ExpertNavigator;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 被引用用户名点击，打开该用户主页
 */
@NBSInstrumented
class QuoteUserSpan extends TabloidCommentAdapter.ContentSpan {

    final TabloidCommentAdapter holder;

    final ArticleComment comment;

    QuoteUserSpan(TabloidCommentAdapter tabloidCommentAdapter, ArticleComment articleComment) {
        // ContentSpan is an inner class of TabloidCommentAdapter, so its constructor must be bound
        // to an adapter instance through this qualified super call.
        tabloidCommentAdapter.super();
        this.holder = tabloidCommentAdapter;
        this.comment = articleComment;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view,this);
        // The comment must have a quote; its user id fills both the params and the open call.
        ArticleNavParams navParams = new ArticleNavParams(comment.getQuote()
                .getUserId());
        navParams.setItemId(holder.articleItemId);
        navParams.setArticleId(holder.articleId);
        ExpertNavigator.openHomePage(holder.activity, comment.getQuote().getUserId(), false, navParams);
        NBSActionInstrumentation.onClickEventExit();
    }
}
