/*
 * Reports a tap on a service row's selection area to the adapter's item listener, passing the row
 * position and that row's case id, inside the agent's click enter and exit calls.
 */
package com.dormevio.zhiyue.android.view.activity.homepage.showcase;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.ShowCase;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ServiceItemClickListener implements View.OnClickListener {
    final ServiceAdapter adapter;
    final int position;

    ServiceItemClickListener(ServiceAdapter serviceAdapter, int i) {
        this.adapter = serviceAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The case id is read at click time from the adapter's current list, so the position must
        // still be within it. The adapter's listener must already be set.
        this.adapter.itemClickListener.onItemClick(view, this.position, this.adapter.data.get(this.position).getCaseId());
        NBSActionInstrumentation.onClickEventExit();
    }
}
