/*
 * Sends the shop id and a single value string to the model's shopSetting and keeps the
 * ActionMessage it returns in the result holder; which setting the value targets is left to that
 * call.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;

/**
 * Saves a setting of a shop.
 */
class ShopSettingTask extends AsyncQueryTask<ActionMessage> {

    final OrderTasks tasks;
    final String shopId;
    final String value;

    ShopSettingTask(OrderTasks tasks, String shopId, String value) {
        this.tasks = tasks;
        this.shopId = shopId;
        this.value = value;
    }

    @Override
    protected void query(AsyncQueryTask<ActionMessage>.QueryResult result) throws Exception {
        result.result = tasks.zhiyueModel.shopSetting(shopId, value);
    }
}
