/*
 * Retry handler for the load-failed view that reloads the whole clerk list when the user asks to
 * retry.
 */
package com.dormevio.zhiyue.android.view.activity.tickets;

import com.dormevio.zhiyue.android.view.activity.article.LoadFailedView;

class ClerkReloadListener implements LoadFailedView.RetryListener {

	final ClerkManagerActivity activity;

	ClerkReloadListener(ClerkManagerActivity clerkmanageractivity) {
		activity = clerkmanageractivity;
	}

	@Override
	public void onRetry() {
		activity.reloadClerks();
	}
}
