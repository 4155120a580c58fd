/*
 * Loads pages of order products for one session through the order product manager, filtered by
 * keyword, sort order, type and status. A refresh can clear the session's cached items and reload
 * from the start. Otherwise the next page is appended and the combined list is read back.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.model.meta.order.OrderProductMetas;

class OrderProductListTask extends AsyncQueryTask<OrderProductMetas> {
	OrderProductListTask(OrderTasks tasks, boolean refresh, boolean clearFirst,
			String sessionId, boolean isNext, String keyword, String sortOrder,
			String type, String status) {
		super();

		this.tasks = tasks;
		this.refresh = refresh;
		this.clearFirst = clearFirst;
		this.sessionId = sessionId;
		// The isNext argument is stored as flag and passed straight through to both load calls.
		this.flag = isNext;
		this.keyword = keyword;
		this.sortOrder = sortOrder;
		this.type = type;
		this.status = status;
	}

	final OrderTasks tasks;
	final boolean clearFirst;
	final boolean refresh;
	final String sessionId;
	final boolean flag;
	final String keyword;
	final String sortOrder;
	final String type;
	final String status;

	@Override
	protected void query(AsyncQueryTask<OrderProductMetas>.QueryResult h) throws Exception {
		if (refresh) {
			// Clearing is keyed by sessionId, the same key that getItems reads.
			if (clearFirst)
				tasks.zhiyueModel.getOrderManagers().getOrderProductManager()
						.clear(sessionId);

			// The first argument is always null here, and the page size is 20, given as a string.
			h.result = tasks.zhiyueModel.getOrderManagers().getOrderProductManager()
					.loadNew(null, sessionId, this.flag, "20", keyword,
							sortOrder, type, status);
			// A null result counts as 0.
			h.count = null == h.result ? 0 : h.result.size();
		} else {
			// For a load-more, the count is whatever the manager returns.
			h.count = tasks.zhiyueModel
					.getOrderManagers()
					.getOrderProductManager()
					.loadMore(null, sessionId, this.flag, "20", keyword,
							sortOrder, type, status);
			// The result is the cached item list for the session, read after the load so it
			// includes the new page.
			h.result = tasks.zhiyueModel.getOrderManagers().getOrderProductManager()
					.getItems(sessionId);
		}
	}
}
