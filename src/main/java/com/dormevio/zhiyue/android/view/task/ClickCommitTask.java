/*
 * Sends one tracking record built by EventReporter through userClickCommit on the reporter's
 * model, and stores the returned message as the query result.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;

import java.util.List;

class ClickCommitTask extends AsyncQueryTask<ActionMessage> {
	final EventReporter reporter;
	final List params;

	ClickCommitTask(EventReporter reporter, List params) {
		super();
		this.reporter = reporter;
		this.params = params;
	}

	@Override
	protected void query(AsyncQueryTask<ActionMessage>.QueryResult query)
			throws Exception {
		// If the reporter has no model, the query sends nothing and leaves the result unset.
		if (reporter.zhiyueModel != null) {
			query.result = reporter.zhiyueModel.userClickCommit(params);
		}
	}
}
