/*
 * Applies a loaded page of feed items to the controller. It shows a loading indicator when the
 * query begins. When the query completes, it ends the refresh, removes any old empty-state footer,
 * then either sets the items and the load-more state or adds an empty footer that differs for
 * owners and visitors.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import android.widget.ListView;

import com.dormevio.zhiyue.android.api.model.meta.ItemTypeMetas;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class MixFeedLoadCallback implements AsyncQueryTask.LoadCallback<ItemTypeMetas> {
    final CorporateHomeLoadController controller;
    /**
     * True for a pull-to-refresh or first load; false when loading the next page.
     */
    final boolean refresh;

    MixFeedLoadCallback(CorporateHomeLoadController controller, boolean refresh) {
        this.controller = controller;
        this.refresh = refresh;
    }

    @Override
    public void handle(Exception e, ItemTypeMetas result, int count) {
        handleItems(e, result, count);
    }

    @Override
    public void onBegin() {
        // Shown as soon as the query starts.
        controller.listView.setLoadingMore();
    }

    /**
     * 加载动态回调
     *
     */
    public void handleItems(Exception e, ItemTypeMetas result, int count) {
        controller.completeRefreshIfNeeded();
        if (controller.listView.getRefreshableView().getFooterViewsCount() > 0) {
            controller.listView.getRefreshableView().removeFooterView(controller.frameActivity.getArticleNoDataView("-"));
        }
        // 如果成功，显示信息
        if (e == null && result != null && result.getItems() != null && result.getItems().size() > 0) {
            // 有数据
            boolean hasData = (result.getItems() != null && result.getItems().size() > 0) ? true : false;
            // 是否有更多
            boolean hasNext = result.getLongNext() > 0 ? true : false;
            // Items replace the controller's data rather than being appended.
            controller.setData(result.getItems());
            if (!hasData) {
                // 无数据
                controller.setNoDataText("");
            } else {
                controller.setLoadMoreEnabled(hasNext);
            }
        } else {
            // The no-data text is cleared only on refresh, but the empty footer is added after a
            // failed load-more too.
            if (refresh) controller.setNoDataText("");
            if (controller.isOwner)
                controller.listView.getRefreshableView().addFooterView(controller.frameActivity.getArticleNoDataView("发布动态提升曝光度"));
            else controller.listView.getRefreshableView().addFooterView(controller.frameActivity.getArticleNoDataViewWithAction("暂未发布动态", "点击右上角关注新动态随时看", null, null));
        }
    }
}
