/*
 * Loads a page of the user's service list in the background. It uses the controller's userId,
 * lastSubSort and lastSort, the constant 2, pageSize and the shared static offset. The response's
 * next value becomes the new offset, which LikedClipQuery and CollectPostCallback also use.
 */
package com.dormevio.zhiyue.android.article;

import com.dormevio.zhiyue.android.api.model.meta.ServiceList;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class ServiceListQuery extends AsyncQueryTask<ServiceList.DataBean> {
    final OtherProfileActivitiesController fragment;
    final boolean refresh;
    final int pageSize;

    ServiceListQuery(OtherProfileActivitiesController fragment, boolean refresh, int pageSize) {
        this.fragment = fragment;
        this.refresh = refresh;
        this.pageSize = pageSize;
    }

    @Override
    protected void query(AsyncQueryTask<ServiceList.DataBean>.QueryResult queryResult) throws Exception {
        // A refresh starts paging again from the first item
        if (this.refresh) {
            OtherProfileActivitiesController.offset = 0;
        }
        // getData() is called directly on the response, so a null response throws and the task
        // fails.
        queryResult.result = this.fragment.zhiyueModel.getMyServiceList(this.fragment.userId, 2, String.valueOf(OtherProfileActivitiesController.offset), String.valueOf(this.pageSize), this.fragment.lastSubSort, this.fragment.lastSort).getData();
        queryResult.count = queryResult.result == null ? 0 : queryResult.result.getArticles().size();
        // A null result resets offset to 0; for example, a next of 40 makes the following
        // load-more start at 40.
        OtherProfileActivitiesController.offset = queryResult.result != null ? queryResult.result.getNext() : 0;
    }
}
