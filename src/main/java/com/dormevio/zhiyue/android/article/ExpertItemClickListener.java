/*
 * Click handler for one cell of the expert field grid. It opens ExpertSuggestionActivity for the
 * field at the captured position, reading its id and name from the adapter's current list.
 */
package com.dormevio.zhiyue.android.article;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.vip.account.ExpertSuggestionActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ExpertItemClickListener implements View.OnClickListener {
    final ExpertListController.ExpertNameAdapter adapter;
    final int position;

    ExpertItemClickListener(ExpertListController.ExpertNameAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        // Reads mList at click time, so the position must still be valid if setData has replaced
        // the list since the cell was built.
        ExpertSuggestionActivity.start(adapter.owner.activity,
                adapter.mList.get(position).getId(),
                adapter.mList.get(position).getName());
        NBSActionInstrumentation.onClickEventExit();
    }
}
