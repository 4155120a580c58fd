/*
 * Forwards taps exactly like ProxyClickListener: performClick runs on the holder's view, so both
 * listeners end in the same row click.
 */
package com.dormevio.zhiyue.android.view.activity.article.comments;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class SecondProxyClickListener implements View.OnClickListener {
    final ArticleCommentCallbacks.CommentViewHolder outer;

    SecondProxyClickListener(ArticleCommentCallbacks.CommentViewHolder outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        this.outer.view.performClick();
        NBSActionInstrumentation.onClickEventExit();
    }
}
