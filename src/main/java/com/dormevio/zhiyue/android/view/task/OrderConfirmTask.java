/*
 * Confirms a placed order through OrderQueryTask's loadOrderOrder hook.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.model.meta.order.OrderOrderMeta;

class OrderConfirmTask extends OrderTasks.OrderQueryTask {

    private final OrderTasks tasks;
    private final String orderId;

    OrderConfirmTask(OrderTasks tasks, String orderId) {
        // OrderQueryTask is an inner class of OrderTasks, so tasks.super() binds tasks as its
        // enclosing instance.
        tasks.super();
        this.tasks = tasks;
        this.orderId = orderId;
    }

    @Override
    protected OrderOrderMeta loadOrderOrder() throws Exception {
        return tasks.zhiyueModel.getOrderManagers().getOrderPlacedListManager().confirmOrder(orderId);
    }

}
