/*
 * Runs a background query for the user's activity feed, fetched in pages of pageSize. A refresh
 * can first clear cached activities and then loads the first page. A load-more fetches the next
 * page and then returns the whole locally held list.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import com.dormevio.zhiyue.android.api.model.meta.ItemTypeMetas;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class UserActivitiesLoader extends AsyncQueryTask<ItemTypeMetas> {
    final CorporateHomeLoadController controller;
    final boolean refresh;
    final boolean clearFirst;
    final String userId;
    final int pageSize;

    UserActivitiesLoader(CorporateHomeLoadController controller, boolean refresh, boolean clearFirst, String userId, int pageSize) {
        this.controller = controller;
        this.refresh = refresh;
        this.clearFirst = clearFirst;
        this.userId = userId;
        this.pageSize = pageSize;
    }

    @Override
    protected void query(AsyncQueryTask<ItemTypeMetas>.QueryResult state) throws Exception {
        if (refresh) {
            if (clearFirst) controller.clearUserActivities();
            state.result = controller.zhiyueModel.getUserActivitysManager().loadUserActivitiesNew(userId, "postNoOfferJobs", pageSize);
            // The count is the number of items returned, or 0 when the result is null.
            state.count = state.result == null ? 0 : state.result.size();
        } else {
            // Here the count comes from the manager, while the result is the full local list, not
            // only the new page.
            state.count = controller.zhiyueModel.getUserActivitysManager().loadUserActivitiesMore(userId, "postNoOfferJobs", pageSize);
            // 从本地获取
            state.result = controller.zhiyueModel.getUserActivitysManager().getActivities(userId, "postNoOfferJobs");
        }
    }
}
