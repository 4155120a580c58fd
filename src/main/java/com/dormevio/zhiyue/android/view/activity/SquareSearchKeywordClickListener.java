/*
 * Click handler bound to one hot keyword view. A click runs doSearch on the holder's activity with
 * the keyword captured at construction, between the instrumentation enter and exit calls.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class SquareSearchKeywordClickListener implements View.OnClickListener {

    final SquareSearchActivity.KeywordViewHolder holder;
    final String keyword;

    SquareSearchKeywordClickListener(SquareSearchActivity.KeywordViewHolder holder, String keyword) {
        this.holder = holder;
        this.keyword = keyword;

    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        holder.activity.doSearch(keyword);
        NBSActionInstrumentation.onClickEventExit();
    }
}
