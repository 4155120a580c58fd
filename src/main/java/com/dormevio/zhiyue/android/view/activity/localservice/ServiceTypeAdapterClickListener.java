/*
 * Handles a tap on one service type row. It tells the adapter's selection listener, if one is set,
 * which type was picked. It then records the row's position as selected and redraws the list, all
 * between instrumentation enter and exit hooks.
 */
package com.dormevio.zhiyue.android.view.activity.localservice;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.localservice.ServiceTypeMeta;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Type adapter click listener
 */
@NBSInstrumented
class ServiceTypeAdapterClickListener implements View.OnClickListener {
    final ServiceTypeActivity.TypeAdapter adapter;
    final ServiceTypeMeta meta;
    final int position;

    ServiceTypeAdapterClickListener(ServiceTypeActivity.TypeAdapter adapter, ServiceTypeMeta meta, int position){
        this.adapter = adapter;
        this.meta = meta;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The listener is optional, and the selected position is updated even when none is set.
        if (adapter.selectionListener != null) {
            adapter.selectionListener.onTypeSelected(meta);
        }
        // The position is stored before the redraw, so the redrawn rows can reflect the new
        // selection.
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
        NBSActionInstrumentation.onClickEventExit();
    }
}
