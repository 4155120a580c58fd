/*
 * Passes the shop id and integer state to the model's shopSetState and stores the returned
 * ActionMessage in the result holder; the state value is forwarded without any check.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;

/**
 * Opens or closes a shop.
 */
class ShopStateTask extends AsyncQueryTask<ActionMessage> {

    final OrderTasks tasks;
    final String shopId;
    final int state;

    ShopStateTask(OrderTasks tasks, String shopId, int state) {
        this.tasks = tasks;
        this.shopId = shopId;
        this.state = state;
    }

    @Override
    protected void query(AsyncQueryTask<ActionMessage>.QueryResult result) throws Exception {
        result.result = tasks.zhiyueModel.shopSetState(shopId, state);
    }
}
