/*
 * Loads product clip groups for a shop and status, either as a fresh first page or as the next
 * page, and reports in result.count how many items that load produced.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.model.meta.order.ProductClipMetas;

class ProductClipGroupLoadTask extends AsyncQueryTask<ProductClipMetas> {

    private final OrderTasks tasks;
    private final boolean refresh;
    private final boolean clearFirst;
    private final String shopId;
    private final String status;

    ProductClipGroupLoadTask(OrderTasks tasks, boolean refresh, boolean clearFirst, String shopId, String status) {
        this.tasks = tasks;
        this.refresh = refresh;
        this.clearFirst = clearFirst;
        this.shopId = shopId;
        this.status = status;
    }

    @Override
    protected void query(AsyncQueryTask<ProductClipMetas>.QueryResult result) throws Exception {
        // On refresh, clearFirst empties the manager's data for this shop and status before
        // loadGroupNew runs; clearFirst has no effect on a load-more.
        if (refresh) {
            if (clearFirst) {
                tasks.zhiyueModel.getOrderManagers().getProductClipManager().clear(shopId, status);
            }
            result.result = tasks.zhiyueModel.getOrderManagers().getProductClipManager()
                    .loadGroupNew(shopId, status);
            result.count = result.result == null ? 0 : result.result.size();
        } else {
            // Here count is the return of loadGroupMore rather than a list size, and the result is
            // read separately with getGroupItems for the same shopId and status.
            result.count = tasks.zhiyueModel.getOrderManagers().getProductClipManager()
                    .loadGroupMore(shopId, status);
            result.result = tasks.zhiyueModel.getOrderManagers().getProductClipManager()
                    .getGroupItems(shopId, status);
        }
    }

}
