/*
 * Loads a user's activity list of one type through the model's user activities manager, 20 entries
 * per request. A refresh can first clear the stored entries and then loads the first batch. A
 * non-refresh call loads more and then reads the list back from the manager.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account.promotion;

import com.dormevio.zhiyue.android.api.model.meta.ItemTypeMetas;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class ArticleQueryTask extends AsyncQueryTask<ItemTypeMetas> {

    final MyRedPackageSelectArticleActivity activity;
    final boolean isRefresh;
    final boolean clean;
    final String userId;
    final String TYPE;

    ArticleQueryTask(MyRedPackageSelectArticleActivity activity, boolean isRefresh, boolean clean,
                     String userId, String TYPE) {
        this.activity = activity;
        this.isRefresh = isRefresh;
        this.clean = clean;
        this.userId = userId;
        this.TYPE = TYPE;
    }

    @Override
    protected void query(AsyncQueryTask<ItemTypeMetas>.QueryResult result) throws Exception {
        // On refresh, count is the size of the returned list, or 0 when the list is null.
        if (isRefresh) {
            if (clean) {
                activity.zhiyueModel.getUserActivitysManager().clean(userId, TYPE);
            }
            result.result = activity.zhiyueModel.getUserActivitysManager().loadUserActivitiesNew(userId, TYPE, 20);
            result.count = result.result == null ? 0 : result.result.size();
        } else {
            // For a further page, count comes from loadUserActivitiesMore, while result is read
            // back with getActivities rather than taken from that call.
            result.count = activity.zhiyueModel.getUserActivitysManager().loadUserActivitiesMore(userId, TYPE, 20);
            result.result = activity.zhiyueModel.getUserActivitysManager().getActivities(userId, TYPE);
        }
    }
}
