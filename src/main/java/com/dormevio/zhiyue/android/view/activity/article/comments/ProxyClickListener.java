/*
 * Forwards a tap to the row by calling performClick on the holder's view. Whatever click listener
 * that view has then runs, as if the row itself had been tapped.
 */
package com.dormevio.zhiyue.android.view.activity.article.comments;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ProxyClickListener implements View.OnClickListener {
    final ArticleCommentCallbacks.CommentViewHolder outer;

    ProxyClickListener(ArticleCommentCallbacks.CommentViewHolder outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        this.outer.view.performClick();
        NBSActionInstrumentation.onClickEventExit();
    }
}
