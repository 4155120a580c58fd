/*
 * Handles a tap on a history row by starting a search for that row's word; startSearch saves the
 * word to history again, opens the results screen and closes the search activity.
 */
package com.dormevio.zhiyue.android.view.activity.search;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class HistoryItemClickListener implements View.OnClickListener {

    final NewSearchActivity.HistoryAdapter historyAdapter;
    final String word;

    HistoryItemClickListener(NewSearchActivity.HistoryAdapter a, String w) {
        this.historyAdapter = a;
        this.word = w;
    }

    @Override
    public void onClick(View arg0) {
        NBSActionInstrumentation.onClickEventEnter(arg0, this);
        historyAdapter.activity.startSearch(word);
        NBSActionInstrumentation.onClickEventExit();
    }
}
