/*
 * Retry button handler for the ranking error view: it asks the fragment's adapter to refresh.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic.attention;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class RankingRetryListener implements View.OnClickListener {
	final RankingLoadCallback callback;

	RankingRetryListener(RankingLoadCallback _callback) {
		callback = _callback;
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// The reload runs through the adapter's setRefreshing; the callback field serves only to
		// reach the fragment.
		callback.fragment.adapter.setRefreshing();
		NBSActionInstrumentation.onClickEventExit();
	}

}
