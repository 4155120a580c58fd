/*
 * Applies a loaded ticket page to the controller, keeping the accumulated ticket list on the
 * controller itself. A refresh replaces that list, a load-more appends to it, and the whole list
 * is then set as data. Empty results add an empty footer, different for owners and visitors, only
 * on refresh. Any exception inside the handler is caught and logged.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import android.widget.ListView;

import com.dormevio.zhiyue.android.api.model.meta.ticket.MyTicketList;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.ArrayList;

class TicketListCallback implements AsyncQueryTask.LoadCallback<MyTicketList> {
    final CorporateHomeLoadController controller;
    /**
     * True when this load restarts the list; false when it fetches the next page.
     */
    final boolean refresh;

    TicketListCallback(CorporateHomeLoadController controller, boolean refresh) {
        this.controller = controller;
        this.refresh = refresh;
    }

    @Override
    public void handle(Exception e, MyTicketList result, int count) {
        handleTickets(e, result, count);
    }

    @Override
    public void onBegin() {

    }

    /**
     * 优惠券列表加载回调
     *
     */
    public void handleTickets(Exception e, MyTicketList result, int count) {
        try {
            // The refresh spinner is ended before anything else, so it stops even if later steps
            // fail.
            controller.completeRefreshIfNeeded();
            if (controller.listView.getRefreshableView().getFooterViewsCount() > 0) {
                controller.listView.getRefreshableView().removeFooterView(controller.frameActivity.getTicketNoDataView("-"));
            }
            // 如果成功，显示信息
            if (e == null && result != null && result.getItems() != null && result.getItems().size() > 0) {
                // The old list is cleared before its reference is replaced by the converted
                // result.
                if (refresh) {
                    if (controller.ticketItems != null) controller.ticketItems.clear();
                    controller.ticketItems = controller.toTicketItems(result);
                } else {
                    // Created lazily when a load-more arrives before any refresh; e.g. 10 held
                    // tickets plus 10 loaded gives 20 passed to setData.
                    if (controller.ticketItems == null) controller.ticketItems = new ArrayList<>();
                    controller.ticketItems.addAll(controller.toTicketItems(result));
                }
                controller.setData(controller.ticketItems);

                // 有数据
                boolean hasData = (result.getItems() != null && result.getItems().size() > 0) ? true : false;
                // 是否有更多
                boolean hasNext = result.getLongNext() > 0 ? true : false;
                if (!hasData) {
                    // 无数据
                    controller.setNoDataText("");
                } else {
                    controller.setLoadMoreEnabled(hasNext);
                }
            } else if (refresh && (result.getItems() == null || result.getItems().size() <= 0)) {
                controller.setNoDataText("");
                if (controller.isOwner)
                    controller.listView.getRefreshableView().addFooterView(controller.frameActivity.getTicketNoDataView("快速添加优惠券提升营业额"));
                else controller.listView.getRefreshableView().addFooterView(controller.frameActivity.getTicketNoDataViewWithAction("暂未发布优惠券", "点击右上角关注好物随时抢", null, null));
            }
        } catch (Exception ey) {
            // Errors are only logged, so the list keeps whatever state it had reached.
            Logger.errorWithThrowable("CorporateHomeLoadController", "loadTicketList handle error : ", ey);
        }
    }
}
