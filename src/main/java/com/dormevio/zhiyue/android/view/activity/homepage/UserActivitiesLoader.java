package com.dormevio.zhiyue.android.view.activity.homepage;

import com.dormevio.zhiyue.android.api.model.meta.ItemTypeMetas;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

/**
 * Fetches user activities in pages of 20. A refresh starts from the first page; otherwise the next
 * page is loaded.
 */
class UserActivitiesLoader extends AsyncQueryTask<ItemTypeMetas> {
    final PersonalHomePageController homeFragment;
    final boolean val$clearBeforeLoad;
    final boolean val$refresh;
    final String val$type;
    final String val$userId;

    UserActivitiesLoader(PersonalHomePageController homeFragment, boolean z, boolean z2, String str, String str2) {
        this.homeFragment = homeFragment;
        this.val$refresh = z;
        this.val$clearBeforeLoad = z2;
        this.val$userId = str;
        this.val$type = str2;
    }

    @Override
    protected void query(AsyncQueryTask<ItemTypeMetas>.QueryResult result) throws Exception {
        if (this.val$refresh) {
            // The old list is cleared only when both refresh and val$clearBeforeLoad are set.
            if (this.val$clearBeforeLoad) {
                this.homeFragment.clearData();
            }
            result.result = this.homeFragment.zhiyueModel.getUserActivitysManager().loadUserActivitiesNew(this.val$userId, this.val$type, 20);
            // A null result counts as zero items.
            result.count = result.result == null ? 0 : result.result.size();
            return;
        }
        // For load-more, the count comes from the page call. The result is then read back
        // separately through getActivities.
        result.count = this.homeFragment.zhiyueModel.getUserActivitysManager().loadUserActivitiesMore(this.val$userId, this.val$type, 20);
        result.result = this.homeFragment.zhiyueModel.getUserActivitysManager().getActivities(this.val$userId, this.val$type);
    }
}
