/*
 * Turns one page of local-service results into list rows for the profile's services tab. On
 * success it replaces or extends controller.dataList depending on newLoad, hands the list to the
 * adapter and sets the load-more state from getNext. On an error or an empty page it shows the
 * empty state and adds a footer whose text depends on whether the profile is the viewer's own. Any
 * exception raised along the way is logged and swallowed.
 */
package com.dormevio.zhiyue.android.article;

import android.widget.ListView;

import com.dormevio.zhiyue.android.api.model.meta.LocalServiceResultBean;
import com.dormevio.zhiyue.android.api.model.meta.ServiceList;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.ArrayList;
import java.util.List;

class ServiceLoadCallback implements AsyncQueryTask.LoadCallback {
    final OtherProfileActivitiesController controller;
    /**
     * True for a first page or refresh, which drops existing rows; false appends the page to
     * earlier ones.
     */
    final boolean newLoad;

    ServiceLoadCallback(OtherProfileActivitiesController controller, boolean newLoad) {
        this.controller = controller;
        this.newLoad = newLoad;
    }

    @Override
    public void handle(Exception e, Object result, int code) {
        onServiceLoaded(e, (ServiceList.DataBean) result, code);
    }

    @Override
    public void onBegin() {

    }

    public void onServiceLoaded(Exception e, ServiceList.DataBean services, int code) {
        try {
            // The pull-to-refresh spinner is stopped first, whatever the outcome of the load.
            this.controller.completeRefreshIfRefreshing();
            if (this.controller.listView.getRefreshableView().getFooterViewsCount() > 0) {
                this.controller.listView.getRefreshableView().removeFooterView(this.controller.frameActivity.getCollectionNoDataView("-"));
            }
            if ((e == null) && (services != null) && (services.getArticles() != null) && (services.getArticles().size() > 0)) {
                if (this.newLoad) {
                    if (this.controller.dataList != null) {
                        this.controller.dataList.clear();
                    }
                    // feedItems cannot return null here, because the page has already been checked
                    // to be non-empty.
                    this.controller.dataList = this.controller.feedItems(services);
                } else {
                    if (this.controller.dataList == null) {
                        this.controller.dataList = new ArrayList<>();
                    }
                    this.controller.dataList.addAll(this.controller.feedItems(services));
                }
                this.controller.setData(this.controller.dataList);
                List<LocalServiceResultBean> articles = services.getArticles();
                boolean hasMore = true;
                boolean hasData = articles != null && services.getArticles().size() > 0;
                // A getNext of 0 or less means no further page, so 0 gives the no-more footer; a
                // positive value installs the load-more listener.
                if (services.getNext() <= 0) {
                    hasMore = false;
                }
                if (!hasData) {
                    this.controller.showNoData("");
                } else {
                    this.controller.setHasMore(hasMore);
                }
            } else {
                Logger.debug("个人主页", "没有数据");
                this.controller.showNoData("");
                // The viewer's own profile gets "you haven't published any local services yet";
                // anyone else's gets "no local services yet".
                if (this.controller.isSelf)
                    this.controller.listView.getRefreshableView().addFooterView(this.controller.frameActivity.getServiceNoDataView("您还没有发布本地服务哦~"));
                else
                    this.controller.listView.getRefreshableView().addFooterView(this.controller.frameActivity.getServiceNoDataView("暂无本地服务"));
            }
        } catch (Exception ex) {
            // Errors are only logged, so a failure leaves the list as it was before this page.
            Logger.errorWithThrowable(this.controller.TAG, "loadCollectPost handle error : ", ex);
        }
    }
}
