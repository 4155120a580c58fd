/*
 * Loads the agree-users list for one id through the model's agree-users manager, either reloading
 * the first page or appending the next, and reports a list and a count back to the async task.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.api.model.meta.AgreeUsersMeta;

class AgreeUsersTask extends AsyncQueryTask<AgreeUsersMeta> {
	AgreeUsersTask(AgreeUsersLoader tasks, boolean refresh, boolean clearFirst,
			String id) {
		super();

		this.tasks = tasks;
		this.refresh = refresh;
		this.clearFirst = clearFirst;
		this.id = id;
	}

	final AgreeUsersLoader tasks;
	final boolean clearFirst;
	final boolean refresh;
	final String id;

	@Override
	protected void query(AsyncQueryTask<AgreeUsersMeta>.QueryResult h) throws Exception {
		// A refresh may clear the id's cached entries first and then loads a fresh page of 20,
		// given as a string.
		if (refresh) {
			if (clearFirst)
				tasks.zhiyueModel.getAgreeUsersManager().clear(id);

			h.result = tasks.zhiyueModel.getAgreeUsersManager().loadAgreeUsersNew(id, "20");
			// A null list counts as 0.
			h.count = null == h.result ? 0 : h.result.size();
		} else {
			// When paging, the count comes from the load-more call, and the list is read back
			// afterwards so it includes the page just loaded.
			h.count = tasks.zhiyueModel.getAgreeUsersManager().loadAgreeUsersMore(
					id, "20");
			h.result = tasks.zhiyueModel.getAgreeUsersManager().getAgreeUsersMeta(id);
		}
	}
}
