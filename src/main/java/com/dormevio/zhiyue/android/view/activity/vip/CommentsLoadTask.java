/*
 * Background query for a user's activities of one type. First pages go through
 * loadUserActivitiesNew, with an optional clean beforehand; later pages go through
 * loadUserActivitiesMore and then read back the manager's stored list.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import com.dormevio.zhiyue.android.api.model.meta.ItemTypeMetas;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

/**
 * Loads the user's activities of one type, 20 per page. The first page may drop the cache first;
 * a next page answers the whole list loaded so far.
 */
class CommentsLoadTask extends AsyncQueryTask<ItemTypeMetas> {

    final OtherProfileCommentsActivity activity;
    final boolean firstPage;
    final boolean clean;
    final String userId;
    final String type;

    CommentsLoadTask(OtherProfileCommentsActivity activity, boolean firstPage, boolean clean, String userId, String type) {
        this.activity = activity;
        this.firstPage = firstPage;
        this.clean = clean;
        this.userId = userId;
        this.type = type;
    }

    @Override
    protected void query(AsyncQueryTask<ItemTypeMetas>.QueryResult result) throws Exception {
        if (firstPage) {
            // A clean call drops the stored activities for this user and type before reloading.
            if (clean) {
                activity.zhiyueModel.getUserActivitysManager().clean(userId, type);
            }
            result.result = activity.zhiyueModel.getUserActivitysManager().loadUserActivitiesNew(userId, type, 20);
            // count is the size of the returned list, or 0 for null.
            result.count = result.result == null ? 0 : result.result.size();
        } else {
            // count comes from loadUserActivitiesMore, while result becomes the whole list stored
            // so far.
            result.count = activity.zhiyueModel.getUserActivitysManager().loadUserActivitiesMore(userId, type, 20);
            result.result = activity.zhiyueModel.getUserActivitysManager().getActivities(userId, type);
        }
    }
}
