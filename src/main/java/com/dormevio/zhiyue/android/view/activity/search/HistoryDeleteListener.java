/*
 * Handles a tap on a history row's delete button by removing that row's word from the activity's
 * history store and then rebuilding the history list from the store.
 */
package com.dormevio.zhiyue.android.view.activity.search;

import android.view.View;

import com.dormevio.zhiyue.android.store.SearchHistory;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class HistoryDeleteListener implements View.OnClickListener {

    final NewSearchActivity.HistoryAdapter historyAdapter;
    final String word;

    HistoryDeleteListener(NewSearchActivity.HistoryAdapter adapter, String word) {
        this.historyAdapter = adapter;
        this.word = word;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The entry to delete is passed as a new SearchHistory built from the bound word.
        historyAdapter.activity.historyStore.deleteWord(new SearchHistory(word));
        // Rereading the store recomputes the collapsed or full list and the visibility of the
        // history section and its buttons.
        historyAdapter.activity.refreshHistory();
        NBSActionInstrumentation.onClickEventExit();
    }
}
