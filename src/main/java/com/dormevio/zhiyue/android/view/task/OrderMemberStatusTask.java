/*
 * Fetches one member status by id from the order member status manager.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.model.manager.OrderMemberStatusManager;

/**
 * Loads one member status through OrderTasks.MemberStatusTask.
 */
class OrderMemberStatusTask extends OrderTasks.MemberStatusTask {

    private final OrderTasks tasks;
    private final String id;

    OrderMemberStatusTask(OrderTasks tasks, String id) {
        // MemberStatusTask is an inner class of OrderTasks; tasks.super() makes tasks its
        // enclosing instance.
        tasks.super();
        this.tasks = tasks;
        this.id = id;
    }

    @Override
    protected OrderMemberStatusManager.Status loadMemberStatus() throws Exception {
        return tasks.zhiyueModel.getOrderManagers().getOrderMemberStatusManager().get(id);
    }

}
