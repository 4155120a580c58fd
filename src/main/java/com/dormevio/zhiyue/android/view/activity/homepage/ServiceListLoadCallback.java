/*
 * Applies one page from ServiceListLoadTask to the activity. It stops the refresh indicator, then
 * either shows the empty state or updates activity.serviceList and hands the list to the activity.
 * A refresh replaces the list, while load more appends to it. Whether more pages follow depends on
 * the page's next value.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import android.widget.ListView;

import com.dormevio.zhiyue.android.api.model.meta.LocalServiceResultBean;
import com.dormevio.zhiyue.android.api.model.meta.ServiceList;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.ArrayList;

class ServiceListLoadCallback implements AsyncQueryTask.LoadCallback {
    final HomePageServiceListActivity activity;
    final boolean refresh;

    ServiceListLoadCallback(HomePageServiceListActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }
    @Override
    public void handle(Exception e, Object o, int i) {
        handleLoadResult(e, (ServiceList.DataBean) o, i);
    }
    public void handleLoadResult(Exception e, ServiceList.DataBean result, int count) {
        try {
            activity.stopRefresh();
            // Only tries to remove a footer when the list already has at least one.
            if (activity.homePageServiceList.getRefreshableView().getFooterViewsCount() > 0) {
                activity.homePageServiceList.getRefreshableView().removeFooterView(activity.thisActivity.getCollectionNoDataView("-"));
            }


            // An exception, a null page or a page with no articles all show the empty text and the
            // no-data footer.
            if (e != null || result == null || result.getArticles() == null || result.getArticles().size() <= 0) {
                activity.showEmptyText("");// 空内容了
                activity.homePageServiceList.getRefreshableView().addFooterView(activity.thisActivity.getGenericNoDataView("这里什么都没有～"));
            } else {
                // A refresh clears the old list, then adopts the new page's list object as
                // activity.serviceList.
                if (refresh) {
                    if (activity.serviceList != null)
                        activity.serviceList.clear();
                    activity.serviceList = result.getArticles();
                } else {
                    if (activity.serviceList == null)
                        activity.serviceList = new ArrayList<LocalServiceResultBean>();
                    activity.serviceList.addAll(result.getArticles());
                }
                activity.setData(activity.serviceList);
                int size = (result.getArticles() != null && result.getArticles().size() > 0) ? result.getArticles().size() : 0;
                // More pages follow only when next is above zero; ServiceListLoadTask stores this
                // same value as the next offset.
                boolean hasMore = result.getNext() > 0;

                if (size == 0) {
                    activity.showEmptyText("");
                    activity.homePageServiceList.getRefreshableView().addFooterView(activity.thisActivity.getGenericNoDataView("这里什么都没有～"));
                } else {
                    activity.setHasMore(hasMore);
                }
            }
        } catch (Exception ex) {
            // Any exception while updating views is logged and not rethrown.
            Logger.errorWithThrowable("HomePageTicketListActivity", "loadCollectPost handle error : ", ex);
        }
    }
    @Override
    public void onBegin() {

    }
}
