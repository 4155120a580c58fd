/*
 * Stores the chosen header tab on the controller before reloading, so the later setRecommend call
 * binds the header with that tab.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

class TabSelectCallback implements TicketHeaderView.TabSelectListener {
	final TicketListController controller;

	TabSelectCallback(TicketListController controller) {
		this.controller = controller;
	}

	@Override
	public void onClick(int id) {
		controller.tabId = id;
		controller.loadData();
	}
}
