/*
 * On click, builds an article from the holder's current article and passes it, with the context,
 * to the holder's share flow between the NBS enter and exit calls.
 */
package com.dormevio.zhiyue.android.article;

import android.content.Context;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class RepostClickListener implements View.OnClickListener {
    final BaseFeedViewHolder articleView;
    final Context context;

    RepostClickListener(BaseFeedViewHolder aV, Context context) {
        articleView = aV;
        this.context = context;
    }

    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Unlike EventReportClickListener, no event is logged after sharing.
        articleView.shareArticle(context, articleView.buildArticle(articleView.article));
        NBSActionInstrumentation.onClickEventExit();
    }
}
