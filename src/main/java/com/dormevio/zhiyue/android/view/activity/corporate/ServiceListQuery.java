/*
 * Fetches a page of local services owned by controller.userId. It pages with the static shared
 * offset and uses the given page size plus the controller's type filter and sort order. reset
 * rewinds the offset to 0, and each fetch sets it to the page's next value, or to 0 when the page
 * is null.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import com.dormevio.zhiyue.android.api.model.meta.ServiceList;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class ServiceListQuery extends AsyncQueryTask<ServiceList.DataBean> {
    final CorporateHomeLoadController controller;
    final boolean reset;
    final int pageSize;

    ServiceListQuery(CorporateHomeLoadController controller, boolean reset, int pageSize) {
        this.controller = controller;
        this.reset = reset;
        this.pageSize = pageSize;
    }

    @Override
    protected void query(QueryResult queryResult) throws Exception {
        if (reset)
            CorporateHomeLoadController.offset = 0l;
        // Numbers go to the service as strings, so offset 40 and pageSize 20 become "40" and "20";
        // the constant 1 is passed unchanged.
        queryResult.result = controller.zhiyueModel.getMyServiceList(controller.userId, 1, String.valueOf(CorporateHomeLoadController.offset), String.valueOf(pageSize), controller.typeFilter, controller.sortOrder).getData();
        // A null page counts as zero items.
        queryResult.count = queryResult.result == null ? 0 : queryResult.result.getArticles().size();
        CorporateHomeLoadController.offset = (queryResult.result != null ? queryResult.result.getNext() : 0);
    }
}
