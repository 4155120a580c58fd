/*
 * Handles a tap on one share tile. It shows a fixed toast, starts the share for the tile's type
 * through the adapter, and then closes the dialog through the adapter's dismiss listener, all
 * between instrumentation enter and exit calls.
 */
package com.dormevio.zhiyue.android.utils.share;

import android.view.View;

import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ShareItemClickListener implements View.OnClickListener {

	final ShareCallbacks.ShareAdapter adapter;
	final ShareChannel item;

	ShareItemClickListener(ShareCallbacks.ShareAdapter adapter, ShareChannel item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		ToastUtils.showToast(adapter.shareCallbacks.context, "正在把钱塞进红包....");
		// The share call only runs its checks and starts an async image load, so the dialog closes
		// before the result is known.
		adapter.shareByType(item.getType());

		if (adapter.dismissListener != null) {
			// 点击后关闭dialog
			adapter.dismissListener.onComplete();
		}
		NBSActionInstrumentation.onClickEventExit();
	}
}
