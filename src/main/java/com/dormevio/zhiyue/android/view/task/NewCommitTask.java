/*
 * Sends one EventReporter record through userNewCommit on the reporter's model, and stores the
 * returned message as the query result.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;

import java.util.List;

class NewCommitTask extends AsyncQueryTask<ActionMessage> {
	final EventReporter reporter;
	final List params;

	NewCommitTask(EventReporter reporter, List params) {
		super();
		this.reporter = reporter;
		this.params = params;
	}

	@Override
	protected void query(AsyncQueryTask<ActionMessage>.QueryResult query)
			throws Exception {
		// If the reporter still has no model, nothing is sent and the result stays unset.
		if (reporter.zhiyueModel != null) {
			query.result = reporter.zhiyueModel.userNewCommit(params);
		}
	}
}
