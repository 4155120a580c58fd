/*
 * Fetches one page of account history at the given offset through the owning OrderTasks' model,
 * using OrderTasks.PAGE_SIZE as the page size. A failure comes back as an AccountHistory that
 * carries the exception, not as a thrown error.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.model.meta.AccountHistory;

class AccountHistoryTask extends CallbackTask {
	final OrderTasks owner;
	final String offset;

	AccountHistoryTask(final OrderTasks owner, final TaskCallback listener, final String offset) {
		super(listener);
		this.owner = owner;
		this.offset = offset;
	}

	@Override
	protected Object doInBackground(final Object[] params) {
		// The framework's params are dropped here, and both entry points end in
		// loadAccountHistory.
		return this.loadAccountHistory();
	}

	@Override
	protected Object runInBackground(final Void[] params) {
		return this.loadAccountHistory(params);
	}

	protected AccountHistory loadAccountHistory(Void... params) {
		// The parent's runInBackground runs first and its return value is discarded.
		super.runInBackground(params);
		AccountHistory history;
		try {
			history = this.owner.zhiyueModel.getAccountHistory(
					this.offset, OrderTasks.PAGE_SIZE);
			return history;
		} catch (Exception e) {
			history = new AccountHistory();
			history.setE(e);
		}
		return history;
	}
}
