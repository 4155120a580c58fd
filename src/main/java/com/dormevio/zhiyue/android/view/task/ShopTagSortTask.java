/*
 * Passes the shop id and a single tagIds string to the model's shopTagSort, storing the returned
 * ActionMessage in the result holder.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;

/**
 * Orders the product tags of a shop (ids in the new order).
 */
class ShopTagSortTask extends AsyncQueryTask<ActionMessage> {

    final OrderTasks tasks;
    final String shopId;
    /**
     * A single String rather than a list, so any joining of the ids must happen before the task is
     * built.
     */
    final String tagIds;

    ShopTagSortTask(OrderTasks tasks, String shopId, String tagIds) {
        this.tasks = tasks;
        this.shopId = shopId;
        this.tagIds = tagIds;
    }

    @Override
    protected void query(AsyncQueryTask<ActionMessage>.QueryResult result) throws Exception {
        result.result = tasks.zhiyueModel.shopTagSort(shopId, tagIds);
    }
}
