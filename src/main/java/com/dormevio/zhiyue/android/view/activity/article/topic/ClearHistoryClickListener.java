/*
 * Clears the subject search history from its store and from the adapter, then shows the empty
 * view.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Empties the subject search history, in the store and on screen.
 */
@NBSInstrumented
class ClearHistoryClickListener implements View.OnClickListener {
    final SubjectSearchActivity activity;

    ClearHistoryClickListener(SubjectSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The store is cleared first, so store and list are both empty when the empty view
        // appears. This call runs in the click handler, while the history loads go through
        // AsyncQueryTask.
        activity.historyStore.clear();
        activity.historyAdapter.clearData();
        activity.emptyView.setVisibility(View.VISIBLE);
        NBSActionInstrumentation.onClickEventExit();
    }
}
