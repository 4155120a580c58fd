/*
 * Binds a page of the user's local services to the corporate home list. handle casts the result to
 * ServiceList.DataBean and calls onServiceListLoaded, which ends a pending refresh and converts
 * the page with controller.toServiceItems. It then replaces or appends to controller.postItems
 * according to reset before calling setData. Load-more is enabled from the page's numeric next
 * value.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import com.dormevio.zhiyue.android.api.model.meta.ServiceList;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.ArrayList;

class ServiceListCallback implements AsyncQueryTask.LoadCallback {
    final CorporateHomeLoadController controller;
    /**
     * When true the page replaces controller.postItems; when false it is appended.
     */
    final boolean reset;

    ServiceListCallback(CorporateHomeLoadController controller, boolean reset) {
        this.controller = controller;
        this.reset = reset;
    }

    @Override
    public void handle(Exception e, Object result, int tag) {
        ServiceList.DataBean dataBean = (ServiceList.DataBean) result;
        onServiceListLoaded(e, dataBean, tag);
    }

    @Override
    public void onBegin() {

    }

    public void onServiceListLoaded(Exception e, ServiceList.DataBean result, int tag) {
        try {
            controller.completeRefreshIfNeeded();
            if (controller.listView.getRefreshableView().getFooterViewsCount() > 0)
                controller.listView.getRefreshableView().removeFooterView(controller.frameActivity.getGenericNoDataView("-"));
            // A failed fetch, a null page or an empty article list falls to the empty branch.
            if (e == null && result != null && result.getArticles() != null && result.getArticles().size() > 0) {
                if (reset) {
                    if (controller.postItems != null)
                        controller.postItems.clear();
                    controller.postItems = controller.toServiceItems(result);
                } else {
                    if (controller.postItems == null)
                        controller.postItems = new ArrayList<>();
                    controller.postItems.addAll(controller.toServiceItems(result));
                }
                controller.setData(controller.postItems);
                // hasItems is always true here because the guard already required articles.
                // hasNext is true for any next above zero, such as 20, and false for 0.
                boolean hasItems = result.getArticles() != null && result.getArticles().size() > 0 ? true : false;
                boolean hasNext = result.getNext() > 0 ?true:false;
                if (hasItems == false)
                    controller.setNoDataText("");
                else
                    controller.setLoadMoreEnabled(hasNext);
            } else {
                // Unlike the collect callbacks, this empty branch adds a footer for every viewer,
                // with one message for the owner and another for visitors.
                controller.setNoDataText("");
                if (controller.isOwner) {
                    controller.listView.getRefreshableView().addFooterView(controller.frameActivity.getGenericNoDataView("您还没有发布本地服务哦~"));
                } else {
                    controller.listView.getRefreshableView().addFooterView(controller.frameActivity.getGenericNoDataView("暂无本地服务"));
                }
            }
        } catch (Exception ex) {
            Logger.errorWithThrowable("CorporateHomeLoadController", "loadCollectPost handle error : ", ex);
        }
    }
}
