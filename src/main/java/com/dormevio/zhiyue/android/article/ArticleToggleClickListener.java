/*
 * Opens the held feed item's article on click, between NBS click instrumentation calls.
 */
package com.dormevio.zhiyue.android.article;

import android.content.Context;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ArticleToggleClickListener implements View.OnClickListener {
    final BaseFeedViewHolder articleView;
    final Context context;
    final int flagValue;

    ArticleToggleClickListener(BaseFeedViewHolder aV, Context context, int i) {
        articleView = aV;
        this.context = context;
        flagValue = i;
    }

    public void onClick(View v) {
        // Enter and exit bracket the handler, so exit must stay the last statement.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Any positive flagValue passes true, and zero or negative passes false; for example 1
        // gives true and 0 gives false.
        articleView.openArticle(context, articleView.article, flagValue > 0);
        NBSActionInstrumentation.onClickEventExit();
    }
}
