/*
 * Loads liked nearby items in the background through the liked-item manager reached from
 * controller.zhiyueModel. On reset it fetches a fresh first page; otherwise it asks the manager
 * for more and then reads back the manager's list. This query leaves the static offset untouched.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import com.dormevio.zhiyue.android.model.meta.sp.SpItemList;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

/**
 * 周边
 */
class CollectNearbyQuery extends AsyncQueryTask<SpItemList> {
    final CorporateHomeLoadController controller;
    final boolean reset;
    CollectNearbyQuery(CorporateHomeLoadController controller, boolean reset){
        this.controller=controller;
        this.reset=reset;
    }
    @Override
    protected void query(QueryResult queryResult) throws Exception {
        if (reset) {
            queryResult.result = controller.zhiyueModel.getSpManagers().getSpLikedManager().getNewRemote();
            // A null result counts as zero items.
            queryResult.count = queryResult.result == null ? 0 : queryResult.result.size();
        } else {
            // On load-more, count is what getMore returns, while result is the list the manager
            // holds once that call has finished.
            queryResult.count = controller.zhiyueModel.getSpManagers().getSpLikedManager().getMore();
            queryResult.result = controller.zhiyueModel.getSpManagers().getSpLikedManager().getList();
        }
    }
}
