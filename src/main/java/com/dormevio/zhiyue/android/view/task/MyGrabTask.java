/*
 * Loads the grab-article list of one type through the model's grab manager, either reloading the
 * first page or appending the next, and reports a list and a count back to the async task.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.model.meta.grab.GrabArticleMetas;

class MyGrabTask extends AsyncQueryTask<GrabArticleMetas> {
	MyGrabTask(OrderTasks tasks, boolean refresh, boolean clearFirst,
			String type) {
		super();

		this.tasks = tasks;
		this.refresh = refresh;
		this.clearFirst = clearFirst;
		this.type = type;
	}

	final OrderTasks tasks;
	final boolean clearFirst;
	final boolean refresh;
	final String type;

	@Override
	protected void query(AsyncQueryTask<GrabArticleMetas>.QueryResult h) throws Exception {
		// A refresh may clear the cached list for this type first and then loads a page of 20.
		if (refresh) {
			if (clearFirst)
				tasks.zhiyueModel.getMyGrabManager().clearMyGrab(type);

			h.result = tasks.zhiyueModel.getMyGrabManager().loadMyGrabNew(type, "20");
			// A null list counts as 0.
			h.count = null == h.result ? 0 : h.result.size();
		} else {
			// When paging, the count comes from the load-more call, and the full list for the type
			// is read afterwards.
			h.count = tasks.zhiyueModel.getMyGrabManager().loadMyGrabMore(type, "20");
			h.result = tasks.zhiyueModel.getMyGrabManager().getMyGrabMetas(type);
		}
	}
}
