/*
 * Retry listener handed to the fragment's LoadFailedView; onRetry has an empty body, so a retry
 * starts no load.
 */
package com.dormevio.zhiyue.android.view.fragment.zhipin;

import com.dormevio.zhiyue.android.view.activity.article.LoadFailedView;

class EmptyStateRetryCallback implements LoadFailedView.RetryListener {

	final JobListFragment host;

	EmptyStateRetryCallback(JobListFragment d) { host = d; }

	@Override
	public void onRetry() {}
}
