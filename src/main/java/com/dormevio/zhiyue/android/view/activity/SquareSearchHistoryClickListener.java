/*
 * Click handler that deletes one word from the search history store and then refreshes the history
 * list on the holder's activity. The word is captured at construction, so the listener removes the
 * word it was bound with, whatever the holder shows later.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.dormevio.zhiyue.android.store.SearchHistory;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class SquareSearchHistoryClickListener implements View.OnClickListener {

    final SquareSearchActivity.WordViewHolder holder;
    final String word;

    SquareSearchHistoryClickListener(SquareSearchActivity.WordViewHolder holder, String word) {
        this.holder = holder;
        this.word = word;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Deletion goes through a new SearchHistory built from the word.
        holder.activity.searchHistoryStore.deleteWord(new SearchHistory(word));
        holder.activity.refreshHistory();
        NBSActionInstrumentation.onClickEventExit();
    }
}
