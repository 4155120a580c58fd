/*
 * Load callback for the recommendation query. When the query begins it marks the list as loading.
 * On completion it ends the refresh and either renders the result into the controller, or shows
 * the failure view, logs the error and shows a toast.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import android.view.View;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ticket.TicketRecommend;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask;

class RecommendCallback implements AsyncQueryTask.LoadCallback {
    final TicketListController owner;

    RecommendCallback(TicketListController owner) {
        this.owner = owner;
    }

    @Override
    public void handle(Exception ex, Object data, int count) {
        // The untyped result is cast to TicketRecommend before rendering.
        renderRecommend(ex, (TicketRecommend) data, count);
    }

    @Override
    public void onBegin() {
        owner.listView.setLoadingMore();
    }

    public void renderRecommend(Exception e, TicketRecommend ticketRecommend, int count) {
        // The refresh is completed before either branch, so it ends on success and on failure
        // alike.
        owner.completeRefresh();
        if (e == null && ticketRecommend != null) {
            // On success the failure view is hidden, then the recommend, its dynamic location and
            // its clip are handed to the controller.
            owner.loadFailedHelper.setVisibility(View.GONE, false);
            owner.setRecommend(ticketRecommend);
            owner.showLocation(ticketRecommend.getDynamicLocation());
            owner.updateFloatFix(ticketRecommend.getClip());
            // A missing or empty tab list counts as no data, even though the request succeeded.
            boolean hasData = (ticketRecommend != null && ticketRecommend.getTabs() != null && ticketRecommend.getTabs().size() > 0);
            if (!hasData) {
                owner.showNoData("");
            } else {
                // When tabs are present, the list is marked as having no more pages only if the
                // adapter already holds rows.
                if (null != owner.adapter && owner.adapter.getCount() > 0) {
                    owner.listView.setNoMoreData();
                }
            }
        } else {
            // 0 is View.VISIBLE. A null result with no exception also lands here and shows the
            // failure view.
            owner.loadFailedHelper.setVisibility(0 /* View.VISIBLE */, false);
            Logger.errorWithThrowable("TicketListController", "ticketRecommend error : ", e);
            // When the exception is null, only the bare failure string is shown.
            ToastUtils.showToast(owner.getActivity(), owner.getActivity().getString(R.string.get_fail) + (e != null ? e.getMessage() : ""));
        }
    }
}
