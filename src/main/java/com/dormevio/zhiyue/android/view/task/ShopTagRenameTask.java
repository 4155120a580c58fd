/*
 * Sends the shop id, tag id and new name to the model's shopTagRename in one call and stores the
 * returned ActionMessage in the result holder; the argument order matches the constructor's.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;

/**
 * Renames a product tag of a shop.
 */
class ShopTagRenameTask extends AsyncQueryTask<ActionMessage> {

    final OrderTasks tasks;
    final String shopId;
    final String tagId;
    final String name;

    ShopTagRenameTask(OrderTasks tasks, String shopId, String tagId, String name) {
        this.tasks = tasks;
        this.shopId = shopId;
        this.tagId = tagId;
        this.name = name;
    }

    @Override
    protected void query(AsyncQueryTask<ActionMessage>.QueryResult result) throws Exception {
        result.result = tasks.zhiyueModel.shopTagRename(shopId, tagId, name);
    }
}
