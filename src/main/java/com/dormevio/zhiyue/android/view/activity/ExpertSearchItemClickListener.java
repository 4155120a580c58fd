/*
 * Searches for a tapped suggestion row. The keyword at this row's position fills the search box
 * and becomes the activity's keyword; then refreshing begins and the activity commits.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ExpertSearchItemClickListener implements View.OnClickListener {
    final ExpertSearchActivity.KeywordAdapter adapter;
    /**
     * Captured when the listener is built, while the list is read at tap time, so the adapter's
     * list must still hold this index.
     */
    final int position;

    ExpertSearchItemClickListener(ExpertSearchActivity.KeywordAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);

        // Nothing here makes the view clickable again; it stays disabled until other code resets
        // it.
        v.setClickable(false);//防重复点击
        this.adapter.activity.searchInput.setText(adapter.mList.get(position));
        this.adapter.activity.keyword = adapter.mList.get(position);
        this.adapter.activity.refreshLayout.beginRefreshing();
        this.adapter.activity.commit();

        NBSActionInstrumentation.onClickEventExit();
    }
}
