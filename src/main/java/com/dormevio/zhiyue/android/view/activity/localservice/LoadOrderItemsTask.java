/*
 * Background query that fetches order items from the activity's model with the string arguments
 * "0" and "10". Exceptions are caught, stored in state.error and logged instead of thrown; when
 * that happens, state.result is not assigned.
 */
package com.dormevio.zhiyue.android.view.activity.localservice;

import com.dormevio.zhiyue.android.model.meta.order.OrderItemMetas;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class LoadOrderItemsTask extends AsyncQueryTask<OrderItemMetas> {
        final PublishServiceActivity activity;

        LoadOrderItemsTask(PublishServiceActivity activity) {
            this.activity = activity;
        }

        @Override
        protected void query(AsyncQueryTask<OrderItemMetas>.QueryResult state) {
            try {
                state.result = activity.zhiyueModel.getOrderItems("0", "10");
            } catch (Exception ex) {
                state.error = ex;
                Logger.errorWithThrowable("PublishServiceActivity", "loadShopList query error ", ex);
            }
        }
    }
