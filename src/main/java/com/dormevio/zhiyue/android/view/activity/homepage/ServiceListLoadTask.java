/*
 * Fetches one page of up to 20 of the user's services in the background. The paging position is
 * kept in the static HomePageServiceListActivity.offset, which is shared across instances.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import com.dormevio.zhiyue.android.api.model.meta.ServiceList;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class ServiceListLoadTask extends AsyncQueryTask<ServiceList.DataBean> {
    final HomePageServiceListActivity activity;
    final boolean refresh;

    ServiceListLoadTask(HomePageServiceListActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    protected void query(AsyncQueryTask<ServiceList.DataBean>.QueryResult queryResult) throws Exception {
        if(refresh){
            // A refresh restarts at offset 0; load more reuses the offset saved after the previous
            // page.
            HomePageServiceListActivity.offset = 0;
        }
        queryResult.result = activity.zhiyueModel.getMyServiceList(activity.userId, 0, String.valueOf(HomePageServiceListActivity.offset), String.valueOf(20), activity.nextPageToken, activity.pageToken).getData();
        queryResult.count = queryResult.result != null ? queryResult.result.getArticles().size() : 0;
        // The page's next value becomes the new offset, so next 20 makes the following load ask
        // from "20". A null page resets the offset to 0.
        HomePageServiceListActivity.offset = queryResult.result != null ? queryResult.result.getNext() : 0L;
    }
}
