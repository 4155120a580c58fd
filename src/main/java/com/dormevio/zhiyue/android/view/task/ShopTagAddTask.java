/*
 * Sends the shop id and the tag text to the model's shopTagAdd, and the ActionMessage it returns
 * lands in the result holder; exceptions are not caught in query.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;

/**
 * Adds a product tag to a shop.
 */
class ShopTagAddTask extends AsyncQueryTask<ActionMessage> {

    final OrderTasks tasks;
    final String shopId;
    final String tag;

    ShopTagAddTask(OrderTasks tasks, String shopId, String tag) {
        this.tasks = tasks;
        this.shopId = shopId;
        this.tag = tag;
    }

    @Override
    protected void query(AsyncQueryTask<ActionMessage>.QueryResult result) throws Exception {
        result.result = tasks.zhiyueModel.shopTagAdd(shopId, tag);
    }
}
