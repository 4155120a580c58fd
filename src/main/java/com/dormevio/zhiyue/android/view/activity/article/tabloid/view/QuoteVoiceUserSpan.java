/*
 * Opens the quoted user's home page when the @name span in a voice comment is tapped, and takes
 * its look from PlainLinkSpan.
 */
package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.CommentBvo;
import com.dormevio.zhiyue.android.view.activity.jump.ArticleNavParams;
import com.dormevio.zhiyue.android.view.activity.jump.ExpertNavigator;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class QuoteVoiceUserSpan extends HotCommentAdapter.PlainLinkSpan {
    final CommentBvo comment;
    final HotCommentAdapter adapter;

    QuoteVoiceUserSpan(HotCommentAdapter adapter, CommentBvo comment) {
        // PlainLinkSpan is an inner class of HotCommentAdapter, so its constructor needs the
        // adapter as the enclosing instance.
        adapter.super();
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onClick(View widget) {
        NBSActionInstrumentation.onClickEventEnter(widget, this);
        // getView attaches this span only when the quote exists and has a name, so getQuote() is
        // non-null here. The article id travels in the navigation params.
        ArticleNavParams params = new ArticleNavParams(comment.getQuote().getUserId());
        params.setArticleId(comment.getArticleId());
        ExpertNavigator.openHomePage(adapter.activity, comment.getQuote().getUserId(), false, params);
        NBSActionInstrumentation.onClickEventExit();
    }

}
