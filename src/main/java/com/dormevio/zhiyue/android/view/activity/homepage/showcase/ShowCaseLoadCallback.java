/*
 * Applies a finished show-case query to the selector. It ends any pull refresh and merges the
 * returned page into the selector's items list. It then drops cases chosen earlier and either
 * fills the adapter for the requested type and sets the footer, or clears the list and shows an
 * empty hint. A failed request only shows a toast, and any exception raised while applying the
 * result is logged instead of thrown.
 */
package com.dormevio.zhiyue.android.view.activity.homepage.showcase;

import android.view.View;
import android.widget.ListView;

import com.dormevio.zhiyue.android.model.meta.showcase.ShowCaseBean;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

import java.util.ArrayList;

class ShowCaseLoadCallback implements AsyncQueryTask.LoadCallback {
    final ShowCaseSelector controller;
    final boolean isRefresh;
    /**
     * Request type (0 shop, 3 coupon, 4 service); it picks the adapter, the footer check and the
     * empty hint text.
     */
    final int type;

    ShowCaseLoadCallback(ShowCaseSelector controller, boolean isRefresh, int type) {
        this.controller = controller;
        this.isRefresh = isRefresh;
        this.type = type;
    }

    @Override
    public void onBegin() {

    }

    @Override
    public void handle(Exception exception, Object result, int count) {
        handleResult(exception, (ShowCaseBean) result, count);
    }

    public void handleResult(Exception e, ShowCaseBean resp, int count) {
        try {
            // Runs first on every outcome, so the pull-to-refresh spinner also stops after a
            // failure.
            controller.finishRefresh();
            // With a footer attached the empty hint is hidden up front; the empty branches below
            // show it again.
            if (controller.listView.getRefreshableView().getFooterViewsCount() > 0) {
                controller.emptyText.setVisibility(View.GONE);
            }
            if (e == null && resp != null && resp.getCode() == 0) {
                if (resp.getData() != null && resp.getData().getItems() != null && resp.getData().getItems().size() > 0) {
                    controller.emptyText.setVisibility(View.GONE);
                    // A refresh replaces the list and a load-more appends, so with 20 per page a
                    // second page gives 40 items.
                    if (isRefresh) {
                        controller.items.clear();
                        controller.items.addAll(resp.getData().getItems());
                    } else {
                        if (controller.items == null) {
                            controller.items = new ArrayList<>();
                        }
                        controller.items.addAll(resp.getData().getItems());
                    }
                    // excludeSelected removes already chosen cases from controller.items in place
                    // and returns that list, so a page made only of chosen cases ends in the empty
                    // branch.
                    if (controller.excludeSelected(controller.items).size() > 0) {
                        controller.showData(type, controller.excludeSelected(controller.items));
                        boolean hasData = (resp.getData().getItems() != null && resp.getData().getItems().size() > 0);
                        // A next offset of 0 means there is no further page, and updateFooter then
                        // marks the end instead of installing a load-more listener.
                        boolean hasNext = resp.getData().getNext() > 0;
                        if (!hasData) {
                            controller.showNoDataText("");
                        } else {
                            controller.updateFooter(hasNext, type);
                        }
                    } else {
                        // Every loaded item had been chosen before: the adapter is installed empty
                        // and the hint for this type is shown.
                        controller.showData(type, null);
                        controller.clearData();
                        controller.showNoDataText("");
                        controller.showEmptyHint(type);
                    }
                } else {
                    // A successful response with no items is handled the same way as an
                    // all-excluded page.
                    controller.showData(type, null);
                    controller.clearData();
                    controller.showNoDataText("");
                    controller.showEmptyHint(type);
                }
            } else {
                // Shows the server message when a response arrived, otherwise a fixed failure
                // text; the list keeps its previous rows.
                ToastUtils.showToast(controller.activity, resp != null ? "" + resp.getMessage() : "请求失败了");
            }
        } catch (Exception ee) {
            // Logged under the selector's tag; the UI stays as it was when the exception was
            // thrown.
            Logger.errorWithThrowable(controller.TAG, "loadList handle error : ", ee);
        }
    }
}
