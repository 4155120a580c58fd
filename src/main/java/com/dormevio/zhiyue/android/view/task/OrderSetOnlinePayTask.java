/*
 * Enables or disables online payment for targetId through orderSetOnlinePay in the defined-list
 * manager, and returns its ActionMessage.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;

class OrderSetOnlinePayTask extends AsyncQueryTask<ActionMessage> {

    private final OrderTasks tasks;
    private final String targetId;
    private final boolean enabled;

    OrderSetOnlinePayTask(OrderTasks tasks, String targetId, boolean enabled) {
        this.tasks = tasks;
        this.targetId = targetId;
        this.enabled = enabled;
    }

    @Override
    protected void query(AsyncQueryTask<ActionMessage>.QueryResult result) throws Exception {
        try {
            result.result = tasks.zhiyueModel.getOrderManagers().getOrderDefinedListManager()
                        .orderSetOnlinePay(targetId, enabled);
        } catch (Exception e) {
            // Any failure of the call is stored in result.error instead of leaving query, and
            // result.result is then left unassigned.
            result.error = e;
        }
    }

}
