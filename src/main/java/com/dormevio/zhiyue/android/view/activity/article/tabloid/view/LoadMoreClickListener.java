/*
 * Click handler that requests the next earlier issue on the article screen by calling
 * loadMoreDetail with activity.next. needScroll is set first because TabloidEarlierLoadCallback
 * reads it when the result arrives to decide whether to scroll to the new articles.
 */
package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class LoadMoreClickListener implements View.OnClickListener {

    final TabloidEarlyArticlesActivity activity;

    LoadMoreClickListener(TabloidEarlyArticlesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        activity.needScroll = true;
        activity.loadMoreDetail(activity.next);
        NBSActionInstrumentation.onClickEventExit();
    }
}
