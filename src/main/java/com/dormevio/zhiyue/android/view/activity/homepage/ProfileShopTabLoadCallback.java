/*
 * Handles the shop-tab load result: it shows the loading-more state when the load begins, then
 * ends any refresh and fills the list with the grouped rows from buildFeedItems, or with an empty
 * state.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import android.view.View;
import android.widget.ListView;

import com.dormevio.zhiyue.android.api.model.meta.CommonResponseWrapper;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.api.model.meta.ProfileShopTabResult;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.List;

class ProfileShopTabLoadCallback  implements AsyncQueryTask.LoadCallback<CommonResponseWrapper<ProfileShopTabResult>> {

    final PersonalHomePageController controller;

    ProfileShopTabLoadCallback(PersonalHomePageController controller) {
        this.controller = controller;
    }

    @Override
    public void onBegin() {
        controller.listView.setLoadingMore();
    }

    @Override
    public void handle(Exception e, CommonResponseWrapper<ProfileShopTabResult> response, int tabType) {
        // The refresh is ended before anything else, so the pull indicator stops on every outcome.
        controller.completeRefreshIfNeeded();
        if (controller.listView.getRefreshableView().getFooterViewsCount() > 0) {
            controller.listView.getRefreshableView().removeFooterView(controller.frameActivity.getCollectionNoDataView("-"));
        }
        // An exception, a null response, null rows or an empty row list all lead to the same
        // no-data state plus a nothing-here footer. With rows, load-more is turned off and the
        // header's empty view is hidden.
        if (e != null || response == null) {
            controller.showNoData("");
            controller.listView.getRefreshableView().addFooterView(controller.frameActivity.getGenericNoDataView("这里什么都没有～"));
            return;
        }
        List<MixFeedItemBvo> activities = controller.buildFeedItems(response.getData());
        controller.setData(activities);
        boolean hasData = activities != null && activities.size() > 0;
        if (!hasData) {
            controller.showNoData("");
            controller.listView.getRefreshableView().addFooterView(controller.frameActivity.getGenericNoDataView("这里什么都没有～"));
        } else {
            controller.setLoadMoreEnabled(false);
            controller.headerView.setEmptyVisibility(View.GONE);
        }
    }
}
