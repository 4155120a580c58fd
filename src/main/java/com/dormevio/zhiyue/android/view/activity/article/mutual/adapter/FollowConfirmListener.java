/*
 * Confirm action of the unfollow dialog: it builds a FollowRequest from the adapter's model and
 * sends an unfollow for the listener's user, with FollowCancelCallback handling the result.
 */
package com.dormevio.zhiyue.android.view.activity.article.mutual.adapter;

import android.view.View;

import com.dormevio.zhiyue.android.view.task.FollowRequest;
import com.dormevio.zhiyue.android.view.widget.AlertDialogBuilder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class FollowConfirmListener implements AlertDialogBuilder.ClickListener {
	final FollowClickListener followListener;

	FollowConfirmListener(FollowClickListener followClickListener) {
		this.followListener = followClickListener;
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		FollowRequest followRequest = new FollowRequest(followListener.adapter.zhiyueModel);
		// The callback receives this listener so it can reach the original button and user.
		followRequest.unfollow(followListener.user.getUserId(), new FollowCancelCallback(this));
		NBSActionInstrumentation.onClickEventExit();
	}
}
