/*
 * Background query for one page of a user's activities of a given type, used with AsyncQueryTask.
 * A refresh loads the first 20 items anew, clearing the controller's data first if clearBeforeLoad
 * is set. Otherwise it loads 20 more and returns the whole list the manager holds for that user
 * and type.
 */
package com.dormevio.zhiyue.android.article;

import com.dormevio.zhiyue.android.api.model.meta.ItemTypeMetas;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class UserActivityLoadTask extends AsyncQueryTask<ItemTypeMetas> {

    final OtherProfileActivitiesController fragment;
    final boolean refresh;
    final boolean clearBeforeLoad;
    final String userId;
    final String type;

    UserActivityLoadTask(OtherProfileActivitiesController fragment, boolean refresh, boolean clearBeforeLoad, String userId, String type) {
        this.fragment = fragment;
        this.refresh = refresh;
        this.clearBeforeLoad = clearBeforeLoad;
        this.userId = userId;
        this.type = type;
    }

    @Override
    protected void query(QueryResult queryState) throws Exception {
        if (refresh) {
            if (clearBeforeLoad)
                fragment.clearData();

            queryState.result = fragment.zhiyueModel.getUserActivitysManager().loadUserActivitiesNew(userId, type, 20);
            // On refresh the count is the size of the returned list, or 0 when it is null.
            queryState.count = queryState.result == null ? 0 : queryState.result.size();
        } else {
            // Load-more takes its count from the manager, but the result is the full stored list
            // for userId and type, not only the new page.
            queryState.count = fragment.zhiyueModel.getUserActivitysManager().loadUserActivitiesMore(userId, type, 20);
            queryState.result = fragment.zhiyueModel.getUserActivitysManager().getActivities(userId,type);
        }
    }
}
