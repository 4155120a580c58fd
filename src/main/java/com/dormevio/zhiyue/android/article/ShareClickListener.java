/*
 * On click, shares the holder's current article, converted by buildArticle, using the given
 * context, between the NBS enter and exit calls.
 */
package com.dormevio.zhiyue.android.article;

import android.content.Context;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ShareClickListener implements View.OnClickListener {
    final BaseFeedViewHolder articleView;
    final Context context;

    ShareClickListener(BaseFeedViewHolder aV, Context context) {
        articleView = aV;
        this.context = context;
    }

    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The article is read at click time, so whatever article the holder has bound at that
        // moment is the one shared.
        articleView.shareArticle(context, articleView.buildArticle(articleView.article));
        NBSActionInstrumentation.onClickEventExit();
    }
}
