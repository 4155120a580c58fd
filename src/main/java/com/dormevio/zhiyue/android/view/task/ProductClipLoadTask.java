/*
 * Loads a shop's product clips for one group, keyword and sort order, either as a fresh page or as
 * the page after lastPage, and sets result.count to how many items that load gave.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.model.meta.order.ProductClipMetas;

class ProductClipLoadTask extends AsyncQueryTask<ProductClipMetas> {

    private final OrderTasks tasks;
    private final boolean refresh;
    private final boolean clearFirst;
    private final String shopId;
    private final String groupId;
    private final String keyword;
    private final String sortType;
    private final ProductClipMetas lastPage;

    ProductClipLoadTask(OrderTasks tasks, boolean refresh, boolean clearFirst, String shopId, String groupId, String keyword, String sortType, ProductClipMetas lastPage) {
        this.tasks = tasks;
        this.refresh = refresh;
        this.clearFirst = clearFirst;
        this.shopId = shopId;
        this.groupId = groupId;
        this.keyword = keyword;
        this.sortType = sortType;
        this.lastPage = lastPage;
    }

    @Override
    protected void query(AsyncQueryTask<ProductClipMetas>.QueryResult result) throws Exception {
        // Refresh ignores lastPage and starts from the literal "0"; clearFirst first clears the
        // items kept under shopId and groupId.
        if (refresh) {
            if (clearFirst) {
                tasks.zhiyueModel.getOrderManagers().getProductClipManager().clear(shopId, groupId);
            }
            result.result = tasks.zhiyueModel.getOrderManagers().getProductClipManager()
                    .loadNew(shopId, groupId, keyword, null, sortType, "0");
            result.count = result.result == null ? 0 : result.result.size();
        } else {
            // Load-more needs a non-null lastPage, because its getNextStatus() feeds loadMore.
            // count comes from loadMore, and the items are then read back with getItems for the
            // same shop and group.
            result.count = tasks.zhiyueModel.getOrderManagers().getProductClipManager()
                    .loadMore(shopId, groupId, keyword, null, sortType, (lastPage).getNextStatus());
            result.result = tasks.zhiyueModel.getOrderManagers().getProductClipManager()
                    .getItems(shopId, groupId);
        }
    }

}
