/*
 * Applies a loaded ticket page to HomePageTicketListActivity. It ends the refresh and drops any
 * attached footer. It then replaces the ticket list on refresh, or appends to it on load-more,
 * hands the list to the adapter, and passes whether a next page exists to updateLoadMore. A
 * refresh that returns no items shows the no-data text and a footer instead.
 */
package com.dormevio.zhiyue.android.view.activity.homepage;

import com.dormevio.zhiyue.android.api.model.meta.ticket.VoTicket;
import com.dormevio.zhiyue.android.api.model.meta.ticket.MyTicketList;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.view.task.AsyncQueryTask.LoadCallback;

import java.util.ArrayList;

class TicketListResultCallback implements LoadCallback {

	final HomePageTicketListActivity activity;
	final boolean refresh;

	TicketListResultCallback(HomePageTicketListActivity activity, boolean refresh) {
		this.activity = activity;
		this.refresh = refresh;
	}

	@Override
	public void onBegin() {

	}

	@Override
	public void handle(Exception exception, Object param, int count) {
		handleTicketListResult(exception, (MyTicketList) param, count);
	}

	public void handleTicketListResult(Exception e, MyTicketList tList, int count) {
		try {
			activity.finishRefresh();

			if (activity.homePageTicketList.getRefreshableView().getFooterViewsCount() > 0) {
				// The footer is removed only when one is attached, using the view
				// getTicketNoDataView("-") returns.
				activity.homePageTicketList.getRefreshableView().removeFooterView(activity.getTicketNoDataView("-"));
			}
			if (e == null && tList!= null && tList.getItems()!= null && tList.getItems().size() > 0) {
				// On refresh the old list is cleared and then replaced by the page's own list
				// object, so later appends add to that object.
				if (refresh) {
					if (activity.ticketList != null)
						activity.ticketList.clear();
					activity.ticketList = tList.getItems();
				}else {
					// Load-more appends, creating the list on first use: 20 held plus 20 new gives
					// 40.
					if (activity.ticketList == null)
						activity.ticketList = new ArrayList<VoTicket>();
					activity.ticketList.addAll(tList.getItems());
				}

				activity.setData(activity.ticketList);
				boolean hasData = !(tList!= null && tList.getItems()!= null && tList.getItems().size() > 0);
				// Only a positive next allows more pages: next 40 keeps load-more on, and 0 turns
				// it off.
				boolean hasNext = tList.getLongNext() > 0;

				if (hasData) {
					activity.showNoData("");
					activity.homePageTicketList.getRefreshableView().addFooterView(
							activity.getGenericNoDataView("\u8fd9\u91cc\u4ec0\u4e48\u90fd\u6ca1\u6709\uff5e"));
				} else {
					activity.updateLoadMore(hasNext);
				}

			} else {
				// Only a refresh shows the empty state; a failed or empty load-more keeps the
				// current rows.
				if(refresh && (tList.getItems()==null || tList.getItems().size() <=0)){
					activity.showNoData("");
					activity.homePageTicketList.getRefreshableView().addFooterView(
							activity.getGenericNoDataView("\u8fd9\u91cc\u4ec0\u4e48\u90fd\u6ca1\u6709\uff5e"));
				}
			}
		} catch (Exception e1) {
			// Exceptions while updating views are logged and not rethrown, so the list stays as it
			// was when the failure happened.
			Logger.errorWithThrowable("HomePageTicketListActivity", "loadTicketList handle error : ", e1);
		}
	}
}
