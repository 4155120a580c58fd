/*
 * Click handler for a word row that shares WordViewHolder with SquareSearchHistoryClickListener.
 * Where that listener deletes the word, this one runs doSearch on the holder's activity with the
 * word captured when the listener was bound.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class SquareSearchWordClickListener implements View.OnClickListener {

    final SquareSearchActivity.WordViewHolder holder;
    final String word;

    SquareSearchWordClickListener(SquareSearchActivity.WordViewHolder holder, String word) {
        this.holder = holder;
        this.word = word;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        holder.activity.doSearch(word);
        NBSActionInstrumentation.onClickEventExit();
    }
}
