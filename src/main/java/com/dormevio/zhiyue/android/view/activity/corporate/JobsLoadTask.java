/*
 * Background query for a user's "offerJobs" activities, 20 per page. A refresh loads the first
 * page and counts what came back. Otherwise it loads the next page, takes count from that call,
 * and then returns getActivities for the same user and type.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import com.dormevio.zhiyue.android.api.model.meta.ItemTypeMetas;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class JobsLoadTask extends AsyncQueryTask<ItemTypeMetas> {

    final CorporateHomeJobsActivity activity;
    final boolean refresh;
    final String userId;

    JobsLoadTask(CorporateHomeJobsActivity activity, boolean refresh, String userId) {
        this.activity = activity;
        this.refresh = refresh;
        this.userId = userId;
    }

    @Override
    protected void query(QueryResult result) throws Exception {
        if (refresh) {
            result.result = activity.zhiyueModel.getUserActivitysManager().loadUserActivitiesNew(userId, "offerJobs", 20);
            // A null first page gives count 0 instead of throwing.
            result.count = result.result == null ? 0 : result.result.size();
        } else {
            result.count = activity.zhiyueModel.getUserActivitysManager().loadUserActivitiesMore(userId, "offerJobs", 20);
            result.result = activity.zhiyueModel.getUserActivitysManager().getActivities(userId, "offerJobs");
        }
    }

}
