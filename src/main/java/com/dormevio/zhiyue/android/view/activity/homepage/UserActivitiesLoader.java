/*
 * Background query for one page of a user's activity feed of the given type, in pages of 20. A
 * refresh asks the activities manager for a fresh first page, clearing the controller's list first
 * if requested. Otherwise it loads the next page and returns the list that getActivities gives for
 * this user and type.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import com.dormevio.zhiyue.android.api.model.meta.ItemTypeMetas;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class UserActivitiesLoader extends AsyncQueryTask<ItemTypeMetas> {
    final PersonalHomePageController homeFragment;
    final boolean clearBeforeLoad;
    final boolean refresh;
    final String type;
    final String userId;

    UserActivitiesLoader(PersonalHomePageController homeFragment, boolean refresh, boolean clearBeforeLoad, String userId, String type) {
        this.homeFragment = homeFragment;
        this.refresh = refresh;
        this.clearBeforeLoad = clearBeforeLoad;
        this.userId = userId;
        this.type = type;
    }

    @Override
    protected void query(AsyncQueryTask<ItemTypeMetas>.QueryResult result) throws Exception {
        if (this.refresh) {
            // The old list is cleared only when both refresh and clearBeforeLoad are set.
            if (this.clearBeforeLoad) {
                this.homeFragment.clearData();
            }
            result.result = this.homeFragment.zhiyueModel.getUserActivitysManager().loadUserActivitiesNew(this.userId, this.type, 20);
            // count is the size of the new first page, or 0 when no list came back.
            result.count = result.result == null ? 0 : result.result.size();
            return;
        }
        // On this path count is the number returned by the load-more call, while result is the
        // list from getActivities.
        result.count = this.homeFragment.zhiyueModel.getUserActivitysManager().loadUserActivitiesMore(this.userId, this.type, 20);
        result.result = this.homeFragment.zhiyueModel.getUserActivitysManager().getActivities(this.userId, this.type);
    }
}
