/*
 * Starts the clip delete task for the stored item id when the dialog button is clicked. The result
 * goes to DeleteClipCallback, which reads the adapter, item id and clip id back from this
 * listener.
 */
package com.dormevio.zhiyue.android.view.activity.card;

import android.view.View;

import com.dormevio.zhiyue.android.view.task.ClipDeleteTask;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class DeleteClipClickListener implements AlertDialogBuilder.ClickListener {
    DeleteClipClickListener(ClipListAdapter adapter, String itemId, String clipId) {
        this.adapter = adapter;
        this.itemId = itemId;
        this.clipId = clipId;
    }

    final ClipListAdapter adapter;
    final String itemId;
    /**
     * Not passed to the task; the callback uses it to remove the stored clip after a successful
     * delete.
     */
    final String clipId;

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        new ClipDeleteTask(adapter.host.getZhiyueModel(),
                itemId).start(new
                DeleteClipCallback(this));
        NBSActionInstrumentation.onClickEventExit();
    }
}
