/*
 * Loads the user's liked peripheral items in the background through the SP liked manager. A
 * refresh fetches a new remote list and counts its size. A load-more takes its count from getMore
 * and then returns the manager's getList().
 */
package com.dormevio.zhiyue.android.article;

import com.dormevio.zhiyue.android.model.meta.sp.SpItemList;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class SpLikedQuery extends AsyncQueryTask<SpItemList> {
    final OtherProfileActivitiesController fragment;
    final boolean refresh;

    SpLikedQuery(OtherProfileActivitiesController otherProfileActivitiesController, boolean refresh) {
        this.fragment = otherProfileActivitiesController;
        this.refresh = refresh;
    }

    @Override
    protected void query(AsyncQueryTask<SpItemList>.QueryResult queryResult) throws Exception {
        if (this.refresh) {
            queryResult.result = this.fragment.zhiyueModel.getSpManagers().getSpLikedManager().getNewRemote();
            queryResult.count = queryResult.result == null ? 0 : queryResult.result.size();
            return;
        }
        // getList is read after getMore, and the count is getMore's return value, not the size of
        // the list.
        queryResult.count = this.fragment.zhiyueModel.getSpManagers().getSpLikedManager().getMore();
        queryResult.result = this.fragment.zhiyueModel.getSpManagers().getSpLikedManager().getList();
    }
}
