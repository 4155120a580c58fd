/*
 * Requests the next earlier issue on click, passing the activity's next id that was stored from
 * the last loaded result.
 */
package com.dormevio.zhiyue.android.view.activity.article.tabloid.view;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class NextPageClickListener implements android.view.View.OnClickListener {
    final TabloidListActivity activity;

    NextPageClickListener(TabloidListActivity tabloidlistactivity) {
        super();
        activity = tabloidlistactivity;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Set before loading so that the scroll listener stops rewriting the header texts and the
        // earlier-data callback scrolls to the new items. The scroll listener clears it when
        // scrolling goes idle.
        activity.loadingMore = true;
        activity.loadMoreTabloid(activity.next);
        NBSActionInstrumentation.onClickEventExit();
    }
}
