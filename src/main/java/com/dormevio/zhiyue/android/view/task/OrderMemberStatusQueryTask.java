/*
 * Looks up statuses for a list of order ids in one call and gives MapTask the String-to-String map
 * returned by the member status manager.
 */
package com.dormevio.zhiyue.android.view.task;

import java.util.List;
import java.util.Map;

class OrderMemberStatusQueryTask extends MapTask {

    private final OrderTasks tasks;
    private final List orderIds;

    OrderMemberStatusQueryTask(OrderTasks tasks, List orderIds) {
        this.tasks = tasks;
        this.orderIds = orderIds;
    }

    @Override
    protected Map<String, String> requestMap() throws Exception {
        return tasks.zhiyueModel.getOrderManagers().getOrderMemberStatusManager().query(orderIds);
    }

}
