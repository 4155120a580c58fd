/*
 * Fetches the SpItem for one sp shop id from the placed-order manager's getSpShopInfo; the call is
 * not wrapped, so exceptions propagate out of query.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.model.meta.sp.SpItem;

class SpShopInfoLoadTask extends AsyncQueryTask<SpItem> {

    private final OrderTasks tasks;
    private final String spShopId;

    SpShopInfoLoadTask(OrderTasks tasks, String spShopId) {
        this.tasks = tasks;
        this.spShopId = spShopId;
    }

    @Override
    protected void query(AsyncQueryTask<SpItem>.QueryResult result) throws Exception {
        result.result = tasks.zhiyueModel.getOrderManagers().getOrderPlacedListManager().getSpShopInfo(spShopId);
    }

}
