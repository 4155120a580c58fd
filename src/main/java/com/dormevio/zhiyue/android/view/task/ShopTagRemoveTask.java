/*
 * Unlike ShopTagAddTask, which sends tag text, this passes a tag id with the shop id to the
 * model's shopTagRemove and stores the returned ActionMessage in the result holder.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;

/**
 * Removes a product tag of a shop.
 */
class ShopTagRemoveTask extends AsyncQueryTask<ActionMessage> {

    final OrderTasks tasks;
    final String shopId;
    final String tagId;

    ShopTagRemoveTask(OrderTasks tasks, String shopId, String tagId) {
        this.tasks = tasks;
        this.shopId = shopId;
        this.tagId = tagId;
    }

    @Override
    protected void query(AsyncQueryTask<ActionMessage>.QueryResult result) throws Exception {
        result.result = tasks.zhiyueModel.shopTagRemove(shopId, tagId);
    }
}
